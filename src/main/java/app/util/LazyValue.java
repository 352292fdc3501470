/*
 * Computes a value on first use and caches it, with double-checked locking so the initializer runs
 * at most once across threads.
 */
package app.util;

import app.injection.HttpFetcher;

import java.io.Serializable;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

public final class LazyValue implements Serializable {
    public Function0 initializer;

    /**
     * Volatile, so a value published inside the lock is seen by readers on the fast path outside
     * it.
     */
    public volatile Object value;

    public final Object lock;

    @Override
    public final String toString() {
        // Shows the value only when it is already computed, so printing never runs the
        // initializer.
        return this.value != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    public final Object getValue() {
        Object current = this.value;
        // UNINITIALIZED_VALUE marks a value that has not been computed yet
        UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        if (current != uninitialized) return current;
        Object result;
        // The value is checked again inside the lock because another thread may have computed it
        // after the first check.
        synchronized (this.lock) {
            result = this.value;
            if (result == uninitialized) {
                Function0 initializer = this.initializer;
                HttpFetcher.checkNotNull(initializer);
                result = initializer.invoke();
                this.value = result;
                // Clearing the initializer after its first run lets it and anything it holds be
                // garbage collected.
                this.initializer = null;
            }
        }
        return result;
    }

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        // Locks on the instance itself.
        this.lock = this;
    }
}
