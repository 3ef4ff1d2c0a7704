/*
 * One tagged event for the collector: a type tag (one of the constants here or another string such
 * as appDebug), a payload object, and a timestamp that CollectorApi.processMessage sets before
 * queueing.
 */
package cz.garrolix.android.collector.model;

public class Flow {
    public static final String APP_WATCH = "appWatch";
    public static final String APP_ERROR = "appError";
    public static final String APP_INFO = "appInfo";
    public static final String DEVICE_STATUS = "deviceStatus";



    private String flow;
    private long time;
    private Object data;

    public Flow(String flow, Object data) {
        this.flow = flow;
        this.data = data;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
