// Stands in for the ads SDK's event logger (minified as j_2): logs what it is handed, in order.
package g3;

import com.google.android.gms.internal.ads.bb0;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    public final List<Object> log = new ArrayList<>();

    public void d(bb0 event, ArrayDeque queue, String tag) {
        log.add(tag);
        log.add(queue);
    }

    public void a(String first, String second, bb0 event) {
        log.add(first);
        log.add(second);
    }
}
