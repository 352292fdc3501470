/*
 * A marker subtype of Provider that declares no methods of its own.
 */
package app.injection;

public interface BaseProvider extends Provider {
}
