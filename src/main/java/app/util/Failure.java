/*
 * Wraps a Throwable as a serializable value whose equality and hash depend only on the wrapped
 * cause.
 */
package app.util;

import java.io.Serializable;
import java.util.Objects;

public final class Failure implements Serializable {

    public final Throwable cause;

    public Failure(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return "Failure(" + this.cause + ')';
    }

    @Override
    public final int hashCode() {
        // The hash is the cause's own hash, so two failures with equal causes also have equal
        // hashes.
        return this.cause.hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof Failure && Objects.equals(this.cause, ((Failure) object).cause);
    }
}
