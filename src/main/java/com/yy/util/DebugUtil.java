/*
 * Logs info messages only while the static debug switch is on; a null message prints as "null".
 */
package com.yy.util;

import android.util.Log;

public class DebugUtil {

    //调试日志开关
    public static boolean debug = true;

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
