// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.utils.GSYVideoType): the video scaling type, kept.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int TYPE = 0;

    public static void setShowType(int type) {
        TYPE = type;
    }
}
