/*
 * Static parsers that turn raw JSON reply strings into model values for pairing, server time,
 * problem reports and login, plus a string-to-enum mapping for program availability. The org.json
 * parsers, except the problem-report one, rethrow format errors as unchecked exceptions that name
 * the reply type. Finish pairing uses Moshi instead. The problem-report parser returns false
 * rather than throwing.
 */
package cz.garrolix.androidapi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.response.CreatePairingResponse;
import cz.garrolix.androidapi.model.response.FinishPairingResponse;
import cz.garrolix.androidapi.util.Parser;

import java.io.IOException;
import java.util.Date;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

@Deprecated
public class ResponseHandler {

    public static CreatePairingResponse handleCreatePairing(String responseStr) {
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            // Both keys are required; a missing one throws and is rethrown as a RuntimeException.
            String deviceId = jsonObject.getString("deviceId");
            String password = jsonObject.getString("password");
            return new CreatePairingResponse(deviceId, password);
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: create pairing", e);
        }
    }

    public static FinishPairingResponse handleFinishPairing(String responseStr) {
        Timber.d("finishPairing response : " + responseStr);
        // A new Moshi and adapter are built on every call.
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<FinishPairingResponse> jsonAdapter = moshi.adapter(FinishPairingResponse.class);
        try {
            return jsonAdapter.fromJson(responseStr);
        } catch (IOException e) {
            throw new IllegalArgumentException("Wrong API data format: finish pairing", e);
        }
    }

    /**
     * Estimates server time from the device clock. Example: server time 12:00:05 read while the
     * device shows 12:00:00 gives timeDiff 5000 ms and a returned time of device-now plus 5000 ms.
     */
    public static TimeData handleTime(String timeStr) {
        Date now = new Date();
        Date time;
        try {
            JSONObject jsonObject = new JSONObject(timeStr);
            String timeValue = jsonObject.getString("time");
            time = Parser.parseTime(timeValue);
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: time", e);
        }
        // Positive when the server clock is ahead of the device clock, negative when it is behind.
        long timeDiff = time.getTime() - now.getTime();
        // The device clock is read again here, slightly after the earlier reading used for the
        // difference.
        DateTime clientTime = DateTime.now().plus(timeDiff);
        return new TimeData(clientTime, timeDiff);
    }

    public static boolean handleReportProblem(String responseStr) {
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            // A missing "continue" key counts as 0. Only exactly 1 yields true.
            int continueInt = jsonObject.optInt("continue", 0);
            return continueInt == 1;
        } catch (JSONException e) {
            Timber.e(e, "Cannot parse error report response");
            return false;
        }
    }

    /**
     * "none" and any unrecognised string both map to NONE; a null string throws a
     * NullPointerException in the switch.
     */
    public static Program.Availability getAvailability(String str) {
        switch (str) {
            case "pvr":
                return Program.Availability.PVR;
            case "timeshift":
                return Program.Availability.TS;
            case "pvrAllowed":
                return Program.Availability.PVR_ALLOWED;
            case "none":
            default:
                return Program.Availability.NONE;
        }
    }

    /**
     * Returns the session id string; a reply without the PHPSESSID key throws.
     */
    public static String handleLogin(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            return jsonObject.getString("PHPSESSID");
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: login", e);
        }
    }

    /**
     * Returns the error text for status 0 and null for any other status; status 0 without an
     * "error" key throws.
     */
    private static String getStatusMsg(JSONObject res) {
        try {
            return res.getInt("status") == 0 ? res.getString("error") : null;
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: status message", e);
        }
    }

    /**
     * Pairs the estimated server time with the offset used to compute it, so callers can apply the
     * same offset later.
     */
    public static class TimeData {
        private final DateTime time;
        private final long timeDiff;

        public TimeData(DateTime time, long timeDiff) {
            this.time = time;
            this.timeDiff = timeDiff;
        }

        public DateTime getTime() {
            return time;
        }

        public long getTimeDiff() {
            return timeDiff;
        }
    }
}
