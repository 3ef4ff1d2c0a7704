package cz.garrolix.android.core.event;

import org.joda.time.DateTime;

/**
 * Event indicating that API data has been parsed and epg is ready
 */
public class EpgParsedEvent {

    /**
     * Public and not final, so any receiver can replace the date.
     */
    public DateTime date;

    public EpgParsedEvent(DateTime date) {
        this.date = date;
    }
}
