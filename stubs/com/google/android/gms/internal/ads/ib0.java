// Stands in for the ads SDK's event reporter (minified as ib0): base parameters, keeps the last report.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class ib0 {
    public final Map<String, String> a = new HashMap<>();
    public Map<String, String> reported;

    public void a(Map<String, String> map, boolean immediate) {
        reported = map;
    }
}
