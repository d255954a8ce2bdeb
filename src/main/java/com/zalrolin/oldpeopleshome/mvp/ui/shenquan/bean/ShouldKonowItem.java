package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

import java.io.Serializable;

/**
 * One "should know" note of a nursing home room (OldHomeRoomDetail.should_konow_info).
 */
public class ShouldKonowItem implements Serializable {
}
