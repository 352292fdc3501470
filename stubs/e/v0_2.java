// Stands in for AppCompat's cascading-popup item hover callback (minified as e.v0_2); c is its popup.
package e;

public class v0_2 {
    public final Object c;

    public v0_2(Object c) {
        this.c = c;
    }
}
