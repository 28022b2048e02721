/*
 * Plain data holder for one routine: its id, its name and its number of poses.
 * ReminderUtil.getAllRoutine fills these through the setters, and RoutinesAdapter reads them for
 * display. The KEY_ constants hold column names for routines.
 */
package gk.yogaclub.dailyyogapose;

public class Routines {

    public static final String TAG = Routines.class.getSimpleName();

    // Labels Table Columns names
    public static final String KEY_ID = "routine_id";
    public static final String KEY_NAME = "routine_name";
    public static final String KEY_NUMPOSES = "routine_numposes";

    // property help us to keep data
    private String rt_id;
    private String rt_name;
    /**
     * Shown by RoutinesAdapter as the number before "Poses".
     */
    private int rt_numposes;

    public Routines() {

    }

    public Routines(String id, String name, int numberofposes) {
        this.rt_id = id;
        this.rt_name = name;
        this.rt_numposes = numberofposes;
    }

    public int getRt_numposes() {
        return rt_numposes;
    }

    public String getRt_id() {
        return rt_id;
    }

    public String getRt_name() {
        return rt_name;
    }

    public void setRt_id(String rt_id) {
        this.rt_id = rt_id;
    }

    public void setRt_name(String rt_name) {
        this.rt_name = rt_name;
    }

    public void setRt_numposes(int rt_numposes) {
        this.rt_numposes = rt_numposes;
    }
}
