package com.zalrolin.oldpeopleshome.common;

/**
 * 常量配置类
 */
public interface Constant {
    boolean is_release = true;
    String Base_Url = "https://admin.eldercare.example/public/index.php/api/";//这里是通用请求
    String Base_Doctor_Url = "http://admin.eldercare.example:3000/public/index.php/doctor/";//医生端请求
    String Share_Url = "https://admin.eldercare.example/public/index.php/api/";//分享用这个
    String IP = "203.0.113.10";
    String PORT = "8042";
    String Share_Url_Service = "https://admin.eldercare.example/public/index.php/api/";
    String REGISTER = "Login/register";//注册
    String PASSWORD_LOGIN = "Login/pwdLogin";//密码登录
    String PHONE_LOGIN = "Login/fastLogin";//手机号登录
    String ONECLICKLOGIN = "login/oneClickLogin"; //一键登录
    String FORGETPWD = "Login/forgetPwd";//忘记密码
    String UPDATE_AlterAvatar = "User/alterAvatar";//更改头像
    String UPDATE_GETUSERINFO = "User/editUserInfo";//更改用户信息
    String GETUSERINFO = "User/getUserInfo";//获取用户信息
    String ADDUSERADDRESS = "User/addUserAddress";//添加用户地址
    String GETADDRESS = "User/getAddress";//获取地址
    String getUserBalance = "User/getUserBalance";//获取用户余额
    String geneExamination = "Gene/geneExamination";//基因检测列表
    String examinationDetail = "Gene/examinationDetail";//基因检测详情
    String reportDetail = "Gene/reportDetail";//基因检测报告详情
    String payExamOrder = "Gene/payExamOrder";//我的抽血检测
    String submitExamOrder = "Gene/submitExamOrder";//基因检测订单提交
    String examRecord = "Gene/examRecord";//我的抽血记录
    String examOrderInfo = "Gene/examOrderInfo";//体检订单详情
    String examReport = "Gene/examReport";//体检报告
    String examRecord_list = "gene/examRecord_list";//抽血记录列表
    String usageRecord = "member/usageRecord";//我的消费记录
    String membershipDetails = "member/membershipDetails";//等级会员
    String mymembershipcard = "member/myMembershipCard";//我的会员卡
    String instructions_culturalTourism = "member/culturalTourism";//我的会员卡说明文字
    String Zalrolin_Voice_Sharing = "http://mall.eldercare.example/";//声音分享
    String myarticle = "activity_v2/my_collection";//我的文章
    String culturalTourism = "university_v3/culturalTourism";//文娱旅游列表
    String cardStatus = "User_v3/cardStatus";//绑卡状态查询
    String bindCard = "User_v3/bindCard";//绑卡
    String unbindCard = "User_v3/unbindCard";//解绑
    String consumeRecord = "User_v3/consumeRecord";//消费记录列表
    String getQrContent = "User_v3/getQrContent";//扫描用户付款码查询用户绑定的卡
    String merchantCodePay = "User_v3/merchantPay";//商家扫码支付
    String cancelPay = "User_v3/cancelPay";//取消订单
    String userComplain = "User_v3/userComplain";//申请退款
    /*****************介护*******************/
    String houseSeverInfo = "House/houseSeverInfo";//上门服务项目详情
    String getHospiceLifeList = "server/getHospiceLifeList";//生活保障列表
    String getHouseUser = "House/getHouseUser";//常用服务对象
    String houseUserList = "House/houseUserList";//常用服务对象列表
    String houseUserInfo = "House/houseUserInfo";//服务对象详情
    String checkDate = "House/checkDate2";//服务时间
    String submitHouseOrder = "House/submitHouseOrder";//服务订单提交
    String houseSever = "House/houseSever";//上门项目列表
    String getSeverHour = "House/getSeverHour";//服务时长
    String reviewHouseUser = "House/reviewHouseUser";//编辑服务对象
    String houseSeverIndex = "House/houseSeverIndex";//上门服务一级列表
    String HousemyCardList = "House/myCardList";//我的上门服务卡列表
    String myCardNumber = "Card/myCardNumber";//我的可用次数（上门服务卡）
    String payHouseOrder = "House/payHouseOrder";//服务订单支付
    String refundHouseOrder = "House/refundHouseOrder";//上门服务取消
    String getAllEvaluate = "House/getAllEvaluate";//上门服务评价列表
    String allEvaluate = "House/allEvaluate";//上门服务提交评价

