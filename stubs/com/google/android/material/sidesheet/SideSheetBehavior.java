// Stands in for Material's SideSheetBehavior (minified fields).
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    /** Sheet width. */
    public int l;
    /** Parent width. */
    public int m;
    /** Inner margin. */
    public int n;
}
