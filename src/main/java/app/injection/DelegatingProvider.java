package app.injection;

/**
 * Forwards provide() to a delegate assigned after construction; calling it while delegate is null
 * throws IllegalStateException.
 */
public final class DelegatingProvider implements BaseProvider {
    public Provider delegate;

    @Override
    public final Object provide() {
        if (this.delegate != null) {
            return this.delegate.provide();
        }
        throw new IllegalStateException();
    }
}
