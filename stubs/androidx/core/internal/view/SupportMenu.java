// Stands in for AndroidX's SupportMenu interface.
package androidx.core.internal.view;

import android.view.Menu;

public interface SupportMenu extends Menu {
}