    /*****************长者中心*******************/
    String houseOrder = "Mine/houseOrder";//上门订单列表
    String Hospice_userCancelOrder = "Hospice/userCancelOrder";//海订单取消   机构的
    String House_userCancelOrder = "House/userCancelOrder";//上门服订单取消   机构的
    String roomOrder = "Mine/roomOrder";//海订单列表   机构的
    String severOrder = "Mine/severOrder";//海服订单列表   机构  服务
    String myGoods = "Mine/myGoods";//商品订单列表  机构
    String getConsumeDetail = "User/getConsumeDetail";//海服订单详情
    String reviewHospice = "Hospice/reviewHospice";//长者&对方信息  机构
    String aroundMerchant = "Hospice/aroundMerchant";//社区商家接口
    /*****************商家*******************/
    String mySever = "Mine/mySever";//机构订单列表  美容等一级海服列表
    String mySevernew = "service/mySever";//机构订单列表  新的

    String roomDetails = "Hospice/roomDetails";//房间详细信息
    String chooseRoom = "Hospice/chooseRoom";//请选择房间列表
    String submitRoomOrder = "Hospice/submitRoomOrder";//房间订单提交
    String submitRoomOrdernew = "service/submitRoomOrder";//房间订单提交  新的
    String payRoomOrder = "Hospice/payRoomOrder";//房间订单支付
    String refundRoom = "Hospice/refundRoom";//机构订单取消；个人订单取消
    String roomEvaluate = "Hospice/roomEvaluate";//房间订单评价

    /*****************机构*******************/
    String getOneHospice = "Hospice/getOneHospice";//机构简介
    String getHospiceCity = "Hospice/getHospiceCity";//查询一个城市有画养老机构的地方，市
    String getHotTags = "hospice/getHotTags";//查询一个城市有画养老机构的地方，区、县   标签
    String getHospiceProvince = "Hospice/getHospiceProvince";//查询全国有画养老机构的省
    String getHospicesCounty = "Hospice/getHospicesCounty";//查询一个城市有画养老机构的地方，区、县  1
    String getHospiceList = "Hospice/getHospiceList";//机构列表
    String getGovGrade = "Hospice/getGovGrade";//政府评级
    String threeLevelLink = "Hospice/threeLevelLink";//三级联动
    String collectHospice = "Hospice/collectHospice";//机构收藏&取消机构收藏
    String hospiceLabel = "Hospice/hospiceLabel";//机构标签
    String hospiceHotLabel = "hospice/hospiceHotLabel";//机构热门标签
    String hospiceIntro = "Hospice/hospiceIntro";//机构介绍
    String severCategory = "Hospice/severCategory";//机构某项服务
    String severType = "Hospice/severType";//机构服务介绍
    String getOneSever = "Hospice/getOneSever";//机构某项服务详情
    String reviewSever = "Hospice/reviewSever";//机构服务订单提交
    String reviewSeverNew = "service/reviewSever";//机构服务订单提交  新的
    String submitSeverOrder = "Hospice/submitSeverOrder";//机构服务订单提交
    String paySever = "Hospice/paySever";//机构服务支付
    String paySevernew = "service/paySever";
    String refundSever = "Hospice/refundSever";//机构服务退款
    String getSeverEssay = "Hospice/getSeverEssay";//获取该项服务的所有文章
    String getSeverEvaluate = "Hospice/getSeverEvaluate";//获取该项服务的所有评价
    String reserveVisit = "Hospice/reserveVisit";//预约参观
    String hospiceSupport = "Hospice/hospiceSupport";//机构评论-点赞
    String getSeverOrder = "Hospice/getSeverOrder";//机构某项服务订单详情
    String userCancelSever = "Hospice/userCancelSever";//机构订单取消
    String collectSever = "Hospice/collectSever";//收藏服务
    String new_collectSever = "service/collectSever";//收藏服务


