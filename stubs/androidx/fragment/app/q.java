// Stands in for the AndroidX Fragment (minified as q), built on the platform's android.app.Fragment.
package androidx.fragment.app;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class q extends Fragment {
    /** onCreateView. */
    public View y(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onRequestPermissionsResult. */
    public void D(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return y(inflater, container);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        D(requestCode, permissions, grantResults);
    }

    public Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public Context n() {
        return getContext();
    }

    public u_2 l() {
        return (u_2) getActivity();
    }

    /** requireActivity. */
    public u_2 M() {
        requireContext();
        return l();
    }

    public Resources r() {
        return requireContext().getResources();
    }

    public void S(Intent intent) {
        startActivity(intent);
    }
}
