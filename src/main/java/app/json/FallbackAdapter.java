package app.json;

import l5.b_2;
import l5.d_2;

public final class FallbackAdapter implements d_2 {
    @Override
    public final void a(Object value, Object writer) {
        // Reached only by a type with no encoder registered.
        throw new b_2("No encoder registered for " + value.getClass().getName(), null);
    }
}
