// Stands in for the AndroidX FragmentActivity: the platform Activity that hosts the fragments.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
