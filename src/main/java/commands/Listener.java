/*
 * A no-argument, no-result action with the same shape as Runnable.
 */
package commands;

public interface Listener {
    void run();
}
