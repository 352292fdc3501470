// Stands in for the Play Billing library's usage logger: keeps the records it is given.
package support;

import java.util.ArrayList;
import java.util.List;

public final class BillingLogger {
    public final List<String> records = new ArrayList<>();

    public void logInfo(String record) {
        records.add(record);
    }

    public void logError(String record) {
        records.add(record);
    }
}
