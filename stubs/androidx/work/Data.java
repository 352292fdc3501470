// Stands in for WorkManager's Data: a key-value map (a worker's progress).
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public final class Data {
    public final Map<String, Object> values;

    public Data(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    @Override
    public String toString() {
        return "Data " + values;
    }
}
