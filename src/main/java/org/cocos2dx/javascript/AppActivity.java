package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.javascript.Game.AdvertisingUtils;
import org.cocos2dx.javascript.Game.GameUtils;
import org.cocos2dx.javascript.Game.UmManger;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: hands itself to the bridges that the game's scripts call.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scripts reach the activity only through these bridges, so each is handed this instance
        // as soon as the activity is created.
        GameUtils.getInstance().init(this);
        AdvertisingUtils.getInstance().init(this);
        UmManger.getInstance().init(this);
    }
}
