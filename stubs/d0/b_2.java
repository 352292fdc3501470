// Stands in for AndroidX's SupportMenuItem interface (minified as d0.b_2).
package d0;

import android.view.MenuItem;

public interface b_2 extends MenuItem {
}
