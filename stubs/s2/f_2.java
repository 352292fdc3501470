// Stands in for the ads SDK's AdRequest (minified as f_2): a holds its request data.
package s2;

import y2.d2_2;

public final class f_2 {
    public d2_2 a;
}
