/*
 * Immutable one-field wrapper; ad is whatever object the constructor received.
 */
package holders;

/** Hands an ad's dismissal route the ad it belongs to. */
public final class AdHolder {
    public final Object ad;

    public AdHolder(Object ad) {
        this.ad = ad;
    }
}
