// Stands in for the ads SDK's ad request data.
package com.google.android.gms.internal.ads;

public final class AdRequestData {
}
