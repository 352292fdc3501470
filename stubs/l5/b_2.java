// Stands in for the Firebase encoders' encoding exception.
package l5;

public class b_2 extends RuntimeException {
    public b_2(String message, Throwable cause) {
        super(message, cause);
    }
}
