// Stands in for the ads SDK's event reporter implementation (minified as hb0).
package com.google.android.gms.internal.ads;

public class hb0 extends ib0 {
}
