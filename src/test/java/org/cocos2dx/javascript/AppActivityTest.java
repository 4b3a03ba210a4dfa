package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.javascript.Game.AdvertisingUtils;
import org.cocos2dx.javascript.Game.GameUtils;
import org.cocos2dx.javascript.Game.UmManger;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Each test starts the app as Android does, from the launcher intent, then calls the static
 * methods that the game's scripts call and reads what the engine stand-in was handed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** Starts the activity that Android resolves for the intent, as Android would. */
    private static AppActivity launch(Intent intent) throws Exception {
        // The manifest decides which activity answers the intent, so a changed intent filter shows
        // up here. If nothing resolves, target is null and the next line throws.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // This throws ClassCastException if the resolved activity is not an AppActivity.
        Class<? extends AppActivity> activity = Class.forName(target.activityInfo.name).asSubclass(AppActivity.class);
        // setup() drives the activity through create, start and resume, so onCreate has handed it
        // to the bridges before any test call.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static AppActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is the MAIN/LAUNCHER intent, as the home screen would send it.
        return launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** The messages that the engine evaluated since the test began, oldest first. */
    private static List<JSONObject> messages() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        List<JSONObject> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            // Each entry must be one cc.global.asInfoCB call, and the text between its parentheses
            // is parsed as JSON. For example, cc.global.asInfoCB({"msg_id":"PING"}) yields
            // {"msg_id":"PING"}.
            assertTrue(item.msg, item.msg.startsWith("cc.global.asInfoCB(") && item.msg.endsWith(")"));
            messages.add(new JSONObject(item.msg.substring("cc.global.asInfoCB(".length(), item.msg.length() - 1)));
        }
        return messages;
    }

    private static JSONObject lastMessage() throws Exception {
        List<JSONObject> messages = messages();
        // This throws IndexOutOfBoundsException when no message was sent.
        return messages.get(messages.size() - 1);
    }

    private static List<String> messageIds() throws Exception {
        List<String> ids = new ArrayList<>();
        for (JSONObject message : messages()) {
            ids.add(message.getString("msg_id"));
        }
        return ids;
    }

    /**
     * Counts entries under the tag whose text starts with the prefix. The ad tests use it to count
     * loads and shows, which send no engine message of their own.
     */
    private static int logged(String tag, String start) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                count++;
            }
        }
        return count;
    }

    @After
    public void resetViewer() {
        // Without this reset, one test's early close would carry into every later test in the same
        // JVM.
        TTRewardVideoAd.closedBeforeEnd = false;
    }

    @Test
    public void startsFromLauncherIntentAndHandsItselfToTheBridges() throws Exception {
        AppActivity activity = launch();
        assertSame(activity, GameUtils.mAppActivity);
        assertSame(activity, UmManger.mAppActivity);
        assertSame(AdvertisingUtils.getInstance(), AdvertisingUtils.instance);
    }

    @Test
    public void messageReachesTheEngineAsAsInfoCB() throws Exception {
        launch();
        GameUtils.sendEventToCocos(Collections.singletonMap("msg_id", "PING"));
        // Nothing is logged before idling, because the message is queued through runOnGLThread
        // rather than evaluated at once.
        assertEquals(Collections.emptyList(), ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge"));
        assertEquals("PING", lastMessage().getString("msg_id"));
    }

    @Test
    public void landscapeIsRequested() throws Exception {
        AppActivity activity = launch();
        GameUtils.setGameDirection("landscape");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    @Config(qualifiers = "land")
    public void anyOtherWordMeansPortrait() throws Exception {
        AppActivity activity = launch();
        GameUtils.setGameDirection("sideways");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void webLinkUserIdIsSentThenCleared() throws Exception {
        // A BROWSABLE VIEW intent with data, resolved through the manifest as a tapped web link
        // would be.
        AppActivity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("game://open?user_id=U42"))
                .addCategory(Intent.CATEGORY_BROWSABLE));
        GameUtils.checkWebToApp("");
        JSONObject message = lastMessage();
        assertEquals("WEB_TO_APP", message.getString("msg_id"));
        assertEquals("U42", message.getString("user_id"));
        assertFalse(message.has("code"));
        // After the first read the intent data is replaced with an empty Uri, so the second call
        // below finds no user_id and reports code -1.
        assertEquals("", activity.getIntent().getData().toString());

        GameUtils.checkWebToApp("");
        message = lastMessage();
        assertFalse(message.has("user_id"));
        assertEquals(-1, message.getInt("code"));
    }

    @Test
    public void launchWithoutLinkSendsCodeMinusOne() throws Exception {
        launch();
        GameUtils.checkWebToApp("");
        JSONObject message = lastMessage();
        assertEquals("WEB_TO_APP", message.getString("msg_id"));
        assertEquals(-1, message.getInt("code"));
    }

    @Test
    public void copiedTextComesBackAndEmptyClipboardGivesEmptyText() throws Exception {
        AppActivity activity = launch();
        GameUtils.getCopyText();
        assertEquals("GET_SYSTEM_TEXT", lastMessage().getString("msg_id"));
        // An empty clipboard still yields a "text" field, holding "", rather than omitting it.
        assertEquals("", lastMessage().getString("text"));

        GameUtils.copyTextToSystem("invite 123");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite 123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        GameUtils.getCopyText();
        assertEquals("invite 123", lastMessage().getString("text"));
    }

    @Test
    public void channelIsSent() throws Exception {
        launch();
        GameUtils.Channel();
        JSONObject message = lastMessage();
        assertEquals("GET_CHANNEL", message.getString("msg_id"));
        assertEquals("100000", message.getString("Channel"));
    }

    @Test
    public void loadedRewardVideoIsKept() throws Exception {
        launch();
        GameUtils.loadRewardVideoAd("");
        // Called only to idle the looper, so the posted load callbacks run before counting.
        messages();
        // Two loads are expected: the start's preload and the one requested here.
        assertEquals(2, logged("GAMEUTILS", "rewardVideoAd loaded"));
        GameUtils.showRewardVideoAd("");
        assertEquals(1, logged("TTAdSdk", "reward video shown"));
    }

    // The start preloads a reward video.
    @Test
    public void rewardVideoWatchedToTheEndIsReportedAndTheNextOneLoads() throws Exception {
        launch();
        GameUtils.showRewardVideoAd("");
        assertEquals(Collections.singletonList("LOOK_VIDEO_FINISH"), messageIds());
        GameUtils.showRewardVideoAd("");
        // The second show succeeds only because a new ad was loaded after the first one closed.
        assertEquals(2, logged("TTAdSdk", "reward video shown"));
        assertEquals(Arrays.asList("LOOK_VIDEO_FINISH", "LOOK_VIDEO_FINISH"), messageIds());
    }

    @Test
    public void rewardVideoClosedEarlyIsUnfinished() throws Exception {
        launch();
        // Set after launch but before the show, so the posted callbacks skip onVideoComplete and
        // onRewardVerify.
        TTRewardVideoAd.closedBeforeEnd = true;
        GameUtils.showRewardVideoAd("");
        assertEquals(Collections.singletonList("LOOK_VIDEO_UNFINISH"), messageIds());
    }

    @Test
    public void showWithNothingLoadedStartsALoad() throws Exception {
        launch();
        // The two shows run without idling in between. The first uses the preloaded ad, and the
        // second finds nothing loaded. Its VIDEO_FINISH_UNLOAD message is queued before the first
        // ad's posted callbacks run, which is why it comes first.
        GameUtils.showRewardVideoAd("");
        GameUtils.showRewardVideoAd("");
        assertEquals(Arrays.asList("VIDEO_FINISH_UNLOAD", "LOOK_VIDEO_FINISH"), messageIds());
        assertEquals(1, logged("TTAdSdk", "reward video shown"));
        // the start's preload, the load for the second show, the load after the first one closed
        assertEquals(3, logged("GAMEUTILS", "rewardVideoAd loaded"));
    }

    @Test
    public void interstitialIsShownOnceLoaded() throws Exception {
        launch();
        GameUtils.showInterstitialAd("");
        messages();
        // The interstitial load is posted, so the show is logged only after messages() idles.
        assertEquals(1, logged("TTAdSdk", "full-screen video shown: YOUR_INTERSTITIAL_CODE_ID"));
    }

    @Test
    public void eventReachesAnalyticsWithInfoAttribute() throws Exception {
        launch();
        GameUtils.onEvent("some_key", "some text");
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("MobclickAgent");
        JSONObject event = new JSONObject(events.get(events.size() - 1).msg);
        assertEquals("some_key", event.getString("id"));
        assertEquals("some text", event.getJSONObject("attributes").getString("info"));
        // The app key and channel come from UMConfigure.init, which only runs from UmManger during
        // launch.
        assertEquals("YOUR_UMENG_APPKEY", event.getString("appkey"));
        assertEquals("Umeng", event.getString("channel"));
    }
}