    String getSeverHospiceType = "Hospice/getSeverHospiceType";//海服分类
    String getAllSever = "Hospice/getAllSever";//所有二级海服
    String getHospiceSever = "Hospice/getHospiceSever";//某个海服
    /*****************机构 新修改的*******************/
    String getserviceOrganization = "service/list_service_institutions";//GET
    String getinstitutionallabel = "service/institutional_label";//GET 机构标签列表 热门机构标签

    String getfourMechanism = "service/getfourMechanism";//GET 获取四级机构列表

    String serviceOrder = "service/serviceOrder";//POST  服务订单列表

    String getServiceList = "service/serviceList";//GET  服务列表(包含分类)

    String getclassificationorganization = "service/ClassificationOrganization";//GET 分类机构列表

    String service_classification = "service/classification";//GET 服务分类列表

    String getrecommendationAgency = "service/recommendation_agency";//GET  推荐机构列表

    String bookNow = "service/bookNow";//GET  立即预定

    String getCalculateServicePrice = "service/CalculateServicePrice";//GET  计算服务租赁价格详情

    String consultation_service = "service/consult";//POST  服务咨询
    String serviceDetails = "service/serviceDetails";//GET  服务详情
    /*****************商城*******************/
    String zalroLinIndex = "Goods/zalroLinIndex";//商城主页
    String bannerDetail = "Goods/bannerDetail";//轮播图详情
    String newsList = "Banner/newsList";//新闻 服务保障
    String hotSearch = "Goods/hotSearch";//热门搜索
    String goodsIndex = "Goods/goodsIndex";//商品详情页
    String goodsDetails = "goods/goodsDetails1";//商品详情
    String goodsAttribute = "Goods/goodsAttribute";//商品属性
    String addGoodsCar = "Goods/addGoodsCar";//加入购物车
    String goodsOrderInfo = "Goods/goodsOrderInfo";//商品订单详情
    String userCancelOrder = "Goods/userCancelOrder";//用户取消订单
    String submitGoodsOrder = "goods/submitGoodsOrder1";//商品确认订单/生成订单
    String affirmOrder = "goods/affirmOrder1";//用户确认订单
    String payGoodsOrder = "Goods/payGoodsOrder";//支付商品订单
    String merchantPay = "Goods/merchantPay";//商家核销
    String refundGoods = "Goods/refundGoods";//申请退款
    String importantNews = "Goods/importantNews";//重磅资讯
    String evaluateMerchant = "Goods/evaluateMerchant";//商品订单评价
    String delOrder = "Goods/delOrder";//删除订单
    String getCarNum = "Goods/getCarNum";//获取购物车数量
    String getGoodsHotType = "Goods/getHotTypeGoods";//获取商品热门类型
    String getGoodsIndexSearch = "Goods/indexSearch"; //商品首页搜索
    String getGoodsList = "Goods/getGoodsList";//获取商品列表
    String gettingFreight = "goods/gettingFreight1";//计算运费
    String goodsEvaluate = "Goods/goodsEvaluate";//商品订单分享
    String getTransportInfo = "Goods/getTransportInfo";//获取物流信息
    String getMerchantList = "Goods/getMerchantList";//商家列表
    String delCar = "Goods/delCar";//购物车删除
    String merchantDetails = "Goods/merchantDetails";//商家详情
    String merchantEvaluate = "Goods/merchantEvaluate";//商家评价
    String myMerchant = "Mine/myMerchant";//商家管理

    String alterCarNum = "Goods/alterCarNum";//修改购物车数量
    String collectMerchant = "Goods/collectMerchant";//收藏商家

