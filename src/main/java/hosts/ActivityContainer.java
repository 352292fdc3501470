/*
 * Immutable wrapper whose host is typed Object, so readers must cast it back to the screen type
 * they expect.
 */
package hosts;

/** Holds the screen (a SplashActivity or a WeatherFragment) that a deferred action returns to. */
public final class ActivityContainer {
    public final Object host;

    public ActivityContainer(Object host) {
        this.host = host;
    }
}
