/*
 * A single callback with no arguments and no result.
 */
package callbacks;

public interface ActionListener {
    void onAction();
}
