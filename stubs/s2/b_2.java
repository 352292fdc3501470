// Stands in for the ads SDK's ad options (minified as b_2).
package s2;

public final class b_2 {
}
