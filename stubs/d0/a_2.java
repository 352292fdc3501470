// Stands in for AndroidX's SupportMenu interface (minified as d0.a_2).
package d0;

import android.view.Menu;

public interface a_2 extends Menu {
}
