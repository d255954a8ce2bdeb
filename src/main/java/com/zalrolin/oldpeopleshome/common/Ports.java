/*
 * Holds app-wide constants in one static-only class: a two-decimal format pattern, a service phone
 * string, string keys, integer codes (mostly 1003 to 1047), and relative server paths. Nothing is
 * computed. Callers read the fields directly, so this is the one place where these codes and paths
 * are fixed. The int codes are grouped by feature rather than sorted, and two values appear in
 * more than one group, so a code alone does not always pick out one name.
 */
package com.zalrolin.oldpeopleshome.common;

public class Ports {
    /**
     * Used with String.format this rounds to two places, e.g. 12.5 gives "12.50". String.format
     * without a Locale uses the default locale, so the decimal separator can come out as a comma.
     */
    public static final String DECIMAL = "%.2f";
    public static final String SERVICE_LINE = "400-000-0000"; // 客服热线
    public final static String OFFLINE_PUSH = "Offline_push";  //消息推送
    /**
     * These two are not final, so they are mutable statics that any code can reassign, and they
     * cannot be used as switch case labels.
     */
    public static int EMOTICON_CLICK_TEXT = 1;
    public static int EMOTICON_CLICK_BIGIMAGE = 2;
    public static final String PENSION_TYPE = "Pension_Type";
    public static final String IS_RESERVE = "is_Reserve";
    public static final String HOSPICE_SEVER_ID = "hospice_sever_id";//定制养老的服务机构ID


    /**
     * Health-file codes are declared out of numeric order (1046, 1044, 1042, ...), so the next
     * free number cannot be read off the last line.
     */
    public final static int HealthFilegetmobile = 1046;
    public final static int HealthFileCustom = 1044;
    public final static int HealthFileCircleDetail = 1042;
    public final static int HealthFileMyCircle = 1041;
    public final static int HealthFileAddNum2 = 1043;
    public final static int HealthFileQuestionType = 1045;
    public final static int HealthFileget_question2 = 1047;


    public final static int HealthChatDoctor = 1035;
    /**
     * Shares 1041 with HealthFileMyCircle, and the next constant shares 1042 with
     * HealthFileCircleDetail, so a comparison on the number alone matches both names.
     */
    public final static int HealthChatDoctor2 = 1041;
    public final static int HealthChatDoctor3 = 1042;

    public final static int HealthChatDoctorGetDepartment = 1036; //获取科室
    public final static int HealthChatDoctorGetDoctorInfo = 1037; //医生列表
    public final static int HealthChatDoctorGetMedicalRecord = 1038; //获取病历详情
    public final static int HealthChatDoctorDoctorTitle = 1039; //医生职称
    public final static int HealthChatDoctorDelMedicalRecord = 1040; //删除病历

    /**
     * This block and the forum block below together cover 1025 to 1034 without gaps or repeats.
     */
    public final static int ZalroLinCommunityGetType = 1025;  //获取活动类别
    public final static int ZalroLinCommunityGetActivityInfo = 1026;  //获取活动列表
    public final static int ZalroLinCommunityJoinActivity = 1027;  //立即参加
    public final static int ZalroLinCommunityGetPromotion = 1028;  //我的活动
    public final static int ZalroLinCommunityPayActivity = 1029;  //确认支付


    public final static int ZalroLinCommunityGetForum = 1030;  //获取帖子
    public final static int ZalroLinCommunityGetForumInfo = 1031;  //获取帖子详情
    public final static int ZalroLinCommunityReplyForum = 1032;  //帖子评论
    public final static int ZalroLinCommunityGetType2 = 1033;  //获取帖子类别
    public final static int ZalroLinCommunityCancelActivity = 1034; //取消报名


