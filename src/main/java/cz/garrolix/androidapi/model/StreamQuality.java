package cz.garrolix.androidapi.model;

/**
 * One stream quality offered by the server: the id sent as "quality" in playlist requests and a
 * display name.
 */
public class StreamQuality {

    private String id;
    private String name;
    private boolean allowed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }
}