    /*****************安全消息提示*******************/
    String countMessage = "Banner/countMessage";//安全消息提示总数
    String messageDetail = "Banner/messageDetail";//安全消息-详情
    String delMessage = "Banner/delMessage";//删除消息
    String get_banne = "banner/get_banner";//获取轮播图
    //进入App检查更新
    String version = "common/version";
    /*****************存入浏览记录*******************/
    String saveFootPrint = "User/saveFootPrint";//保存浏览记录
    String getFootPrint = "User/getFootPrint";//浏览记录
    String delFootPrint = "User/delFootPrint";//删除历史记录
    String getFootPrintCount = "User/getFootprintCount";//浏览记录数量
    String pushBannerDetail = "Banner/bannerDetail";//轮播图详情
    //VIP卡
    String myHospice = "Mine/myHospice";//机构会员卡
    String collectGoods = "Goods/collectGoods";//收藏商品
    /*中老年编辑个人资料*/
    String editUserAddress = "User/editUserAddress";//编辑地址信息
    String setDefaultAddress = "User/setDefaultAddress";//设置默认地址
    String deleteUserAddress = "User/deleteUserAddress";//删除地址
    /*****************提交用户反馈*******************/
    String userFeedback = "User/userFeedback";//提交用户反馈
    String getFeedBackList = "User/getFeedBack";//提交获取用户反馈列表
    /*****************常用服务人员信息中心*******************/
    String cardHouse = "Card/cardHouse";//上门服务卡
    String myCardList = "Hospice/myCardList";//海次卡
    String cardHospiceList = "Card/cardHospiceList";//海服转让卡
    String allCardList = "Card/allCardList";//全部卡列表
    String usersCard = "Card/usersCard";//用户的卡
    String houseCardDetail = "Card/houseCardDetail";//上门服务卡详情
    String hospiceCardDetail = "Card/hospiceCardDetail";//机构卡详情
    String submitCard = "Card/submitCard";//提交购卡订单
    String payCardOrder = "Card/payCardOrder";//购卡订单支付
    String getTopicList = "User/getTopicList";//查询问题
    String verifyOldMobile = "User/verifyOldMobile";//验证原手机号
    String editBindMobile = "User/editBindMobile";//绑定新手机号
    /*****************长者版消息推送*******************/
    String sendMessage = "Login/sendMessage";//获取手机验证码
    /*****************支付密码设置*******************/
    String setPayPassword = "User/setPayPassword";//支付密码设置
    String wxLogin = "Login/wxLogin";//微信登录
    String wxRegister = "Login/wxRegister";//wx注册

    /*****************黄页日期*******************/
    String yellow_calender = "Calendar/getCalendar";//黄页日期
    String choice_jiri = "Calendar/getLabel";//选择各种节日
    String choice_jiri_detail = "Calendar/labelDetail";//选择各种节日得到的详情
    /*****************穿戴设备绑定*******************/
    String createFamily = "Watchphone/createFamily";//创建群聊
    String inviteJoin = "Watchphone/inviteJoin";//邀请好友入群
    String shiftOutMembe = "Watchphone/shiftOutMember";//移除群成员
    String deviceInfo = "Watchphone/deviceInfo";//查询设备信息
    String setSIM = "Watchphone/setSIM";//设置亲情号
    String userInfo = "Watchphone/userInfo";//获取用户信息
    String myCircle = "Watchphone/myCircle";//我加入的群
    String alertCircleName = "Watchphone/alertCircleName";//修改群名称
    String exitCircle = "Watchphone/exitCircle";//退出群聊
    String bindDevice = "Watchphone/bindDevice";//绑定设备
    String unbindDevice = "Watchphone/unbindDevice";//解绑设备
    String alertDevice = "Watchphone/alertDevice";//修改设备
    String joinCircle = "Watchphone/joinCircle";//加入群聊
    String bindUserInfo = "Watchphone/bindUserInfo";//设置绑定表
    String myDevice = "Watchphone/myDevice";//我的设备
    String delCircle = "Watchphone/delCircle";//删除群聊
    String healthIndex = "Watchphone/healthIndex";//获取开门记录,电子围栏记录
    String healthData = "Watchphone/healthData";//健康数据汇总
    String healthRecord = "Watchphone/healthRecord";//单条健康数据记录
    String examine = "Watchphone/examine";//设备发送阿里云数据
    String myCircleCustomer = "Watchphone/myCircleCustomer";//我加入的群成员
    /*****************在线聊天*******************/
    String getUserCar = "Mine/getUserCar";//获取用户所在级别 智能手机判断
    String get_chat_list = "user_v2/get_chat_list";
    String del_chat_win = "user_v2/del_chat_win";//删除消息列表
    String get_chat_win = "user_v2/get_chat_win";//获取聊天记录
    String is_read = "user_v2/is_read";//设置已读未读
    String send_frend = "user_v2/chat";//长老之间聊天
    String read ="friend/read";//设置朋友圈已读
    String get_Friend_red = "friend/get_red";//获取朋友圈未读
    String get_circle_red = "chat/get_circle_red"; //长者智能机之间 2代
    String read_msg = "chat/read_msg"; //设置消息已读

