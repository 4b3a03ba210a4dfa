// Stand-in for the Cocos2d-x engine's JavaScript bridge, which no registry serves. There is no
// script runtime here: evalString writes the script it is handed to the Android log, under the
// tag "Cocos2dxJavascriptJavaBridge", so what the game would receive can be read.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
