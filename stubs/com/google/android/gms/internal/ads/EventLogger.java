// Stands in for the ads SDK's event logger: logs what it is handed, in order.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class EventLogger {
    public final List<Object> log = new ArrayList<>();

    public void logQueue(ReportEvent event, ArrayDeque queue, String tag) {
        log.add(tag);
        log.add(queue);
    }

    public void log(String first, String second, ReportEvent event) {
        log.add(first);
        log.add(second);
    }
}
