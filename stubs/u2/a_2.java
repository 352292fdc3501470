// Stands in for the ads SDK's interstitial load callback (minified as a_2).
package u2;

public interface a_2 {
    void a(int errorCode); // the load failed with errorCode (3: no fill)
}
