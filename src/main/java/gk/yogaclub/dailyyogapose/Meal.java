/*
 * Holds one diet day's meal texts in five slots: breakfast, a second breakfast, lunch, after-lunch
 * and dinner. They are written and read only through plain setters and getters. Nothing is checked
 * or derived, so a slot that was never set stays null.
 */
package gk.yogaclub.dailyyogapose;

/**
 * One day's five meals, each already formatted as "+ item" lines by DetailDietActivity.
 */
public class Meal {

    private String breakfast;
    private String breakfast2;
    private String lunch;
    private String after_lunch;
    private String dinner;

    public Meal() {

    }

    public String getBreakfast() {
        return breakfast;
    }

    public String getBreakfast2() {
        return breakfast2;
    }

    public String getLunch() {
        return lunch;
    }

    public String getAfter_lunch() {
        return after_lunch;
    }

    public String getDinner() {
        return dinner;
    }

    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    public void setBreakfast2(String breakfast2) {
        this.breakfast2 = breakfast2;
    }

    public void setLunch(String lunch) {
        this.lunch = lunch;
    }

    public void setAfter_lunch(String after_lunch) {
        this.after_lunch = after_lunch;
    }

    public void setDinner(String dinner) {
        this.dinner = dinner;
    }
}
