package app.json;

import java.io.IOException;

import l5.f_2;
import l5.g_2;

public final class PrimitiveValueWriter implements f_2 {
    public final int kind;

    public PrimitiveValueWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object value, Object writer) throws IOException {
        // Kind 0 casts the value to String. Any other kind casts it to Boolean, so a value of the
        // wrong type throws ClassCastException.
        switch (kind) {
            case 0 -> ((g_2) writer).b((String) value);
            default -> ((g_2) writer).c((Boolean) value);
        }
    }
}
