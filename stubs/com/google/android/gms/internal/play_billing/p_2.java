// Stands in for the Play Billing library's internal helpers (minified as p_2): billing log records.
package com.google.android.gms.internal.play_billing;

import billing.ResultInfo;

public final class p_2 {
    public static String q0(int op) {
        return "info op " + op;
    }

    public static String X(int code, int op, ResultInfo result) {
        return "error " + code + " op " + op + " response " + result.code;
    }
}
