/*
 * Plain mutable holder for credentials, device id, device label and a demo flag.
 */
package cz.garrolix.android.core.entity;

public class User {
    public String userName;
    public String password;
    public String deviceId;
    public String deviceLabel;
    public boolean isDemo;
}
