// Stands in for Play services' availability holder (minified as c4.c_2); the app reads and ignores a.
package c4;

public class c_2 {
    public static int a;
}
