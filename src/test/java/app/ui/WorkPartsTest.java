/*
 * Checks two work-scheduling helpers. ConstraintProxyUpdateReceiver enables or disables the
 * constraint proxy components according to boolean extras, and must finish its pending result even
 * when it throws. WorkProgressUpdater, run through ActionRunnable, stores progress inside a
 * transaction only for a spec that is running. finished returns the shadow future that completes
 * once a pending result is finished. progress runs the updater, checks that no transaction is left
 * open, and returns the future it completed.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.*;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.WorkProgressUpdater;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBroadcastPendingResult;

@RunWith(RobolectricTestRunner.class)
public class WorkPartsTest {
    @Test
    public void proxyUpdateEnablesTheTrueProxiesAndAlwaysFinishes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // BatteryChargingProxy is given no extra, and it ends up disabled along with the proxy
        // whose extra is false.
        Intent intent = new Intent(app, ConstraintProxyUpdateReceiver.class)
                .putExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", true)
                .putExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false)
                .putExtra("KEY_NETWORK_STATE_PROXY_ENABLED", true);
        app.sendBroadcast(intent);
        // Idling delivers the broadcast and runs the receiver's onReceive.
        shadowOf(Looper.getMainLooper()).idle();
        BroadcastReceiver receiver = shadowOf(app).getRegisteredReceivers().stream().map(w -> w.broadcastReceiver)
                .filter(r -> r instanceof ConstraintProxyUpdateReceiver).findFirst().get();
        // Waiting for the pending result to finish ensures the background update is done before
        // the component states are read.
        finished(shadowOf(receiver).getOriginalPendingResult()).get(5, TimeUnit.SECONDS);
        Class<?>[] proxies = {ConstraintProxy.BatteryNotLowProxy.class, ConstraintProxy.BatteryChargingProxy.class,
                ConstraintProxy.StorageNotLowProxy.class, ConstraintProxy.NetworkStateProxy.class};
        int[] states = new int[4];
        for (int i = 0; i < 4; i++) {
            states[i] = app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, proxies[i]));
        }
        assertArrayEquals(new int[] {1, 2, 2, 1}, states); // enabled, disabled, disabled, enabled

        BroadcastReceiver.PendingResult pending = new BroadcastReceiver.PendingResult(0, null, null, 0, false, false, null, 0, 0);
        // A null context makes the job throw, and the same pending result is still marked finished
        // afterwards.
        assertThrows(NullPointerException.class, () -> new ActionRunnable(null, intent, null, pending, 2).run());
        assertTrue(finished(pending).isDone());
    }

    @Test
    public void progressIsStoredOnlyForARunningSpec() throws Exception {
        WorkDatabase db = new WorkDatabase();
        UUID running = UUID.randomUUID(), enqueued = UUID.randomUUID();
        // The spec stored with state 2 is the one named running, and the spec with state 0 is the
        // one named enqueued.
        db.specs.put(running.toString(), new WorkSpec(running.toString(), 2));
        db.specs.put(enqueued.toString(), new WorkSpec(enqueued.toString(), 0));
        Data data = new Data(Map.of("percent", 40));
        assertNull(progress(db, running, data).get());
        // An enqueued spec's future also completes with null, but its progress is not stored (see
        // the map check below).
        assertNull(progress(db, enqueued, data).get());
        // An id with no stored spec fails the future with an IllegalStateException, which get
        // wraps in an ExecutionException.
        ExecutionException e = assertThrows(ExecutionException.class, progress(db, UUID.randomUUID(), data)::get);
        assertTrue(e.getCause() instanceof IllegalStateException);
        // Only the running spec's progress ends up in the database.
        assertEquals(Map.of(running.toString(), data), db.progress);
    }

    private static Future<?> finished(BroadcastReceiver.PendingResult pending) {
        return ((ShadowBroadcastPendingResult) Shadow.extract(pending)).getFuture();
    }

    private static SettableFuture progress(WorkDatabase db, UUID id, Data data) {
        SettableFuture future = new SettableFuture();
        new ActionRunnable(new WorkProgressUpdater(db), id, data, future, 3).run();
        assertNull(db.open); // the transaction has ended
        return future;
    }
}
