package app.util;

import androidx.lifecycle.h0_2;

import com.google.android.gms.internal.ads.rk;
import app.injection.HttpFetcher;

import functions.Initializer;

import java.io.Serializable;

/**
 * Computes the value at most once on first getValue, using double-checked locking on the instance
 * itself.
 */
public final class LazyValue implements Serializable {
    public Initializer initializer;

    public volatile Object value;

    public final Object lock;

    @Override
    public final String toString() {
        return this.value != rk.w ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    public final Object getValue() {
        Object current = this.value;
        // rk.w marks a value that has not been computed yet
        rk uninitialized = rk.w;
        // The volatile read lets calls after initialization skip the lock entirely.
        if (current != uninitialized) return current;
        Object result;
        synchronized (this.lock) {
            result = this.value;
            if (result == uninitialized) {
                Initializer initializer = this.initializer;
                HttpFetcher.checkNotNull(initializer);
                result = initializer.invoke();
                this.value = result;
                // Dropping the initializer after one run stops it being invoked again and releases
                // what it references.
                this.initializer = null;
            }
        }
        return result;
    }

    public LazyValue(h0_2 initializer) {
        this.initializer = initializer;
        this.value = rk.w;
        // Locking on this means outside code synchronizing on this instance contends with
        // initialization.
        this.lock = this;
    }
}
