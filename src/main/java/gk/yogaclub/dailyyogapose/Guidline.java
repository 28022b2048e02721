package gk.yogaclub.dailyyogapose;

/**
 * Holder for one row of guidlines, filled by ReminderUtil.getAllGuidlines.
 */
public class Guidline {

    private String id;
    private String description;

    public Guidline() {

    }

    public String getDescription() {
        return description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
