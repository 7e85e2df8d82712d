// Stand-in for the Google Mobile Ads SDK's internal future zzbuy: holds a value and the executor
// it was made for.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zzbuy {

    public final Object value;
    public final Executor executor;

    public zzbuy(Object value, Executor executor) {
        this.value = value;
        this.executor = executor;
    }
}
