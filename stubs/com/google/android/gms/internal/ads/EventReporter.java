// Stands in for the ads SDK's event reporter: base parameters, keeps the last report.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {
    public final Map<String, String> baseParams = new HashMap<>();
    public Map<String, String> reported;

    public void report(Map<String, String> map, boolean immediate) {
        reported = map;
    }
}
