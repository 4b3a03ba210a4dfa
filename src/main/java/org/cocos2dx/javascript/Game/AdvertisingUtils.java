/*
 * Loads and shows rewarded and full-screen video ads through TTAdSdk, and reports reward results
 * back to the Cocos script layer through GameUtils.sendEventToCocos. After init stores the
 * activity and the instance, a successful SDK start preloads a rewarded ad. showRewardVideoAd
 * plays the held ad once and clears it; the close callback then reports finish or unfinish and
 * loads the next ad. The static RewardVerify flag links these steps: show resets it to false,
 * onRewardVerify sets it, and onAdClose reads it. loadInterstitialAd shows its full-screen ad as
 * soon as it loads, so one call both loads and shows.
 */
package org.cocos2dx.javascript.Game;

import android.util.Log;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

/**
 * Static entry points are meant to be called from the Cocos side; they all reach the instance
 * through the static instance field, so init must run before any of them.
 */
public class AdvertisingUtils {
    /**
     * Lazily created by getInstance; the static methods never read it, they use instance, which
     * only init sets.
     */
    private static AdvertisingUtils mInstace; //单例模式
    private TTAdNative mTTBannerAdNative; //广告请求类  信息流
    /**
     * Static so the static entry points can reach the activity for UI-thread posting and ad
     * display; it stays null until init runs.
     */
    private static AppActivity mAppActivity; //起始activity
    /**
     * Shared by both load methods and created in init, so a load before init fails on a null
     * instance.
     */
    private TTAdNative mTTAdNative; ////广告请求类  全屏视频\ 激励视频 \插屏
    private TTNativeExpressAd mTTAd;//广告数据类  信息流
    /**
     * Holds a loaded full-screen ad until showInterstitialAd plays it; it is then cleared so the
     * same ad is not shown twice.
     */
    private TTFullScreenVideoAd mttFullVideoAd;//广告数据类  全屏视频
    /**
     * Holds the next rewarded ad: set in the load callback and cleared right after being shown, so
     * null means nothing is ready to play.
     */
    private TTRewardVideoAd mttRewardVideoAd;

    private HorizontalScrollView mFrameLayout;//信息流模板 容器
    private RelativeLayout mExpressContainer;//信息流模板 容器
    private AdvertisingUtils TTAdManagerHolder;
    //中转用
    public static AdvertisingUtils instance;
    /**
     * Reset to false just before each show and set by onRewardVerify, so onAdClose reports the
     * result of the ad that just closed rather than an earlier one.
     */
    public static boolean RewardVerify = false; //激励视频，是否播放完整
    /**
     * Not synchronized; the first caller creates the instance and later calls return it.
     */
    public static AdvertisingUtils getInstance() {
        if (mInstace == null)
            mInstace = new AdvertisingUtils();
        return mInstace;
    }

