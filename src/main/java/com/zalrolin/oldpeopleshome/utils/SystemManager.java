package com.zalrolin.oldpeopleshome.utils;

import android.content.Context;

/**
 * Wraps the HTML fragments the server sends (rich-text descriptions) into a page that fits the
 * phone: device-width viewport and pictures no wider than the screen.
 */
public class SystemManager {

    /**
     * The body inside a page whose images scale to the screen width.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + (bodyHTML == null ? "" : bodyHTML) + "</body></html>";
    }

    /**
     * 将内容更新到html中: light page, pictures fitted to the screen width.
     */
    public static String updateWebViewContent(Context context, String content) {
        return updateWebViewContent(context, content, false, true);
    }

    /**
     * 将内容更新到html中. isNightMode writes white text on a dark page; isAdaptImage scales the
     * pictures to the screen width (and their height with them).
     */
    public static String updateWebViewContent(Context context, String content, boolean isNightMode, boolean isAdaptImage) {
        StringBuilder style = new StringBuilder();
        style.append("body{margin:8px; word-wrap:break-word; font-size:15px; line-height:1.6;");
        if (isNightMode) {
            style.append(" background-color:#333333; color:#ffffff;");
        } else {
            style.append(" background-color:#ffffff; color:#333333;");
        }
        style.append("}");
        if (isAdaptImage) {
            style.append("img{max-width:100% !important; width:100% !important; height:auto !important;}");
        }
        return "<!DOCTYPE html><html><head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>" + style + "</style>"
                + "</head><body>" + (content == null ? "" : content) + "</body></html>";
    }
}
