// Stand-in for the Pangolin ad SDK's reward video. Showing returns at once; the ad's callbacks
// come afterwards on the main thread, as from the ad's own screen. The viewer watches to the end
// unless a test sets closedBeforeEnd.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTRewardVideoAd {
    /** Set by a test only: the viewer closes the video before the end, so no reward is verified. */
    public static boolean closedBeforeEnd = false;

    private final AdSlot mAdSlot;
    private RewardAdInteractionListener mListener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    TTRewardVideoAd(AdSlot adSlot) {
        mAdSlot = adSlot;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        // Nothing is downloaded from a stand-in ad.
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Log.i("TTAdSdk", "reward video shown: " + mAdSlot.getCodeId());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onAdShow();
                if (!closedBeforeEnd) {
                    mListener.onVideoComplete();
                    mListener.onRewardVerify(true, mAdSlot.getRewardAmount(), null, 0, null);
                }
                mListener.onAdClose();
            }
        });
    }
}
