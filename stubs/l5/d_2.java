// Stands in for the Firebase encoders' object encoder.
package l5;

public interface d_2 extends a_2 {
}
