// Stands in for Material's ShadowRenderer; a shape state only keeps a reference to it.
package com.google.android.material.shadow;

/**
 * Empty, unlike Material's, which draws shape shadows.
 */
public class ShadowRenderer {
}
