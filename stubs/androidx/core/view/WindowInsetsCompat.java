// Stands in for AndroidX's WindowInsetsCompat (its system-window insets).
package androidx.core.view;

public class WindowInsetsCompat {
    private final int left;
    private final int right;
    private final int bottom;

    /**
     * No top inset is held here, unlike WindowInsetsCompat, which also reports one.
     */
    public WindowInsetsCompat(int left, int right, int bottom) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    public int getSystemWindowInsetBottom() {
        return bottom;
    }

    public int getSystemWindowInsetLeft() {
        return left;
    }

    public int getSystemWindowInsetRight() {
        return right;
    }
}
