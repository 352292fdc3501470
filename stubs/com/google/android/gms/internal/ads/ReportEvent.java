// Stands in for the ads SDK's report event: its parameters.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public final class ReportEvent {
    public final Map<String, String> params = new HashMap<>();
}
