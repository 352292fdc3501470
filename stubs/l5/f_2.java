// Stands in for the Firebase encoders' value encoder.
package l5;

public interface f_2 extends a_2 {
}
