package app.main.listener;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;

import kotlin.jvm.internal.Intrinsics;

public final class AdFailedListener extends AdListener {
    public final FrameLayout adFrame;
    public final ProgressBar loadProgress;

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // On failure the frame and the progress bar are both hidden; only the frame is allowed to
        // be null.
        if (adFrame != null) {
            adFrame.setVisibility(View.GONE);
        }

        Intrinsics.checkNotNullExpressionValue(loadProgress, "loadProgress");
        loadProgress.setVisibility(View.GONE);
    }

    public AdFailedListener(FrameLayout adFrame, ProgressBar loadProgress) {
        this.adFrame = adFrame;
        this.loadProgress = loadProgress;
    }
}
