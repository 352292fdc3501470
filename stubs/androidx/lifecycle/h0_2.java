// Stands in for an AndroidX lifecycle lambda that supplies a lazy value.
package androidx.lifecycle;

import functions.Initializer;

import java.util.function.Supplier;

public final class h0_2 implements Initializer {
    private final Supplier<?> supplier;

    public h0_2(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object invoke() {
        return supplier.get();
    }
}