    /*****************朋友圈*******************/
    String getSonType = "Friend/getSonType";//获取朋友圈分类标签
    String community = "friend/community";//朋友圈 2代
    String get_user_info = "user_v2/get_user_info";//获取用户信息,聊天在线诊断室聊天
    String groupRecord = "Chat/groupRecord";//群聊天记录
    String chatRecord = "Chat/chatRecord";//在线咨询聊天记录
    String getReplyContent = "Chat/getReplyContent";//获取推荐回复内容

    /*****************用户聊天*******************/
    String sendToCircle = "Chat/sendToCircle";//智能机群聊天2代

    /*****************社区聊天*******************/
    String userToDoctor = "Chat/userToDoctor";//社区医生用户聊天

    /*****************云币转账*******************/
    //申请转账配置 报名申请
    String transfer_configure = "transfer/configure";
    //审核账号状态
    String transfer_verifier = "transfer/verifier";
    //转账账号详情
    String transfer_details = "transfer/details";
    //云心币 同城转账好友
    String transfer_accounts = "transfer/transfer_accounts";
    //转账大额交设置
    String large_amount_transfer = "transfer/large_amount_transfer";
    //转账手续费
    String handling_fee = "transfer/handling_fee";
    //支付密码
    String payment_password = "transfer/payment_password";
    //转账记录
    String transfer_record = "transfer/transfer_record";
    //取消转账
    String cancel_Transfer = "transfer/cancelTransfer";
    /*****************时事天气*******************/

    //其他接口地址用各自天气接口地址即可
    String weather_shikuang = "http://aliv18.data.moji.com/whapi/json/alicityweather/condition";//实况天气
    String weather_24_hour = "http://aliv18.data.moji.com/whapi/json/alicityweather/forecast24hours";//24小时预测
    String weather_15_day = "http://aliv18.data.moji.com/whapi/json/alicityweather/forecast15days";//15天预测
    String weather_life = "http://aliv18.data.moji.com/whapi/json/alicityweather/index";//生活指数

    /********************课程**********************/
    String getCourse = "university/get_course";//课程列表
    String getCourseType = "university/get_course_type";//课程类型列表
    String course_collect_list = "university/course_collect_list";//已收藏课程列表
    String train_collect_list = "university/train_collect_list";//已收藏培训列表
    String get_course_watch = "university_v2/get_course_watch";//直播课程详情
    String add_course_watch = "university_v2/add_course_watch"; //点赞/取消点赞


    String get_student = "university_v2/student"; //学生
    String get_course_info = "university_v2/get_course_info"; //课程详情
    String get_hour_info = "university_v2/get_hour_info"; //课时详情
    String get_teacher = "university_v2/get_teacher"; //老师详情
    String get_course_list = "university_v2/get_course_list"; //课程列表
    String get_course_hour = "university_v2/get_course_hour"; //课程详情
    String get_course_type = "university_v2/get_course_type"; //课程类型列表
    String course_order_list = "university_v2/course_order_list"; //订单列表
    String submit_course_order = "university_v2/submit_course_order"; //提交课程订单
    String pay_course_order = "university_v2/pay_course_order"; //课程订单支付
    String university_course_collect_list = "university_v2/course_collect_list"; //已收藏课程列表
    String add_friend = "user_v2/add_friend"; //添加好友

