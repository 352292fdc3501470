// Stands in for the ads SDK's app open load callback (minified as e_2).
package w1;

public interface e_2 {
    void a(int errorCode); // the load failed with errorCode (3: no fill)
}
