// Stands in for the ads SDK's report event (minified as bb0): its parameters.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public final class bb0 {
    public final Map<String, String> a = new HashMap<>();
}
