package cz.garrolix.androidapi.model;

import java.util.Objects;

import org.joda.time.DateTime;

/**
 * Series recording rule. Identity is the id alone, so a probe rule carrying only the id finds
 * the real one (see Pvr.isRuleEnabled).
 */
public class Rule {

    public String id;
    public String name;
    public String type;
    public DateTime beginning;
    public DateTime created;
    public boolean disabled;

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(id, ((Rule) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "Rule{" + id + ", '" + name + "'}";
    }
}
