// Stands in for the AndroidX Fragment, built on the platform's android.app.Fragment.
package androidx.fragment.app;

import android.content.Context;

public class Fragment extends android.app.Fragment {
    public Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public FragmentActivity requireActivity() {
        // A null activity is not checked here; AndroidX throws for it.
        requireContext();
        return (FragmentActivity) getActivity();
    }
}
