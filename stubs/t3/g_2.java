// Stands in for the Play services location priority check (minified as t3.g_2).
package t3;

public class g_2 {
    /** Accepts PRIORITY_HIGH_ACCURACY (100), BALANCED (102), LOW_POWER (104) and PASSIVE (105). */
    public static int x(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
        return priority;
    }
}
