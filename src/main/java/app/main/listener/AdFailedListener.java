package app.main.listener;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;

import kotlin.jvm.internal.Intrinsics;

public final class AdFailedListener extends AdListener {
    public final FrameLayout adFrame;
    public final ProgressBar loadProgress;

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // On failure the frame and the progress bar are both hidden (8 is View.GONE); only the
        // frame is allowed to be null.
        FrameLayout frame = adFrame;
        if (frame != null) {
            frame.setVisibility(8);
        }

        ProgressBar progress = loadProgress;
        Intrinsics.checkNotNullExpressionValue(progress, "loadProgress");
        progress.setVisibility(8);
    }

    public AdFailedListener(FrameLayout adFrame, ProgressBar loadProgress) {
        this.adFrame = adFrame;
        this.loadProgress = loadProgress;
    }
}
