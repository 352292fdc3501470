// Stands in for AndroidX ResourcesCompat's framework colour loader.
package res;

import android.content.res.ColorStateList;
import android.content.res.Resources;

public final class ColorResourceLoader {
    public static ColorStateList load(Resources resources, int id, Resources.Theme theme) {
        return resources.getColorStateList(id, theme);
    }
}
