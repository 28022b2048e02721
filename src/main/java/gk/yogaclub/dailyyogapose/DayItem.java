/*
 * Plain holder pairing a day number with a finished flag; finish stays false when the no-argument
 * or one-argument constructor is used.
 */
package gk.yogaclub.dailyyogapose;

public class DayItem {
    public int day;
    public boolean finish;

    public DayItem() {
    }

    public DayItem(int day) {
        this.day = day;
    }

    public DayItem(int day, boolean finish) {
        this.day = day;
        this.finish = finish;
    }

    public int getDay() {
        return day;
    }

    public boolean getFinish() {
        return finish;
    }
}
