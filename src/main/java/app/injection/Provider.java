/*
 * One method, provide, returns an object; each implementation decides what it returns and when.
 */
package app.injection;

public interface Provider {
    Object provide();
}
