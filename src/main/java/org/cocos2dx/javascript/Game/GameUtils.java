/*
 * Bridges calls from the Cocos script layer to Android features such as screen orientation, the
 * clipboard, launch-link parameters, ads and analytics, and sends results back as script calls.
 * Every result travels through sendEventToCocos, which turns a map into JSON and evaluates
 * cc.global.asInfoCB with it on the GL thread. All static methods read the shared activity field,
 * so init must run before any of them. Ad and analytics requests are forwarded to AdvertisingUtils
 * and UmManger.
 */
package org.cocos2dx.javascript.Game;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class GameUtils {
    private static GameUtils mInstace;   //游戏中各种操作  单例
    /**
     * AdvertisingUtils also depends on this field through sendEventToCocos, so GameUtils.init must
     * run before any ad event is sent.
     */
    public static AppActivity mAppActivity;

    public static GameUtils getInstance() {
        if (mInstace == null)
            mInstace = new GameUtils();
        return mInstace;
    }

    public void init(AppActivity activity) {
        mAppActivity = activity;
    }

    //初始化
    public void gameInit(String parm) throws JSONException {
        Log.v("GAMEUTILS", "游戏初始化");

    }

    //发送消息到 cocos
    public static void sendEventToCocos(Map parm) {
        // Example: a map with msg_id GET_CHANNEL and Channel 100000 becomes a string such as
        // cc.global.asInfoCB({"msg_id":"GET_CHANNEL","Channel":"100000"}), with key order set by
        // JSONObject.
        JSONObject jsonObject = new JSONObject(parm);

        String str = "cc.global.asInfoCB(" + jsonObject.toString() + ")";
        // evalString is posted to the GL thread, so callers on the UI thread or in SDK callbacks
        // can use this method.
        mAppActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.v("GAMEUTILS", "开始数据传送:" + str);
                Cocos2dxJavascriptJavaBridge.evalString(str);
                Log.v("GAMEUTILS", "数据传送完毕:" + str);
            }
        });
    }

    //设置屏幕方向
    public static void setGameDirection(String parm) {
        Log.v("GAMEUTILS", "屏幕方向改变：" + parm);
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int ori = mAppActivity.getResources().getConfiguration().orientation; //获取屏幕方向
                // Any value other than "portrait" or "landscape" falls back to portrait; the requested
                // orientation is also what the configuration value is compared with.
                int ori_want = (parm.equals("portrait")) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : (parm.equals("landscape")) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                // A change is requested only when the two values differ.
                if (ori != ori_want) {
                    mAppActivity.setRequestedOrientation(ori_want);
                }

            }
        });
    }

    //检测 网页参数
    public static void checkWebToApp(String parm) {
        // Reads the activity's current intent; its data URI carries the link parameters.
        Intent it = mAppActivity.getIntent();
        Log.v("GAMEUTILS", "传送:" + it.getData());

        Map<String, Object> map = new HashMap<>();
        map.put("msg_id", "WEB_TO_APP");
        Uri uri = it.getData();
        if (uri != null) {
            // Example: a link ending in ?user_id=42 adds user_id 42 to the event.
            String param = uri.getQueryParameter("user_id");
            if (param != null) {
                map.put("user_id", param);
            }
        }

        // When no user_id came through (no URI data, or none in it) only msg_id is in the map, so
        // code -1 marks that.
        if (map.size() <= 1) {
            map.put("code", -1);
        }

        GameUtils.sendEventToCocos(map);
        // Runs after the map is built, so the event already holds the value read above.
        it.setData(Uri.parse(""));
    }

    public static void copyTextToSystem(String param) {
        ClipboardManager clip = (ClipboardManager) mAppActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the clipboard content directly, without posting to the UI thread.
        clip.setPrimaryClip(ClipData.newPlainText("Label", param));
    }

    //加载穿山甲激励视频
    public static void loadRewardVideoAd(String parm) throws JSONException {
        Log.v("GAMEUTILS", "加载穿山甲激励视频：" + parm);
        // The string parameter is only logged; orientation value 1 is always used.
        AdvertisingUtils.loadRewardVideoAd(1);
    }

    //加载并显示穿山甲插屏
    public static void showInterstitialAd(String parm) throws JSONException {
        // Loading alone is enough, because the load callback shows the ad as soon as it arrives.
        AdvertisingUtils.loadInterstitialAd();
    }

    //播放穿山甲激励视频
    public static void showRewardVideoAd(String parm) throws JSONException {
        Log.v("GAMEUTILS", "播放穿山甲激励视频：");
        AdvertisingUtils.showRewardVideoAd();
    }

    //event 上报
    public static void onEvent(String key, String parm) throws JSONException {
        // UmManger.onEvent stores parm under the info key.
        UmManger.onEvent(key, parm);
    }

    //获取复制的东东
    public static void getCopyText() {

        ClipboardManager clip = (ClipboardManager) mAppActivity.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData data = clip.getPrimaryClip();

        StringBuilder string = new StringBuilder();
        // The text of all items is joined with no separator, and items without text are skipped.
        // Example: items "ab" and "cd" give "abcd", and an empty clipboard sends an empty string.
        if (data != null && data.getItemCount() > 0) {
            ClipData.Item item;
            for (int i = 0; i < data.getItemCount(); i++) {
                item = data.getItemAt(i);
                CharSequence text = item.getText();
                if (text != null) {
                    string.append(text.toString());
                }
            }
        }
        Map info = new HashMap();
        info.put("msg_id", "GET_SYSTEM_TEXT");
        info.put("text", string.toString());
        GameUtils.sendEventToCocos(info);
    }

    //获取渠道
    public static void Channel() {
        Map info = new HashMap();
        info.put("msg_id", "GET_CHANNEL");
        // The channel is a fixed literal here.
        info.put("Channel", "100000");
        GameUtils.sendEventToCocos(info);
    }


}
