/*
 * A plain holder for a tip's id, name and description, filled through setters. Only the name and
 * description can be read back, because the id has no getter.
 */
package gk.yogaclub.dailyyogapose;

/**
 * Holder for one row of heathtips, filled by ReminderUtil.getAllTips.
 */
public class Tip {

    private String id;
    private String name;
    private String description;

    public Tip() {

    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
