// Stands in for the ads SDK's event manager: its logger logs the texts it is handed.
package com.google.android.gms.internal.ads;

public final class EventManager {
    public final EventLogger logger = new EventLogger();
}
