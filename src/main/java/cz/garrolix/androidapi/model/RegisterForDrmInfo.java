/*
 * Carries the five string values of a DRM registration reply, with getters and no setters. Nothing
 * else sets the private fields, so they are filled by a reflection-based JSON reader such as
 * Moshi, which matches JSON keys to these field names.
 */
package cz.garrolix.androidapi.model;

/**
 * Reply of register-for-drm, read by plain Moshi (field names are the JSON keys).
 */
public class RegisterForDrmInfo {

    private String clientKey;
    private String drmSecret;
    private String clientKeyHash;
    private String drmSystem;
    private String registerUrl;

    public String getClientKey() {
        return clientKey;
    }

    public String getDrmSecret() {
        return drmSecret;
    }

    public String getClientKeyHash() {
        return clientKeyHash;
    }

    public String getDrmSystem() {
        return drmSystem;
    }

    public String getRegisterUrl() {
        return registerUrl;
    }

    @Override
    public String toString() {
        // Every field is printed inside single quotes; a null shows as null.
        return "RegisterForDrmInfo{" +
                "clientKey='" + clientKey + '\'' +
                ", drmSecret='" + drmSecret + '\'' +
                ", clientKeyHash='" + clientKeyHash + '\'' +
                ", drmSystem='" + drmSystem + '\'' +
                ", registerUrl='" + registerUrl + '\'' +
                '}';
    }
}
