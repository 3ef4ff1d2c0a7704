/*
 * Describes one VOD category through setter-filled fields. Only id and name can be read back;
 * logo, entryCount and entries are stored without getters, and entryCount also appears in
 * toString.
 */
package cz.garrolix.androidapi.model.vod;

import java.util.List;

/**
 * VOD category. The favorites category has the fixed id -41130857.
 */
public class VodCategory {

    private long id;
    private String name;
    private String logo;
    private int entryCount;
    private List<Long> entries;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setEntryCount(int entryCount) {
        this.entryCount = entryCount;
    }

    public void setEntries(List<Long> entries) {
        this.entries = entries;
    }

    @Override
    public String toString() {
        // Prints entryCount, not the size of entries, so the two numbers can differ.
        return "VodCategory{" + id + ", '" + name + "', " + entryCount + '}';
    }
}
