// Stand-in for the Google Mobile Ads SDK's internal logger zzbae: zzc logs an error.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzbae {

    private zzbae() {
    }

    public static void zzc(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
