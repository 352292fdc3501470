// Stands in for AndroidX's SupportMenuItem interface.
package androidx.core.internal.view;

import android.view.MenuItem;

public interface SupportMenuItem extends MenuItem {
}
