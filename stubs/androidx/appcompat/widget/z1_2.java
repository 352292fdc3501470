// Stands in for AppCompat's drop-down list view (minified as androidx.appcompat.widget.z1_2).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class z1_2 extends ListView {
    public z1_2(Context context) {
        super(context);
    }
}
