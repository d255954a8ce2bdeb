/*
 * Holds int codes for state messages; they are plain constants, so any code that matches on them
 * compares numbers, not names.
 */
package com.zalrolin.oldpeopleshome.even;

//用来标志去登录成功或者 去登录失败 在我的 我要尽孝后用
public class SateMsg {

    public final static  int HEALTHCIRCLE=0x64;
    public final static int HEALTHCIRCLE_REFULL=0x65;
    public final static int LOGIN_OK=0x66;//登录OK
    public final static int LOGIN_OUT=0x67;//退出登录
    public final static int WEIXINPAY_OK=0x68;//微信支付OK了;

    public final static int UPDATE_PHONE=0x69;//更改手机号

    public final static int MY_RELEASE_CHANGE=0x6a;//我发布的有更新，请刷新数据

    public final static int MY_ATTENTIN_HEALTY=0x6b;//我关注的健康专栏有修改

    public final static int MY_ATTENTIN_DOCOTR=0x6c;//我关注的健康专家有修改
    /**
     * Shares the value 0x6b with MY_ATTENTIN_HEALTY, so a receiver switching on the number cannot
     * tell these two apart.
     */
    public final static int HOTPLAN=0x6b;//热门预约
    public final static int HOTPLAN_REFULL=0x6c;//刷新热门预约
    public final static int SYSTEM=0x6d;//系统消息
    public final static int MOREDATA_FRAGMENT_2=0x70;//刷新讨论组
    public final static int MOREDATA_FRAGMENT=0x6e;//发布成功
    /**
     * Equal to MOREDATA_FRAGMENT_2 (0x70), so the two codes match each other in any comparison.
     */
    public final static int child_TYPE_OLD_CIRCLE=0x70;
    public final static int NEW_CHAT_MESSAGE =0x6f;

}
