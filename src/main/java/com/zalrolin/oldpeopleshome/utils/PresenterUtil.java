/*
 * Holds only public static final int constants and no methods, so each one is a compile-time
 * constant that Java copies into the classes using it; after a value changes, every user must be
 * recompiled to see it. The values fall into bands (90–119, 210–333, 1000–1006, 1101–1109,
 * 1201–1209, 2000–2015, 3000–3019, 4000–4002, 5001–5020, 6001–6017, 7000–7002, 8000–8009), but
 * declaration order does not follow numeric order, so search for a number before taking it. Two
 * values, 1001 and 1002, are each given to two names.
 */
package com.zalrolin.oldpeopleshome.utils;

/**
 * 接口
 */

public class PresenterUtil {

    /**
     * UserInfo (100) and userInfo (313) differ only in letter case; Java treats them as unrelated
     * fields, so a slip in case silently yields the other value.
     */
    public static final int UserInfo = 100;
    /**
     * 1000 to 1006 are all taken, declared in the order 1000, 1001, 1003, 1006, 1005, 1004, 1002;
     * 1001 and 1002 are given again further down to universityGetHeadData and
     * universityGetCommentData.
     */
    public static final int setLocation = 1000;
    public static final int loginWatch = 1001;

    public static final int setAlertTime = 1003;
    public static final int restartEquipment = 1006;
    public static final int setEquipment = 1005;

    public static final int editKinshipPhone = 1004;

    public static final int getWatchInfo = 1002;


    /**
     * Within 100–119 the only unassigned value is 104; 109 is hospiceSupport, which is declared
     * near the end of the class.
     */
    public static final int EditUserInfo = 101;
    public static final int EditUserHeadImg = 102;
    public static final int addAddress = 103;
    public static final int getAddress = 105;
    public static final int deleteUserAddress = 106;
    public static final int editUserAddress = 107;
    public static final int setDefaultAddress = 108;

    //---------------------------省养老------------------------------------------
    // 获取养老机构
    public static final int getHospiceList = 110;
    // 获取放养老机构标签
    public static final int hospiceLabel = 111;
    // 获取单个机构的信息
    public static final int getOneHospice = 112;
    // 房间信息和预定
    public static final int roomDetails = 113;
    // 房间详情--房间评价
    public static final int roomEvaluate = 114;
    // 养老机构信息
    public static final int getHospiceProvince = 115;
    /**
     * collectHospice is declared among the 110s but takes 297, the last value of the 210–297 run,
     * which has no gaps once the scattered declarations below are counted.
     */
    public static final int collectHospice = 297;
    public static final int getHospiceCity = 116;
    public static final int getHospicesCounty = 117;
    // 充值
    public static final int rechargeBalance = 118;
    /**
     * 110–119 are all taken, so within 90–119 only 99 and 104 remain free.
     */
    public static final int payRoomOrder = 119;


//-------------------------------------------------------------------------------
    // 登录
    public static final int fastLoin = 90;
    // 注册
    public static final int register = 94;
    // 发送验证码
    public static final int sendMessage = 93;

    /**
     * 90 to 98 are all taken, though declared as 90, 94, 93, 91, 92 and then 95 to 98 in order.
     */
    public static final int wxLogin = 91;

    public static final int wxRegister = 92;

    // 忘记登录密码
    public static final int forgetPassword = 95;
    // 修改登录密码
    public static final int verifyOldMobile = 96;
    // 修改或绑定手机号
    public static final int editBindMobile = 97;
    // 设置支付密码
    public static final int setPayPassword = 98;

    // 医生用户
    public static final int userToDoctor = 2000;
    // 消息记录
    public static final int chatRecord = 2001;
    // 获取问诊详情
    public static final int get_inquiry_info = 2002;
    // 发送问诊详情
    public static final int send_money = 2003;
    public static final int sendToCircle = 2004;
    public static final int groupRecord = 2005;
    public static final int get_circle_red = 2006;
    public static final int newsList = 2007;
    public static final int delMessage = 2008;
    public static final int messageDetail = 2009;
    public static final int custom = 2010;
    public static final int examine = 2011;
    public static final int read_msg =2012;
    public static final int threeLevelLink = 2013;
    public static final int severCategory = 2014;


