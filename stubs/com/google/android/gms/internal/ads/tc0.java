// Stands in for the ads SDK's rewarded load callback (minified as tc0).
package com.google.android.gms.internal.ads;

public interface tc0 extends u2.a_2 {
}
