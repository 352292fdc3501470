// Stands in for WorkManager's ConstraintProxyUpdateReceiver: hands the update to ActionRunnable kind 2 off the main thread.
package androidx.work.impl.background.systemalarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.ActionRunnable;

public class ConstraintProxyUpdateReceiver extends BroadcastReceiver {
    public static String TAG = "ConstraintProxyUpdater";

    @Override
    public void onReceive(Context context, Intent intent) {
        // No action check here; WorkManager's receiver ignores other actions.
        new Thread(new ActionRunnable(null, intent, context, goAsync(), 2)).start();
    }
}