    //============================服务=====================================
    public static final int getAllEvaluate = 268;
    /**
     * getSeverEssay is 2015 and so belongs with the 2000–2014 run above, not with the 200s around
     * it; with it, 2000–2015 have no gap and 2016 is the next free value.
     */
    public static final int getSeverEssay = 2015;
    /**
     * 210 to 225 are declared in rising order, except that collectSever (219) follows
     * getHospiceSever (220).
     */
    public static final int getUserBalance = 210;
    public static final int getConsumeDetail = 211;
    public static final int getOrderInfo = 212;
    public static final int refundRoom = 213;
    public static final int hospiceIntro = 214;
    public static final int severType = 215;
    public static final int getSeverHospiceType = 216;
    public static final int getAllSever = 217;
    public static final int getOneSever = 218;
    public static final int getHospiceSever = 220;
    public static final int collectSever = 219;
    public static final int paySever = 221;
    public static final int getSeverOrder = 222;
    public static final int submitSeverOrder = 223;
    public static final int refundSever = 224;
    public static final int getSeverEvaluate = 225;
    // 生圈商城
    public static final int goodsIndex = 226;
    /**
     * 226 to 252 follow in steps of one across this block and the next.
     */
    public static final int getGoodsList = 227;
    public static final int goodsDetails = 228;
    public static final int merchantDetails = 229;
    public static final int collectGoods = 230;
    public static final int getMerchantList = 231;
    public static final int reviewHospice = 232;
    public static final int goodsEvaluate = 233;
    public static final int collectMerchant = 234;
    public static final int reviewSever = 235;
    public static final int goodsAttribute = 236;
    public static final int addGoodsCar = 237;
    public static final int getUserCar = 238;
    public static final int alterCarNum = 239;
    public static final int delCar = 240;
    public static final int submitGoodsOrder = 241;
    public static final int payGoodsOrder = 242;
    public static final int affirmOrder = 243;
    public static final int goodsOrderInfo = 244;
    public static final int getCarNum = 245;
    public static final int getTransportInfo = 246;
    public static final int refundGoods = 247;
    // 生圈商城

    public static final int zalroLinIndex = 248;
    public static final int importantNews = 249;
    public static final int merchantPay = 250;
    public static final int evaluateMerchant = 251;
    public static final int merchantEvaluate = 252;
    // 居民
    public static final int houseSeverIndex = 253;
    /**
     * 253 to 257 continue the run; 258 is not free, because getHouseUser takes it further down.
     */
    public static final int houseSever = 254;
    public static final int houseUserInfo = 255;
    public static final int getSeverHour = 256;
    public static final int hotSearch = 257;
    // 居民
    // 查询服务时间
    public static final int checkDate = 259;
    // 提交预约单
    public static final int submitHouseOrder = 260;
    // 支付预付款
    public static final int payHouseOrder = 261;
    /**
     * From here to userCancelSever the values jump around (262, 264, 263, 258, 276, 265, 266, 267,
     * 270, 269, 271, 272, 275, 274, 273), yet with getAllEvaluate (268) every value from 258 to
     * 276 is taken.
     */
    public static final int houseSeverInfo = 262;
    // 预约单催促发货
    public static final int reviewHouseUser = 264;
    // 预约单催促退款
    public static final int refundHouseOrder = 263;
    //存客户信息
    public static final int getHouseUser = 258 ;
    //存客户信息
    public static final int houseUserList = 276 ;
    //预约单
    public static final int houseOrder = 265 ;
    //服务订单
    public static final int severOrder = 266 ;
    //订单列表
    public static final int roomOrder = 267 ;
    /**
     * userCancelOrder (270), Hospice_userCancelOrder (272), userCancelSever (273) and
     * House_userCancelOrder (274) have similar names but separate values, so code comparing codes
     * has to name the exact constant.
     */
    public static final int userCancelOrder = 270 ;
    /**
     * allEvaluate is 269, one above getAllEvaluate (268), which is declared at the top of this
     * section.
     */
    public static final int allEvaluate = 269 ;
    public static final int delOrder = 271;
    public static final int Hospice_userCancelOrder = 272;

    public static final int reserveVisit = 275;

    public static final int House_userCancelOrder = 274;
    public static final int userCancelSever = 273;
    //我的养老卡接口
    public static final int card_list = 280;
    /**
     * card_list through get_money_card_info fill 280–294; get_config (295), get_tingFreight (296),
     * core_list (277), get_my_card (278) and score_to_balance (279) complete 277–296 below.
     */
    public static final int get_bill = 281;
    public static final int get_promotion = 282;
    public static final int allCardList = 283;
    public static final int cardHospiceList = 284;
    public static final int cardHouse = 285;
    public static final int hospiceCardDetail = 286;
    public static final int houseCardDetail = 287;
    public static final int submitCard = 288;
    public static final int payCardOrder= 289;
    public static final int usersCard= 290;
    public static final int myCardList= 291;
    public static final int atHomeMyCardList= 292;
    public static final int myCardNumber= 293;
    //金钱卡信息
    public static final int get_money_card_info= 294;
    //获取特惠价运费和退货地址
    public static final int get_tingFreight = 296;
    public static final int core_list = 277;
    //接通信息
    public static final int get_config = 295;
    //-------------------------------------------------
    // 获取我的卡包
    public static final int get_my_card = 278;
    public static final int score_to_balance = 279;


