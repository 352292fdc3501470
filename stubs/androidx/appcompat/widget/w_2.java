// Stands in for the ads SDK's search ad request parameters (minified as w_2).
package androidx.appcompat.widget;

public final class w_2 {
    public Object d; // pubId
    public Object e; // Map<String, String> of extra parameters
    public Object f; // query
    public Object h; // mappver
}
