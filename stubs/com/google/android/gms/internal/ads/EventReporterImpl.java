// Stands in for the ads SDK's event reporter implementation.
package com.google.android.gms.internal.ads;

public class EventReporterImpl extends EventReporter {
}
