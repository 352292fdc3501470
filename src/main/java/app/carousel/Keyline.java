/*
 * Holds one keyline's location along the carousel as a single immutable float value.
 */
package app.carousel;

/** A keyline: a position along the carousel where items take a set size. */
public final class Keyline {
    public final float location;

    public Keyline(float location) {
        this.location = location;
    }
}
