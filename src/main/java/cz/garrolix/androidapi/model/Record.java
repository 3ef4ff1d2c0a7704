/*
 * Holds one recording as public mutable fields, with a few accessors. Equality and hash code both
 * depend on recordId alone. A record therefore keeps its place in a hash map or set only while
 * that id stays unchanged.
 */
package cz.garrolix.androidapi.model;

import java.util.Objects;

import org.joda.time.DateTime;

/**
 * One PVR recording. Identity is the record id (map key in TimeShiftContainer, lookups in
 * PvrAdapter).
 */
public class Record {

    public String recordId;
    public String ruleId;
    public String channelId;
    public String channelName;
    public String title;
    public DateTime startTime;
    public DateTime endTime;
    public DateTime created;
    public DateTime expires;
    public int duration;
    public int eventDuration;
    public Program eventProgram;
    public boolean enabled;
    public boolean canProlong;
    public boolean hasDrm;
    private String timedataUrl;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getChannelId() {
        return channelId;
    }

    public Program getEventProgram() {
        return eventProgram;
    }

    public void setTimedataUrl(String timedataUrl) {
        this.timedataUrl = timedataUrl;
    }

    /**
     * Two records whose ids are both null compare equal, because Objects.equals treats two nulls
     * as equal. A subclass instance never equals a plain Record, since the classes are compared
     * exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(recordId, ((Record) o).recordId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(recordId);
    }

    @Override
    public String toString() {
        return "Record{" + recordId + ", '" + title + "', " + startTime + '}';
    }
}
