package gk.yogaclub.dailyyogapose;

/**
 * One reminder: its id, time, on/off state (1 is on) and repeat days as Calendar weekday
 * constants, which may be null when none are stored.
 */
public class ReminderItem {

    private int id;
    private int hour;
    private int minute;
    private int state;
    private int[] days;

    public ReminderItem() {

    }

    public int getId() {
        return id;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getState() {
        return state;
    }

    public int[] getDays() {
        return days;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setDays(int[] days) {
        this.days = days;
    }
}