    String get_course_comment = "university_v2/get_course_comment"; //获取课程评论
    String course_comment = "university_v2/course_comment"; //添加课程评论
    String course_num_add = "university_v2/course_num_add"; //课程播放、阅读数


    //网校
    String get_type = "school/get_type"; //网校学科
    String school_order_list = "school/order_list"; //网校订单列表
    String school_get_news = "university_v2/get_news"; //私密通信-资讯列表
    String school_order_info = "school/get_order_info"; //网校订单详情
    String submit_school_order = "school/submit_order"; //提交网校订单


    String get_money_card_info = "common/get_money_card_info"; //会员中心
    String get_inquiry_info = "adviser/get_inquiry_info"; //在线健康诊断室询问医生按钮显示
    String get_ginkgo_list = "sign/get_ginkgo_list"; //会员签到时间
    String send_money = "Chat/send_money"; //发红包
    String NETLOG_TAG = "netlog-";
    String VIEW_TAG = "viewlog-";

    String get_num = "banner/get_num"; //新咨询接口
    String buy_goods = "sign/buy_goods"; //兑换商品
    String get_goods = "sign/get_goods"; //商品列表
    String get_my_order = "sign/get_my_order"; //我的商品订单
    String get_sign_week = "sign/get_sign_week"; //获取一周签到信息
    String sign = "sign/sign"; //签到
    String get_promotion = "user/get_promotion"; //邀请列表
    String get_my_card = "user/get_my_card"; //我的VIP信息
    String get_bill = "user/get_bill"; //中老年获取累计订单
    String pay_order = "vip/pay_order"; //VIP充值订单支付
    String submit_vip_order = "vip/submit_order"; //提交VIP充值订单
    String follow_user = "user_v2/follow"; //用户关注
    String get_config = "common/get_config"; //获取客服电话、联系方式
    String movable_switch = "common/movable_switch"; //获取分享按钮显示状态
    String card_list = "user/card_list"; //我的补贴卡列表
    String get_gov_intro = "hospice/get_gov_intro"; //政府机构

    String score_list = "user/score_list"; //知晓者 + 转赠者 明细
    String score_to_money = "user/score_to_money"; //知晓者 提现
    String score_to_balance = "user/score_to_balance"; //知晓者充值
    String rechargeBalance = "user/score_pay"; //余额充值

    String to_user_follow = "user_v2/to_user_follow"; //关注/被关注
    String edit_info = "user_v2/edit_info"; //头像/填写完的名字
    String remarksFriend = "user_v2/remarksFriend"; //修改好友备注名称


    String send_forum = "friend/send_forum"; //发布动态
    String my_collect_forum = "friend/my_collect_forum"; //我收藏的动态
    String follow_user_forum = "friend/follow_user_forum"; //关注人  动态
    String friend_follow = "friend/follow"; //关注人  动态
    String friend_get_forum = "friend/get_forum"; //获取朋友圈列表
    String friend_get_type = "friend/get_type"; //朋友圈分类

    String user_follow_list = "user_v2/user_follow"; //我关注的、关注我的、全部朋友
    String like_list = "friend/like_list"; //点赞数/喜欢列表

    String getOrderInfo = "Hospice/getOrderInfo"; //海服订单详情
    String LIMIT = "10";

    int VERIFY_CONSISTENT = 9000;//验证成功   (红色框第三位)
    int FETCH_TOKEN_SUCCESS = 2000;//获取token成功  (蓝色框第二位)

    int CODE_LOGIN_SUCCESS = 6000;
    int CODE_LOGIN_FAILED = 6001;//登录失败   (横框最后一位)
    int CODE_LOGIN_CANCELD = 6002;//取消登录  (横框最后一位)
}
