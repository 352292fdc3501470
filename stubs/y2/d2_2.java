// Stands in for the ads SDK's ad request data (minified as d2_2).
package y2;

public final class d2_2 {
}
