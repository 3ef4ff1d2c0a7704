package cz.garrolix.android.resourceinfo;

/**
 * Checked exception carrying only a cause, whose toString becomes its message.
 */
public class CpuInfoUnavailableException extends Exception {

    public CpuInfoUnavailableException(Throwable cause) {
        super(cause);
    }
}