    //===============================
    // 签到
    public static final int get_sign_week = 4000;
    // 获取商品类型
    public static final int get_type = 5007;
    /**
     * get_sign_week, get_goods and buy_goods take 4000–4002; get_type, declared between them, is
     * 5007 and belongs to the 5000 band.
     */
    public static final int get_goods = 4001;
    public static final int buy_goods = 4002;

    // 以下私家教学
    public static final int get_course_type = 5001;
    /**
     * 5001 to 5020 are all taken, counting get_type (5007) above, so 5021 is the next free value
     * here.
     */
    public static final int get_course_list = 5002;
    public static final int get_teacher = 5003;
    public static final int get_course_hour = 5004;
    public static final int get_course_info = 5005;
    public static final int course_comment = 5006;
    public static final int courseCollect = 5008;
    public static final int add_course_watch = 5009;
    public static final int submit_order = 5010;
    public static final int pay_order = 5011;
    public static final int getMyUniversityInfo = 5012;
    // 文化传播
    public static final int school_order_list = 5013;
    public static final int school_get_news = 5014;
    public static final int get_course_watch = 5015;
    public static final int submit_course_order = 5016;
    public static final int pay_course_order = 5017;
    public static final int get_hour_info = 5018;
    public static final int get_gov_intro = 5019;
    public static final int homeSearchData = 5020;

    // 以下社交功能接口
    /**
     * 用户通讯录
     */
    public static final int friend_get_type = 3000;
    /**
     * 用户发表新鲜事
     */
    public static final int friend_send_forum = 3002;
    /**
     * 获取用户新鲜事
     */
    public static final int friend_get_forum = 3001;
    /**
     * 回复帖子列表
     */
    public static final int reply_forum_list = 3004;
    /**
     * 关注用户
     */
    public static final int follow = 3003;
    /**
     * 3000 to 3019 are all taken, and several pairs are declared swapped (3002 before 3001, 3004
     * before 3003), so scan the whole block before choosing 3020.
     */
    public static final int get_user_info = 3005;
    public static final int follow_user = 3006;
    /**
     * 用户粉丝列表
     */
    public static final int user_follow_list = 3007;
    public static final int sendToFriend = 3008;
    public static final int is_read = 3009;

    /**
     * 好友消息聊天列表
     */
    public static final int get_chat_list = 3010;
    /**
     * 好友消息聊天列表
     */
    public static final int get_chat_win = 3011;
    public static final int del_chat_win = 3012;
    /**
     * 关注用户发表说说
     */
    public static final int follow_user_forum = 3013;
    public static final int like_list = 3014;
    /**
     * 编辑用户信息
     */
    public static final int edit_info = 3015;

    /**
     * 加为好友
     */
    public static final int add_friend = 3016;
    /**
     * 加为好友
     */
    public static final int add_num2 = 3017;
    /**
     * 备注好友
     */
    public static final int remarksFriend = 3018;

    /**
     * 获取子档信息
     */
    public static final int getSonType = 3019;

    /**
     *获取生圈养老购买商品记录
     */
    public static final int getFootPrint = 1201;
    /**
     *保存当前生圈养老浏览商品记录
     */
    public static final int saveFootPrint = 1202;
    /**
     *清空当前登录人的所有或其中一件购买记录
     */
    public static final int delFootPrint = 1203;
    /**
     *获取商品足迹记录数
     */
    public static final int getFootPrintCount = 1204;
    /**
     *商品收藏或取消收藏
     */
    public static final int set_ativity_likes = 1205;
    /**
     *获取活动收藏
     */
    public static final int set_ativity_collection = 1206;
    /**
     *获取推荐文章
     */
    public static final int get_recommended_articles = 1207;
    /**
     *获取活动评论
     */
    public static final int ativity_comment = 1208;
    /**
     * 获取活动评论列表
     */
    public static final int comment_list = 1209;

    //厅列表
    public static final int hospiceSupport = 109;

