/*
 * Memoizes another Provider; provide is synchronized, so calls that race on first use still ask
 * the source only once.
 */
package app.injection;

/** Asks its source once and keeps the value for every later call. */
public final class ValueProvider implements Provider {
    public Provider source;
    public Object value;

    public ValueProvider(Provider source) {
        this.source = source;
    }

    @Override
    public final synchronized Object provide() {
        if (source != null) {
            value = source.provide();
            // Clearing source marks the value as taken, so even a null result is kept and the
            // source is not asked again.
            source = null;
        }
        return value;
    }
}