    /**
     * University codes cover 1003 to 1022 with no repeats, though declared out of order. 1023 and
     * 1024 sit among them under upload and goods-evaluation names.
     */
    public final static int universityGetBanner = 1006;  //大学轮播图
    public final static int universityGetTeacher = 1005;
    public final static int universityGetRecommendCourse = 1004;  // 推荐课
    public final static int universityCatalogue = 1003;  //目录
    public final static int universityGetTrain = 1007;  //培训
    public final static int universityCourseClassify = 1008;  //课程分类
    public final static int universityGetCourseWatch = 1009;  //收藏课程
    public final static int universityGetMyTrain = 1010;  // 我的培训详情
    public final static int universityGetMyUniversity = 1011;  // 我的培训列表
    public final static int universityClassCollect = 1015;  // 课程收藏
    /**
     * A path string placed among the int codes. ssssevaluateGoods on the next line is the int kept
     * beside it.
     */
    public static final String evaluateGoods = "Goods/evaluateGoods";  // 商品评论
    public final static int ssssevaluateGoods = 1024;  // 商品评论
    public final static int universitysubmitUniversityOrder = 1016;  //提交大学订单
    public final static int universityuniversityInfo = 1017;  // 大学试看详情


    public final static int universityPayUniversityOrder = 1018; // 支付大学订单
    public final static int universityPaswordIsOk = 1019;
    public final static int universityLookTime = 1020;
    public final static int universityAddNum = 1021;
    public final static int universityNurse = 1012;  //大学护士
    public final static int universityNurseJoin = 1013;  // 大学护士参与爱好
    public final static int universityNurseCollect = 1014;  // 大学护士收藏

    public final static int universityDelCourseWatch = 1022;

    public final static int uploadFiles = 1023;  // 上传文件


    /**
     * From here on every string is a relative path, mostly of the form module/action, with no
     * leading or trailing slash, so whatever joins them to a host has to add the separator itself.
     */
    public static final String ativity_comment = "activity_v2/comment";
    public static final String comment_list = "activity_v2/comment_list";
    public static final String get_recommended_articles = "activity_v2/recommended_articles";
    public static final String get_activity_info = "activity_v2/get_activity_info";
    public static final String set_ativity_likes = "activity_v2/ativity_likes";
    public static final String set_ativity_collection = "activity_v2/ativity_collection";
    public static final String courseCollect = "university_v2/course_collect";


    public static final String get_type = "activity/get_type";   //活动类别
    public static final String get_activity = "activity/get_activity";   //获取活动列表
    public static final String join_activity = "activity/join_activity";   //立即参加
    public static final String get_my_activity = "activity/get_my_activity";   //我的活动
    public static final String pay_activity = "activity/pay_activity";   //确认支付
    public static final String cancel_activity = "activity/cancel_activity";   //取消报名

    public static final String get_type2 = "forum/get_type";   // 获取帖子类别
    public static final String get_forum = "forum/get_forum";   // 帖子
    public static final String get_my_forum = "forum/get_my_forum";   // 我的帖子
    public static final String reply_forum = "forum/reply_forum";
    public static final String add_num = "forum/add_num";   // 积分
    /**
     * These two sit in the forum group but use the friend/ module rather than forum/, so a change
     * to the forum module string does not reach them.
     */
    public static final String get_forum_info = "friend/get_forum_info";   // 帖子详情
    public static final String reply_forum_list = "friend/get_forum_evaluate";   // 评论列表
    public static final String send_forum = "forum/send_forum";  //发帖

    public static final String getBanner = "banner/get_banner"; // 获取首页轮播图
    public static final String getTeacher = "university/get_teacher";
    public static final String getRecommendCourse = "university/get_recommend_course";
    public static final String getCourseHour = "university/get_course_hour";
    public static final String GetTrain = "university/get_train";
    public static final String getMyUniversity = "university/get_my_university";
    public static final String getMyUniversityInfo = "university/get_my_university_info";
    public static final String getMyTrain = "university/get_my_train";
    public static final String TrainInfo = "university/train_info";
    public static final String trainEnroll = "university/train_enroll";
    public static final String trainCollect = "university/train_collect";


