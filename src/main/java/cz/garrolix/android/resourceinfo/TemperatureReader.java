package cz.garrolix.android.resourceinfo;

import android.support.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TemperatureReader {

    @Inject
    public TemperatureReader() { }

    /**
     * Runs cat on the thermal_zone0 temp file in a child process and returns the first line of its
     * output, or null when an IOException occurs. The reader is closed and the process destroyed
     * in finally, even after a failure.
     */
    @Nullable
    public String getTemperatureStr() {
        BufferedReader reader = null;
        java.lang.Process process = null;
        try {
            process = Runtime.getRuntime().exec("cat sys/class/thermal/thermal_zone0/temp");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return reader.readLine();
        } catch (IOException e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {}
            }
            if (process != null) {
                process.destroy();
            }
        }
    }

    @Nullable
    public Float getTemperature() {
        String tempStr = getTemperatureStr();
        if (tempStr != null) {
            try {
                return Float.parseFloat(tempStr) / 1000.0F;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
