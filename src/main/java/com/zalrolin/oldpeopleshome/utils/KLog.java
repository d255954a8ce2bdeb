package com.zalrolin.oldpeopleshome.utils;

import android.util.Log;

/**
 * Error log with a tag taken from the calling class. The message is prefixed with the calling
 * method and line, e.g. "[HttpApi.java:42#onSuccess] 请求结果：...".
 */
public class KLog {

    private static final String DEFAULT_MESSAGE = "execute";
    // Logcat cuts a single entry at about 4000 characters, so long answers are logged in pieces.
    private static final int MAX_LENGTH = 3500;

    public static void e(Object msg) {
        printLog(null, msg);
    }

    public static void e(String tag, Object msg) {
        printLog(tag, msg);
    }

    private static void printLog(String tagStr, Object objectMsg) {
        // [0] getThreadStackTrace, [1] getStackTrace, [2] printLog, [3] e, [4] the caller.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StackTraceElement caller = stackTrace.length > 4 ? stackTrace[4] : stackTrace[stackTrace.length - 1];
        String className = caller.getFileName();
        if (className == null) {
            className = caller.getClassName();
        }
        String tag = tagStr;
        if (tag == null || tag.length() == 0) {
            // The tag is the simple file name without extension, e.g. "HttpApi".
            tag = className.contains(".") ? className.substring(0, className.indexOf('.')) : className;
        }
        String msg = objectMsg == null ? "null" : objectMsg.toString();
        if (msg.length() == 0) {
            msg = DEFAULT_MESSAGE;
        }
        String head = "[" + className + ":" + caller.getLineNumber() + "#" + caller.getMethodName() + "] ";
        String text = head + msg;
        for (int start = 0; start < text.length(); start += MAX_LENGTH) {
            Log.e(tag, text.substring(start, Math.min(text.length(), start + MAX_LENGTH)));
        }
    }
}
