// Stands in for WorkManager's Data: a key-value map (a worker's progress).
package n1;

import java.util.HashMap;
import java.util.Map;

public final class g_2 {
    public final Map<String, Object> a;

    public g_2(Map<String, Object> values) {
        a = new HashMap<>(values);
    }

    @Override
    public String toString() {
        return "Data " + a;
    }
}
