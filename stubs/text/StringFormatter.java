// Stands in for the Kotlin string-concatenation helper.
package text;

public final class StringFormatter {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
