// Stands in for the Firebase encoders' field descriptor.
package l5;

public final class c_2 {
    public final String a;

    public c_2(String name) {
        this.a = name;
    }
}
