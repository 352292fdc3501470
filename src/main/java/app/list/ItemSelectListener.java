/*
 * Callback that receives the index of the row selected in an adapter's lists.
 */
package app.list;

public interface ItemSelectListener {
    void onItemSelected(int position);
}
