package androidx.activity;

/** Hands an ad's dismissal route the ad it belongs to. */
public final class e_2 {
    public final Object d;

    public e_2(Object d) {
        this.d = d;
    }
}
