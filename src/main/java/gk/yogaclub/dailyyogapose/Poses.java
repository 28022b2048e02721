package gk.yogaclub.dailyyogapose;

/**
 * Holder for one row of poses, filled by ReminderUtil through the setters, reading columns by
 * position (id, name, description, image_number).
 */
public class Poses {

    private String id;
    private String name;
    private String description;
    private int img_num;

    public Poses() {

    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getImg_num() {
        return img_num;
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

    public void setImg_num(int img_num) {
        this.img_num = img_num;
    }
}