    /**
     * Health-check and family-circle codes fill every value from 300 to 333. 298–299 are the only
     * free values between these and the order codes, since 297 is taken by collectHospice.
     */
    public static final int geneExamination = 300;
    /*
     * 获取用户体检档案
     */
    public static final int examinationDetail = 301;
    //进行基因/健康体检
    public static final int submitExamOrder = 302;
    //支付基因/健康体检
    public static final int payExamOrder = 303;
    //获取基因体检列表
    public static final int examRecord = 304;
    //获取基因体检报告
    public static final int examReport = 305;

    //创建家庭圈
    public static final int createFamily = 307;
    //加入家庭圈
    public static final int joinCircle = 315;
    //设备信息
    public static final int deviceInfo = 314;
    //获取我的家庭圈
    public static final int myCircle = 308;
    //获取体检报告
    public static final int reportDetail = 306;
    //告记录
    public static final int healthRecord = 312;
    /**
     * The rest of the 300s are listed unsorted, for example 316, 311, 317, 324, 313, 309.
     */
    public static final int alertDevice = 316;
    public static final int bindDevice = 311;
    public static final int alertCircleName = 317;
    public static final int myCircleCustomer = 324;
    public static final int userInfo = 313;
    public static final int examOrderInfo = 309;
    public static final int healthIndex = 310;
    public static final int delCircle = 322;
    public static final int setSIM = 318;
    public static final int shiftOutMembe = 319;
    public static final int exitCircle = 320;
    public static final int healthData = 321;
    public static final int inviteJoin = 323;
    public static final int myDevice = 325;
    public static final int unbindDevice = 326;
    /**
     * countMessage (328) and countMessage2 (330) are separate values despite the shared name.
     */
    public static final int countMessage = 328;
    public static final int get_num = 329;
    public static final int score_to_money = 327;
    // 商圈消息数
    public static final int countMessage2 = 330;
    public static final int hospiceHotLabel = 332;
    // 获取所有养老机构
    public static final int getGovGrade = 331;
    public static final int getHotTag = 333;

    /**
     * 1101 to 1109 are all taken, with course_collect_list (1105) declared after
     * train_collect_list (1106).
     */
    public static final int myHospice = 1101;
    public static final int mySever = 1102;
    public static final int myGoods = 1103;
    public static final int myMerchant = 1104;
    public static final int train_collect_list = 1106;
    public static final int course_collect_list = 1105;
    public static final int aroundMerchant = 1107;
    public static final int bindUserInfo = 1108;
    public static final int myArticle = 1109;


    /**
     * These reuse 1001 and 1002, the values of loginWatch and getWatchInfo. Java rejects duplicate
     * case labels, so one switch cannot list both names of a pair, and an equality test on the
     * number cannot tell which name was meant.
     */
    public static final int universityGetHeadData = 1001;
    public static final int universityGetCommentData = 1002;

    /**
     * 6001 to 6017 run in order with no gaps, so 6018 is the next free value.
     */
    public static final int bindCard = 6001;
    public static final int unbindCard = 6002;
    public static final int consumeRecord = 6003;
    public static final int getQrContent = 6004;
    public static final int merchantCodePay = 6005;
    public static final int userComplain = 6006;
    public static final int cancelPay = 6007;
    public static final int cardStatus = 6008;
    public static final int transferRecord = 6009;
    public static final int transferConfigure = 6010;
    public static final int largeCmountTransfer = 6011;
    public static final int paymentPassword = 6012;
    public static final int transferAccounts = 6013;
    public static final int handlingFee = 6014;
    public static final int transferDetails = 6015;
    public static final int cancelTransfer = 6016;
    public static final int transferVerifier = 6017;

    /**
     * 7000 to 7002 follow each other with no gaps.
     */
    public static final int getGoodsHotType = 7000;
    public static final int getOrgRoomListType = 7001;
    public static final int getHospiceLifeList = 7002;


    /**
     * All ten values 8000–8009 are taken, declared in the order 8005, 8001–8004, 8000, 8007–8009,
     * 8006.
     */
    public static final int ServiceOrganization = 8005;
    public static final int membershipDetails = 8001;
    public static final int usageRecord = 8002;
    public static final int culturalTourism = 8003;
    public static final int instructions_culturalTourism = 8004;
    public static final int mymembershipcard = 8000;
    public static final int getfourMechanism = 8007;
    public static final int getrecommendation_agency = 8008;
    public static final int getclassificationorganization = 8009;
    public static final int bookNow = 8006;
}
