// Stands in for the AndroidX FragmentActivity (minified as u_2): the platform Activity that hosts the fragments.
package androidx.fragment.app;

import android.app.Activity;

public class u_2 extends Activity {
}