    public static final String universityInfo = "university/university_info";
    public static final String universityList = "university/university_list";
    public static final String submitUniversityOrder = "university/submit_university_order";  // 提交订单
    /**
     * This path uses the school/ module, while the submit path just above uses university/.
     */
    public static final String payUniversityOrder = "school/pay_order";  // 支付大学订单

    public static final String get_config = "common/get_config";
    public static final String upload_img = "upload/upload_img";   //上传图片
    public static final String upload_img2 = "upload/upload_imgs";   //上传图片
    /**
     * A bare module name with no action, unlike the two upload paths above.
     */
    public static final String upload_img3 = "upload";   //上传图片
    public static final String get_inquiry_info = "adviser/get_inquiry_info";   //问诊记录
    public static final String get_medical_record = "adviser/get_medical_record";
    public static final String add_medical_record = "adviser/add_medical_record";   //新增病历
    public static final String get_medical_record_list = "adviser/get_medical_record_list";
    public static final String del_medical_record = "adviser/del_medical_record";   //删除病历
    /**
     * get_question and get_question2 name the same action under two modules, adviser/ and chat/.
     */
    public static final String get_question = "adviser/get_question";   //所有问题
    public static final String get_question2 = "chat/get_question";   //所有问题
    public static final String info = "question/info";   //问题详情
    public static final String user_reply = "adviser/user_reply";   //提交问题
    public static final String get_doctor_info = "adviser/get_doctor_info";   //获取专家
    public static final String getDepartment = "adviser/get_department";   //获取科室
    public static final String allDoctor = "adviser/get_doctor";


    public static final String get_mobile = "chat/get_mobile";   // 获取电话
    public static final String question_type = "chat/question_type";   //所有问题类别
    public static final String custom = "chat/custom";   //聊天插入问题


    public static final String get_promotion = "user/get_promotion";  //活动
    public static final String add_num2 = "question/add_num";   //积分


    /**
     * This block and several below start with a capitalised module (Goods, Chat, Medical, Gene,
     * Watchphone, Mine). The case is part of the string and differs from the lowercase modules
     * elsewhere.
     */
    public static final String bannerDetail = "Goods/bannerDetail"; //获取banner
    public static final String userToCustomer = "Chat/userToCustomer";  //轉客服
    public static final String recordCustom = "Chat/recordCustom"; //上傳客服記錄
    public static final String consultDoctor = "Medical/consultDoctor"; //咨询医生


    public static final String payRoomOrder = "Medical/payRoomOrder"; //支付诊室
    public static final String askQuestion = "Medical/askQuestion"; //提问
    public static final String doctorTitle = "Medical/doctorTitle"; // 专家职称
    public static final String inquiryList = "Medical/inquiryList"; //问诊记录
    public static final String examReport = "Gene/examReport"; //役检报告


    public static final String circleDetail = "Watchphone/circleDetail";
    public static final String myCircle = "Watchphone/myCircle";


    /**
     * The action string userfeedbacknew differs from the constant name. Only the string value
     * reaches any request.
     */
    public static final String userfeedback = "user/userfeedbacknew";  //意见


    public static final String getuploadFiles = "Goods/uploadFiles";


    public static final String getCourseInfo = "university/get_course_info";


    public static final String getCourseComment = "university/get_course_comment";
    public static final String courseComment = "university/course_comment";


    /**
     * Watch-list paths come as get, add and del forms under university/, separate from the
     * university_v2/course_collect path further up.
     */
    public static final String getCourseWatch = "university/get_course_watch";


    public static final String addCourseWatch = "university/add_course_watch";
    public static final String delCourseWatch = "university/del_course_watch";


    public static final String searchCourse = "university/search_course";


    public static final String courseNumAdd = "university/course_num_add";


    public static final String getUserGoodsOrder = "Mine/getUserGoodsOrder";

}
