// Stands in for the ads SDK's ad load options.
package com.google.android.gms.internal.ads;

public final class AdLoadOptions {
}
