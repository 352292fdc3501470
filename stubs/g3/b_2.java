// Stands in for the ads SDK's event manager (minified as b_2): o logs the texts it is handed.
package g3;

public final class b_2 {
    public final j_2 o = new j_2();
}
