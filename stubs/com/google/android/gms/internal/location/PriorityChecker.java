// Stands in for the Play services location priority check.
package com.google.android.gms.internal.location;

public class PriorityChecker {
    /** Accepts PRIORITY_HIGH_ACCURACY (100), BALANCED (102), LOW_POWER (104) and PASSIVE (105). */
    public static int checkPriority(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
        return priority;
    }
}
