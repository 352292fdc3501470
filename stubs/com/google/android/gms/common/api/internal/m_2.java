// Stands in for the Play services API-call builder (minified as m_2).
package com.google.android.gms.common.api.internal;

import w1.k_2;

public class m_2 {
    public k_2 e;
    public int d;

    /** build(): the call itself. */
    public m_2 a() {
        return this;
    }
}
