package app.compat;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;

public abstract class ReceiverCompat {
    public static ComponentName startForegroundServiceCompat(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String permission, Handler handler, int flags) {
        // This path runs when RECEIVER_NOT_EXPORTED is clear or a permission is given. Only
        // RECEIVER_VISIBLE_TO_INSTANT_APPS of flags reaches the framework.
        if ((flags & Context.RECEIVER_NOT_EXPORTED) == 0 || permission != null) {
            return context.registerReceiver(broadcastReceiver, intentFilter, permission, handler, flags & Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
        }
        // without an explicit permission the receiver is guarded by the app's own dynamic receiver permission
        String dynamicPermission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        // RECEIVER_NOT_EXPORTED with no permission registers under the package's own dynamic
        // permission, without flags, and only if the app holds it.
        if (ContextHelper.checkSelfPermission(context, dynamicPermission) == PackageManager.PERMISSION_GRANTED) {
            return context.registerReceiver(broadcastReceiver, intentFilter, dynamicPermission, handler);
        }
        // A manifest without that permission is a setup error and always throws.
        throw new RuntimeException("Permission " + dynamicPermission + " is required by your application to receive broadcasts, please add it to your manifest");
    }
}
