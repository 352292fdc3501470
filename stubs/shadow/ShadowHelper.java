// Stands in for Material's ShadowRenderer; a shape state only keeps a reference to it.
package shadow;

public class ShadowHelper {
}
