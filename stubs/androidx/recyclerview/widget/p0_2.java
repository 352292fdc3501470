// Stands in for the AndroidX RecyclerView.LayoutManager (minified as p0_2).
package androidx.recyclerview.widget;

public class p0_2 {
    public RecyclerView recyclerView;
    /** Height of the attached RecyclerView, read when it was last laid out. */
    public int o;

    /** Bottom padding of the attached RecyclerView. */
    public int B() {
        return recyclerView == null ? 0 : recyclerView.getPaddingBottom();
    }
}
