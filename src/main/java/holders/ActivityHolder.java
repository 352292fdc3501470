/*
 * Wraps a payload in a nested Parent, so code that reaches the payload through parent gets exactly
 * the object given to the constructor.
 */
package holders;

/** Hands an ad's failure route the ad it belongs to. */
public final class ActivityHolder {
    public final Parent parent;

    public ActivityHolder(Object payload) {
        this.parent = new Parent(payload);
    }

    public static final class Parent {
        public final Object payload;

        public Parent(Object payload) {
            this.payload = payload;
        }
    }
}