    public void init(AppActivity activity) {
        // Created from the activity so later load calls have a requester; all static methods read
        // instance and mAppActivity, which are only set here.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        mAppActivity = activity;
        AdvertisingUtils.instance = this;
        TTAdSdk.init(activity,
                //建议放到您的Application 的onCreate函数里面
                new TTAdConfig.Builder()
                        .appId("YOUR_APP_ID")//修改为自己的appId，以下参数请参考开发文档
                        .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                        .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                        .supportMultiProcess(false) //是否支持多进程
                        .needClearTaskReset()
                        .build(),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.e("GAMEUTILS", "广告初始化成功");
                        // Preloads a rewarded ad with orientation value 1 as soon as the SDK
                        // starts, so a later show can find one ready.
                        loadRewardVideoAd(1);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Only logged; nothing is preloaded, and later show calls fall into the
                        // not-loaded branch.
                        Log.e("GAMEUTILS", "广告初始化失败:  code = " + code + " msg = " + msg);
                    }
                }
        );
    }

    //播放激励视频
    public static void showRewardVideoAd() {
        // Showing is posted to the UI thread regardless of which thread calls this method.
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (instance.mttRewardVideoAd != null) {
                    // Cleared before showing so that a verify result from an earlier ad cannot
                    // mark this one as finished.
                    RewardVerify = false;
                    instance.mttRewardVideoAd.showRewardVideoAd(mAppActivity);
                    // Each loaded ad plays at most once; the next one comes from the reload in
                    // onAdClose or onVideoError.
                    instance.mttRewardVideoAd = null;
                } else {
                    // Starts a load for the next request and immediately tells Cocos, with
                    // VIDEO_FINISH_UNLOAD, that nothing was played.
                    loadRewardVideoAd(1);
                    Map info = new HashMap();
                    info.put("msg_id", "VIDEO_FINISH_UNLOAD");
                    GameUtils.sendEventToCocos(info);

                    Log.e("GAMEUTILS", "请先加载激励广告");
                }
            }
        });
    }

    /**
     * Not posted to the UI thread; here it is reached from the full-screen load callback in
     * loadInterstitialAd.
     */
    public static void showInterstitialAd() {
        Log.v("GAMEUTILS", "显示插屏");
        if (instance.mttFullVideoAd != null) {
            Log.v("GAMEUTILS", "显示插屏1");
            instance.mttFullVideoAd.showFullScreenVideoAd(mAppActivity);
            // Dropped after one show, so another interstitial needs a new loadInterstitialAd call.
            instance.mttFullVideoAd = null;
        } else {
            Log.e("GAMEUTILS", "请先加载插屏广告");
        }
    }

    //奖励发放
    public static void sendReward() {
        // Runs only a log on the GL thread; the reward result reaches Cocos through the
        // LOOK_VIDEO_FINISH event in onAdClose.
        mAppActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.e("GAMEUTILS", "rewardVideoAd evalString");
            }
        });
    }

    //加载激励视频
    public static void loadRewardVideoAd(int orientationI) {
        // The orientation argument goes straight into the slot, and every call shown passes 1; a
        // reward amount of 1 and an empty user id are fixed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 300)
                //穿山甲服务器设置奖励
                .setRewardAmount(1)
                .setUserID("")
                .setOrientation(orientationI)
                .build();

        // Loading is asynchronous: the ad only becomes playable once onRewardVideoAdLoad stores
        // it, so a show right after this call still finds the field null.
        instance.mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Failures are only logged; mttRewardVideoAd keeps its previous value and nothing
                // is sent to Cocos.
                Log.e("GAMEUTILS", "loadRewardVideoAd           " + code + "    " + message);
            }

            @Override
            public void onRewardVideoCached() {
                Log.e("GAMEUTILS", "rewardVideoAd video cached");
            }

            //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e("GAMEUTILS", "rewardVideoAd loaded");

                // Download progress for app-install ads is only logged.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        Log.e("GAMEUTILS", "未开始下载");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e("GAMEUTILS", "下载中" + currBytes + "/" + totalBytes);
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e("GAMEUTILS", "暂停下载");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e("GAMEUTILS", "下载失败");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.e("GAMEUTILS", "下载完成");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.e("GAMEUTILS", "安装完成");
                    }
                });

                // Stored before the listener is attached, overwriting any earlier ad that was
                // never shown.
                instance.mttRewardVideoAd = ad;
                instance.mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.e("GAMEUTILS", "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e("GAMEUTILS", "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e("GAMEUTILS", "关闭穿山甲广告");
                        Map info = new HashMap();
                        // Example: if the SDK called onRewardVerify(true, ...) during playback,
                        // this sends LOOK_VIDEO_FINISH; closing without that call keeps the false
                        // set in showRewardVideoAd and sends LOOK_VIDEO_UNFINISH.
                        if (RewardVerify==true) {
                            Log.e("GAMEUTILS", "播放完成穿山甲广告");
                            info.put("msg_id", "LOOK_VIDEO_FINISH");
                        }else {
                            Log.e("GAMEUTILS", "穿山甲广告未播放完成");
                            info.put("msg_id", "LOOK_VIDEO_UNFINISH");
                        }
                        GameUtils.sendEventToCocos(info);
                        // Loads a replacement so the next show has an ad; this happens after the
                        // result event is queued.
                        loadRewardVideoAd(1);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e("GAMEUTILS", "rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        // A playback error triggers a reload but sends no event here.
                        loadRewardVideoAd(1);
                        Log.e("GAMEUTILS", "rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        //TODO 验证奖励有效性  服务器回调验证
                        Log.e("GAMEUTILS", "rewardVideoAd onRewardVerify" + rewardVerify);
                        // Overwrites the shared flag with the SDK's verdict, which onAdClose reads
                        // later.
                        RewardVerify = rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }
        });
    }

    //加载插屏广告
    public static void loadInterstitialAd() {
        Log.v("GAMEUTILS", "loadInterstitialAd           ");
        // Fixed slot settings: a 500 by 500 dp template size and orientation value 1.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_INTERSTITIAL_CODE_ID")
                .setExpressViewAcceptedSize(500,500) //期望模板广告view的size,单位dp
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();

        instance.mTTAdNative.loadFullScreenVideoAd(adSlot,new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("GAMEUTILS", "loadFullScreenVideoAdErr           " + code + "    " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.v("GAMEUTILS", "loadFullScreenVideoAdsuc           ");
                // Stored so showInterstitialAd can find it; the empty interaction listener below
                // means that closes and completions send nothing to Cocos.
                instance.mttFullVideoAd = ad;

                instance.mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                // Shows the ad right after loading, which is why GameUtils.showInterstitialAd only
                // calls the load.
                showInterstitialAd();
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }


}
