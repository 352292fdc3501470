// Stands in for the Play services location-request call body (minified as w1.k_2).
package w1;

import c4.a_2;

public class k_2 {
    public final a_2 request;

    public k_2(a_2 request, int kind, Object listener) {
        this.request = request;
    }
}
