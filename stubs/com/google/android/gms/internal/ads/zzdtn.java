// Stand-in for the Google Mobile Ads SDK's internal future tracker zzdtn: zza logs the label and
// the future's value.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzdtn {

    private zzdtn() {
    }

    public static void zza(zzbuy future, String label) {
        Log.v("Ads", label + ": " + future.value);
    }
}
