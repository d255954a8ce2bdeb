// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder): the app only keeps a field of
// this type.
package com.shuyu.gsyvideoplayer.builder;

public class GSYVideoOptionBuilder {
}
