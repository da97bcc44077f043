/*
 * Static logging front end. The four level methods turn the message into a string, and print sends
 * it to the logger installed by CIM.init, or to android.util.Log under the tag CIM when none is
 * set. Every line starts with [CIM] and, when a filter is given, also with [filter].
 */
package com.yy.cim._internals;

import android.support.annotation.NonNull;
import android.util.Log;

import com.yy.cim.CIM;

import java.util.Locale;

public final class CimLog {

    public static void debug(String filter, Object message) {
        // A null message throws NullPointerException here, in every level method.
        print(Log.DEBUG, filter, message.toString());
    }

    public static void info(String filter, Object message) {
        print(Log.INFO, filter, message.toString());
    }

    public static void warn(String filter, Object message) {
        print(Log.WARN, filter, message.toString());
    }

    public static void error(String filter, Object message) {
        print(Log.ERROR, filter, message.toString());
    }

    public static void setLogger(@NonNull CIM.Logger logger) {
        CimLog.logger = logger;
    }

    private static CIM.Logger logger = null;
    private static final String TAG = "CIM";

    private static void print(@CIM.Logger.Level int level, String filter, String msg) {
        if (logger != null) {
            logger.log(level, format(filter, msg));
            return;
        }

        Log.println(level, TAG, format(filter, msg));
    }

    private static String format(String filter, String msg) {
        if (filter == null) {
            // Example: filter "Storage" with message "Success" gives "[CIM][Storage] Success"; a
            // null filter gives "[CIM] Success".
            return String.format(Locale.getDefault(), "[%s] %s", TAG, msg);
        } else {
            return String.format(Locale.getDefault(), "[%s][%s] %s", TAG, filter, msg);
        }
    }
}
