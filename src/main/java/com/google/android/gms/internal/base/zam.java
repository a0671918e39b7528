/*
 * Subclass of SizedCache that only fixes the constructor argument at 10.
 */
package com.google.android.gms.internal.base;

import cache.SizedCache;

public final class zam extends SizedCache {
    public zam() {
        super(10);
    }
}
