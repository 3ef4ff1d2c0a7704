/*
 * Derives a device identifier by hashing, with SHA-1 into lowercase hex, the Android ID, the build
 * serial, the hardware name, a random UUID persisted in default shared preferences, and the SECRET
 * field. One lazily created instance holds the application context and caches the hash after the
 * first getUuid call. The hashing helpers work on any string and return either hex or URL-safe
 * Base64 without padding.
 */
package cz.garrolix.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public final class Security {

    private String uuid = null;
    protected Context context;
    protected static Security instance;

    public static String SECRET = "YOUR_SECRET";

    private Security(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The first call creates the instance, and the context passed in later calls is ignored.
     */
    public static Security getInstance(Context context) {
        if (instance == null)
            instance = new Security(context);
        return instance;
    }

    public String getUuid() {
        // cache, create uuid only once per instance
        if (uuid != null)
            return uuid;

        // A missing Android ID or serial is replaced with an empty string, so it adds nothing
        // between the colons of the hashed string.
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String deviceUuid = Build.SERIAL;
        String hardware = Build.HARDWARE;
        if (deviceUuid == null) {
            deviceUuid = "";
        }
        if (android_id == null) {
            android_id = "";
        }
        String randomID;
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        // The random id is generated once and stored, so the hash stays the same across launches
        // for as long as the preferences are kept.
        String id = prefs.getString("id", null);
        if (id == null) {
            randomID = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("id", randomID);
            editor.apply();
        } else {
            randomID = id;
        }
        // now build string and make hash
        String uuidString = android_id + ":" + deviceUuid + ":" + hardware
                + ":" + randomID + ":" + SECRET;
        // The fields are joined with colons before hashing. An empty serial, for example, leaves
        // two colons next to each other, so the positions of the fields still differ.
        uuid = sha1Hex(uuidString);

        return uuid;
    }

    /**
     * Each byte becomes two lowercase hex digits, and negative bytes are formatted as unsigned, so
     * -1 gives "ff". A 20-byte SHA-1 digest gives 40 characters.
     */
    public String toHexString(byte[] buf) {
        StringBuilder sb = new StringBuilder();
        for (byte element : buf) {
            sb.append(String.format("%02x", element));
        }
        return sb.toString();
    }

    public String sha1Hex(String string) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // The string is encoded with the platform default charset before digesting.
            md.update(string.getBytes());
            byte[] buf = md.digest();
            return toHexString(buf);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("SHA1 not supported");
        }
    }

    /**
     * Returns the same digest as sha1Hex, but encoded in Base64 using the URL-safe alphabet, with
     * "-" and "_" in place of "+" and "/", and with no "=" padding.
     */
    public String sha1Text(String string) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.update(string.getBytes());
            byte[] buf = md.digest();
            String base64 = Base64.encodeToString(buf, Base64.NO_PADDING
                    | Base64.URL_SAFE);
            return base64;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("SHA1 not supported");
        }
    }
}
