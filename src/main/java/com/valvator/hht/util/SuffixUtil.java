/*
 * Holds the relative request paths used elsewhere as public static String fields, grouped under
 * section comments, so callers refer to a path by field name instead of repeating the literal.
 * Each value is a slash-separated path whose first segment is a module prefix such as auth,
 * appctrl, corebiz, user, msg, community, order, pay, bank, service or seegoods. No value starts
 * or ends with a slash or carries a query string, so any separator before the first segment is not
 * part of the value. The fields are not final, so they are not compile-time constants: readers
 * load them at run time, and an assignment anywhere changes the value for every later reader.
 */
package com.valvator.hht.util;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one. Every member is
 * static, so nothing here needs an instance.
 */
public class SuffixUtil {
    // 系统
    public static String aliyunFile = "aliyun/file";                                                         // 阿里云上传文件
    /**
     * Shares its first segment with the field above. The second segment keeps the lowercase s
     * before TsKey exactly as written, and URI paths compare case-sensitively, so any other
     * spelling names a different path.
     */
    public static String aliyunsTsKey = "aliyun/sTsKey";                                                 // 阿里云sts获取临时密钥
    /**
     * Three segments, and the only value whose first segment is core rather than corebiz, so a
     * search for corebiz paths will not find it.
     */
    public static String coreUpload = "core/upload/logs";

    // 认证
    public static String authCard = "auth/card";                                                        // 名片认证
    public static String authFace = "auth/face";                                                           // 人脸认证
    public static String authId = "auth/id";                                                                  // 身份证认证
    public static String authIssToken = "auth/issToken";                                                      // 验证并颁发Token
    public static String authSociety = "auth/society";                                                        // 营业执照认证
    /**
     * The field name leaves out the auth prefix that its value starts with, so a search for fields
     * named auth misses this path.
     */
    public static String societyPostList = "auth/societyPostList";                                                // 获取职位列表

    // 通用模块
    public static String appctrlPopup = "appctrl/popup";                                               //促销弹窗
    /**
     * Despite the bare module name, this field holds the full clickCount path, not a prefix. Code
     * that reads SuffixUtil.appctrl gets that one endpoint.
     */
    public static String appctrl = "appctrl/clickCount";
    /**
     * Three segments deep. The version path on the next line shares the appctrl/area prefix with
     * this one.
     */
    public static String appctrlAreaList = "appctrl/area/list";                                          // 首页区域（筛选项）
    public static String appctrlAreaVersion = "appctrl/area/version";                                       // 首页区域版本号
    public static String appctrlNotice = "appctrl/notice";
    public static String appctrlSharePop = "appctrl/sharePop";
    /**
     * Distinct from appctrl/clickCount, held by the appctrl field. The two values differ only in
     * their last word, so pick by value, not by name.
     */
    public static String appctrlClickNum = "appctrl/clickNum";                                 // 点击通知,统计接口
    public static String appctrlQueryAll = "appctrl/queryAll";                                              // 获取所有列表
    public static String appctrlUserApp = "appctrl/userApp";
    /**
     * The field name does not match the path segment, which is cueVersion, so search by value when
     * tracing callers of this endpoint.
     */
    public static String appUpdate = "appctrl/cueVersion";                                       // app软件升级
    /**
     * The value keeps the capital E that appears in the field name.
     */
    public static String idEntification = "appctrl/idEntification";
    public static String provide = "appctrl/provide";
    public static String appBootPage = "appctrl/appBootPage";
    public static String advBanner = "appctrl/advBanner";
    public static String getVipUserInfo = "appctrl/getVipUserInfo";
    public static String activityPopup = "appctrl/activityPopup";
    public static String clickActivityPopup = "appctrl/clickActivityPopup";
    public static String floatingWindow = "appctrl/floatingWindow";
    public static String floatingWindowDetails ="appctrl/floatingWindowDetails";

    /**
     * Pairs with getVipUserInfo above under the same appctrl prefix: one name reads the VIP user
     * info, the other saves it.
     */
    public static String saveVipUserInfo = "appctrl/saveVipUserInfo";
    /**
     * A field despite the capitalised name. Its value names the musicLibrary segment, not anything
     * matching SyMusic.
     */
    public static String SyMusic = "appctrl/musicLibrary";
    /**
     * Sits in the appctrl group but its value starts with corebiz, while communicateDetails on the
     * next line uses appctrl. The two related paths therefore have different prefixes.
     */
    public static String communicate = "corebiz/communicate";
    public static String communicateDetails = "appctrl/communicateDetails";
    public static String newAdvBanner = "appctrl/newAdvBanner";
    /**
     * Listed among the appctrl fields, but the value is under the auth prefix.
     */
    public static String clientIsBackRun = "auth/clientIsBackRun";
    /**
     * The prefix is written appCtrl with a capital C, unlike the lowercase appctrl of the fields
     * above. A case-sensitive search for appctrl/ will skip it.
     */
    public static String writeNumber = "appCtrl/writeNumber";

    // 店铺，品牌，分支, 四分类模块
    public static String allCateGories = "corebiz/allCateGories";
    /**
     * One of a family of privacy paths under corebiz, together with getBuyPrivacy, delPrivacy and
     * buyPrivacyAuth further down. Each has its own last segment.
     */
    public static String buyPrivacy = "corebiz/buyPrivacy";//买货后的隐私信息
    public static String insightOpportunity = "corebiz/insightOpportunity";
    public static String insightContact= "corebiz/insightContact";
    /**
     * The value is all lowercase despite the capital D in the field name. msg/reading, held by
     * updateReading, is a different path with the same last segment.
     */
    public static String reaDing = "corebiz/reading";
    public static String issueBuyInfo = "corebiz/issueBuyInfo";//数源发布信息
    public static String issueSupply = "corebiz/issueSupply";
    /**
     * Also the leading part of corebizFunction's four-segment value corebiz/home/icon/list.
     * newHome on the next line is a separate single-word path.
     */
    public static String corebizHome = "corebiz/home";//商家首页数据
    public static String newHome = "corebiz/newHome";//商家首页新数据
    /**
     * Starts a group of parameter paths under corebiz: editParams, params and moreParams.
     * productParams and queryEditBuyParams appear further down, and user/productParam is under the
     * user prefix.
     */
    public static String editParams = "corebiz/editParams";
    public static String corebizParams = "corebiz/params";
    public static String moreParams = "corebiz/moreParams";//查询更多信息
    public static String editProducts = "corebiz/editProducts";//编辑数源
    public static String editContent = "corebiz/editContent";
    /**
     * Not the same as corebizUserProduct, whose value corebiz/user/product/list is four segments
     * deep, or corebizProductList, whose value is userProductList.
     */
    public static String corebizProduct = "corebiz/product";
    public static String corebizFunction = "corebiz/home/icon/list";//商家首页功能列表
    public static String corebizUserProduct = "corebiz/user/product/list";
    public static String corebizProductCategory = "corebiz/productCategoryList";//添加和编辑数源
    public static String corebizProductEdit = "corebiz/getProductEdit";//编辑数源信息
    public static String corebizProductList = "corebiz/userProductList";//按认证，商家，个人获取商品列表
    public static String corebizQueryHot = "corebiz/queryHot";//商品搜索推荐
    /**
     * Also the leading part of corebizSupplyEqually's value corebiz/supply/equally two lines
     * below.
     */
    public static String corebizSupply = "corebiz/supply";
    public static String recommendProduct = "corebiz/recommendProduct";//未登录时推荐新产品
    public static String corebizSupplyEqually = "corebiz/supply/equally";//过滤当前登录商家商品列表
    /**
     * The value's segment is productsStatus; the user and update words exist only in the field
     * name.
     */
    public static String updateUserProductsStatus = "corebiz/productsStatus";// 修改商品状态
    public static String refreshProduct = "corebiz/refreshProduct";// 刷新商品
    public static String proDetails = "corebiz/proDetails";
    /**
     * The field says delete but the segment is productDel, and the existing comment describes
     * taking the product off sale.
     */
    public static String deleteProduct = "corebiz/productDel";// 下架商品
    public static String chooseHotProducts = "corebiz/chooseHotProducts";// 精选热卖 I
    /**
     * The value drops the home word of the field name. chooseHotProducts on the line above is a
     * separate path.
     */
    public static String homeHotProducts = "corebiz/hotProducts";// 首页热门推荐 I
    public static String queryEditBuyParams = "corebiz/queryEditBuyParams";// 编辑 I
    public static String quotationNum = "corebiz/quotationNum";// 我收到的/我发出的报价数 I
    public static String quotationOpportunityList = "corebiz/quotationOpportunityList";// 买货机会列表 I
    public static String receivedQuotation = "corebiz/receivedQuotation";// 我收到的报价 I
    public static String saleQuotation = "corebiz/saleQuotation";// 我发出的报价 I
    public static String cancelQuotation = "corebiz/cancelQuotation";
    /**
     * Three segments deep, unlike the single-segment queryHot used by corebizQueryHot.
     */
    public static String searchRecommend = "corebiz/search/recommend";// 浏览商品搜索推荐 I
    public static String setProductPrivilege = "corebiz/setProductPrivilege";// 数源设置优先拨打权限 I
    public static String systemAddService = "corebiz/systemAddService";// 系统参数 I
    public static String purchaseVariety = "corebiz/purchaseVariety";// 求购品种 II
    public static String recommendBuyProduct = "corebiz/recommendBuyProduct";// 推荐 II
    public static String buyInfoDetails = "corebiz/buyInfoDetails";// 买货详情 II
    /**
     * The field name drops the List that ends the path segment buyInfoList.
     */
    public static String buyInfo = "corebiz/buyInfoList";// 求购列表 II
    public static String isInsight = "corebiz/isInsight";// 是否洞察 II
    public static String optionalRefresh = "corebiz/optionalRefresh";// 选配刷新 II
    public static String proRefreshAll = "corebiz/proRefreshAll";// 一键刷新 II
    public static String proRefreshAllSwitch = "corebiz/proRefreshAllSwitch";// 一键刷新开关 II
    public static String productParams = "corebiz/productParams";// 商品编辑参数 II
    /**
     * Sits in the corebiz group but uses the order prefix. supplyUnreadBage on the next line is
     * its counterpart under the same prefix.
     */
    public static String purchaseUnreadBage = "order/purchaseUnreadBage";// 求购未读消息数量 II
    public static String supplyUnreadBage = "order/supplyUnreadBage";
    public static String quotesDetails = "corebiz/quotesDetails";//报价详情 II
    public static String releaseAuth = "corebiz/releaseAuth";// 发布权限 II
    /**
     * The value shortens remove to rm, so the field and the path do not share a word.
     */
    public static String removeBuyInfo = "corebiz/rmBuyInfo";// 移除买货 II
    public static String signInNotice = "corebiz/signInNotice";// 签到领积分 II
    /**
     * The field name refers to an offer while the path segment is quotationStatus, matching the
     * quotation naming of the surrounding paths rather than the field.
     */
    public static String updateOffer = "corebiz/quotationStatus";// 修改报价状态 II
    public static String drawAward = "corebiz/draw/award";// 一键领取系统奖励
    public static String getBuyPrivacy ="corebiz/getBuyPrivacy";//买货隐私保护状态
    public static String delPrivacy ="corebiz/delPrivacy";//删除隐私保护
    /**
     * Listed among the corebiz fields but starts with the seegoods prefix used by the last group
     * in the class.
     */
    public static String delSeeGoodsOrder ="seegoods/delSeeGoodsOrder";//删除约看订单
    public static String buyPrivacyAuth = "corebiz/buyPrivacyAuth";//获取买货隐私保护权限 II
    public static String endQuoted = "corebiz/endQuoted";//不在采购增加求购栏
    public static String taskCenter = "corebiz/taskCenter";//任务中心新接口
    public static String taskLog = "corebiz/taskLog";//积分记录新接口
    public static String vipPopUp = "corebiz/vipPopUp";

    // 商机 店铺，品牌，分支
    public static String selectUser = "user/user";                                                     // 查询用户信息
    public static String selectApproveOk = "user/approveOk";                                              // 判断认证审核状态
    public static String selectEnterpriseOk = "user/enterpriseOk";
    public static String selectProductBusiness = "user/productBusinessList";
    public static String selectServiceName = "user/serviceName";
    /**
     * The only msg-prefixed value among the surrounding user paths in this stretch. The msg fields
     * that follow keep the msg prefix in their values, not their names.
     */
    public static String msgNameNote = "msg/nameNote";
    public static String verifyPhone = "user/verifyPhone";//验证手机号
    public static String bandWeiXin = "user/bandWeiXin";
    public static String updateReading = "msg/reading";//清除消息提醒
    public static String callsDetail = "msg/callsDetail";//联系人详情
    public static String msgPushInfo = "msg/pushInfo";
    public static String msgInteractMessage = "msg/interactMessage";
    public static String recentMsg = "msg/recentMsg";
    public static String serviceMessage = "msg/serviceMessage";
    /**
     * The path segment is enterpriseNew, not enterprise, and selectEnterpriseOk above holds a
     * separate path.
     */
    public static String enterprise = "user/enterpriseNew";
    public static String autonymApprove = "user/autonymApprove";
    public static String  accountAndSecurity= "user/accountAndSecurity";
    public static String securityVerification = "user/securityVerification";
    public static String editUserPassWord = "user/editUserPassWord";
    public static String phoneVerifyCode = "user/phoneVerifyCode";
    public static String editAccount = "user/editAccount";
    public static String editNoticeSwitch = "user/editNoticeSwitch";
    public static String importAccount = "user/importAccount";
    /**
     * Easy to confuse with verifyPhone, whose value is user/verifyPhone, phoneLoginVerify
     * (user/phoneLoginVerify) and orderPhoneVerify (order/orderPhoneVerify). These are four
     * distinct paths whose words differ only in order or prefix.
     */
    public static String phoneVerify = "user/phoneVerify";
    public static String necessary = "user/necessary";
    public static String  personage= "user/personage";
    /**
     * The path segment is myInfo; update appears only in the field name.
     */
    public static String updateMyInfo = "user/myInfo";                                                       //修改个人信息
    public static String upPhotograph = "user/photograph";                                                     // 上传头像
    public static String userPassWordCode = "user/userPassWordCode";                                             //忘记密码短信接口
    public static String shopCategory = "user/shopCategory";
    public static String userBothInfo = "user/bothInfo";
    /**
     * The value keeps the capital A of the field name, as does user/AgentInfo held by the
     * lowercase agentInfo field.
     */
    public static String AgentEnroll = "user/AgentEnroll";
    public static String Credits = "user/credits";
    public static String myIntegral = "user/myIntegral";
    public static String promoters = "user/promoters";
    public static String profitDetails = "user/profitDetails";
    public static String invitationRecord = "user/invitationRecord";
    public static String standardProduct = "user/standard/product";
    public static String userBuyList = "user/buy/list";
    public static String visitorDetails = "user/visitorDetails";
    public static String insertReport = "user/insertReport";
    /**
     * Switches from the user prefix to order, though it sits among user paths.
     */
    public static String orderList = "order/orderList";//交易订单列表
    public static String orderDetail = "order/orderDetails";//交易订单详情
    /**
     * The field name is just calls while the segment is recentCalls. recentCallNum further down is
     * a separate msg path.
     */
    public static String calls = "msg/recentCalls";
    public static String communityTypeList = "community/typeList";
    public static String communityDetails = "community/details";                                  // 名录详情
    public static String communityEvaluate = "community/communityEvaluate";                                    // 一级评论
    /**
     * Pairs with secondLvCommentList on the next line. The two differ only in the first word of
     * the segment.
     */
    public static String rootLvCommentList = "community/rootLvCommentList";
    public static String secondLvCommentList = "community/secondLvCommentList";                               // 二级评论列表
    public static String commentGood = "community/commentGood";                                               //评论点赞
    public static String communityEvaluateReply = "community/evaluateReply";                                        // 二级评论
    public static String communityLike = "community/communityLike";                                          // 名录点赞
    public static String communityOtherList = "community/otherList";
    public static String communityAttentionList = "community/attentionList";
    public static String userAttentionList = "community/userAttentionList";
    public static String supplyVideo = "community/supplyVideo";
    public static String supplyVideoId = "community/supplyVideoId";
    public static String videoListByType = "community/videoListByType";
    public static String recomShortVideo = "community/recomShortVideo";
    public static String videoReport = "community/videoReport";
    public static String reportList = "community/reportList";
    public static String dislikeShort = "community/dislikeShort";
    /**
     * The value is shortVideo/list, while the next field's value is shortVideoId/list. These two
     * first segments differ, even though the existing comments on both lines read the same.
     */
    public static String shortVideo = "shortVideo/list";          //首页轮播视频列表
    public static String shortVideoId = "shortVideoId/list";          //首页轮播视频列表
    public static String playPercentage = "shortVideo/playPercentage";          // 播放时间数量
    /**
     * Starts three fields using the svideo prefix, each with two segments after it, distinct from
     * the shortVideo and community video paths above.
     */
    public static String svideoAttentionList = "svideo/attention/list";
    public static String svideoByUserid = "svideo/by/userid";
    public static String svideoTopicInfo = "svideo/topicinfo";
    /**
     * The field name adds an e after the segment userRealNames; the value keeps the segment as
     * written.
     */
    public static String userRealNamese = "user/userRealNames";
    public static String mainProductionArea = "corebiz/mainProductionArea";//选择区域
    public static String storeDetails = "user/store/details";//店铺详情
    public static String informationList = "information/list";//推荐信息
    public static String informationTypelist = "information/typelist";//信息分类列表
    public static String informationDetails = "information/details";//推荐信息详情
    /**
     * The only value under the expo prefix.
     */
    public static String expoDetails = "expo/details";
    public static String mainAreaPrice = "corebiz/mainAreaPrice";//主要区域价格
    public static String dynamicType="community/dynamicType";     // 动态分类
    public static String communityDynamicAll="community/communityDynamicAll";     // 分类获取动态
    public static String communityRecommendList = "community/recommendList";       // 推荐动态接口
    public static String userFollowList = "user/followList";
    public static String userSignIn = "user/userSignIn";
    public static String userIntegrity = "user/integrity";
    /**
     * The path is under auth with the segment cancelToken; loginOut appears only in the field
     * name.
     */
    public static String loginOut = "auth/cancelToken";//退出登录
    public static String deleteCommunityDynamic = "community/communityDynamicDel";      // 删除
    public static String deleteCommunityEvaluate = "community/communityEvaluateDel";      // 删除
    /**
     * Distinct from userOnLineStatus further down, which is a separate user path.
     */
    public static String  userIsLine = "user/isLine";          //查询是否在线
    /**
     * The only value under the im prefix.
     */
    public static String imlimit = "im/limit";
    /**
     * Starts the address group. user/address, held by selectaddress, is itself a path and also the
     * leading part of the add, edit, del and default values.
     */
    public static String addressadd = "user/address/add";
    public static String addressedit = "user/address/edit";
    public static String selectaddress = "user/address";
    public static String addressdel = "user/address/del";
    public static String addressdefault = "user/address/default";//设置默认地址
    public static String paySucceed = "pay/paySucceed";          // 查询App支付结果
    /**
     * The bank prefix is shared with bankCard, bankCard4c, bankAddress, bankUnBind and
     * bankCardInfo. bindBankNo sits under pay, not bank.
     */
    public static String bankCardList = "bank/cardList";          // 我的银行卡列表
    public static String bankAddress = "bank/bankAddress";
    public static String bankUnBind = "bank/unBind";
    public static String payTypeList = "order/payTypeList";          // 列表支付方式
    /**
     * Uses the pay prefix even though the name is about binding a bank number.
     */
    public static String bindBankNo = "pay/bindBankNo";
    public static String communityHeadlineList = "community/headlineList";                               //名录头条

    public static String orderPhoneVerify = "order/orderPhoneVerify";//非创始人修改手机啊验证
    public static String randomOrderNumber = "order/randomOrderNumber";
    public static String payRemittance = "pay/remittance";
    /**
     * The path segment is insertCommunityDynamic; publish appears only in the field name.
     */
    public static String publishDynamic = "community/insertCommunityDynamic";                                //发布动态
    public static String bindingVerify = "user/bindingVerify";          // 获取绑定银行卡验证码
    public static String bankCard = "bank/bankCard";          // 绑定银行卡
    /**
     * Differs from the bankCard value on the line above only by the trailing 4c.
     */
    public static String bankCard4c = "bank/bankCard4c";          // 绑定银行卡
    public static String myTourist = "user/myTourist";          // 三方登录绑定
    public static String phoneLoginVerify = "user/phoneLoginVerify";          // 验证手机号
    public static String confirmPhone = "user/confirmPhone";          // 提交绑定手机号
    /**
     * The login paths here use the auth prefix, while the binding, verification and sendSmsCode
     * paths around them use user.
     */
    public static String oneClickLogin = "auth/oneClickLogin";          // 一键登录
    public static String phoneLogin = "auth/phoneLogin";          // 手机号登录
    public static String  sendSmsCode= "user/sendSmsCode";          //验证码发送
    public static String passWordLogin = "auth/passWordLogin";          // 账号密码登录
    public static String wechatLogin= "auth/wechatLogin";          // 微信登录
    public static String accountPassWordLogin= "auth/accountPassWordLogin";          // 账号设置登录
    public static String oneClickBinDing= "user/oneClickBinDing";          // 一键绑定
    public static String userProfit= "user/userProfit";          // 收益页面
    public static String personInfo= "user/personInfo";          // 用户个人信息
    /**
     * Three segments under pay/user, shared with userWallet, userWalletRecord and withDrawDeposit
     * further down.
     */
    public static String walletRecharge= "pay/user/walletRecharge";
    public static String userShareInfo = "user/shareInfo";          // 海报分享
    public static String shareCallback = "user/shareCallback";          // 分享成功调用此接口
    public static String getShareInfo = "user/getShareInfo";
    public static String userStatus = "user/status";          // 获取用户权限
    public static String userAdderessBook = "user/userAdderessBook";          // 获取用户通讯录
    public static String userShopPhone = "user/userShopPhone";
    /**
     * The path segment is msgToalTwo, with a Two the field name does not carry.
     */
    public static String userMsgToal = "user/msgToalTwo";          // 获取用户未读消息数量
    public static String  userReadMsg= "user/readMsg";          // 消息读取
    public static String userWallet = "pay/user/wallet";          // 查询用户钱包余额
    /**
     * The only value under the member prefix.
     */
    public static String  userVipArticle= "member/userVipArticle";          // 文章显示
    public static String  userInstallCanal= "user/installCanal";          // 渠道存储下载成功信息
    /**
     * Starts the service-prefixed group. Each value there is two segments, and serviceMainProduct
     * further down uses the same prefix.
     */
    public static String signIn = "service/signIn";          //排队接口
    public static String signBoard = "service/signBoard";      //服务排队叫号接口
    public static String serviceStatus = "service/status";      //服务排队加入时获取排队状态
    public static String submitApplyFpr = "service/submitApplyFpr";      //提交排队
    public static String sjtPicture = "service/sjtPicture";      //大屏收集的名片存储
    public static String serviceVerifyApplyFor = "service/serviceVerifyApplyFor";      //提交核销信息
    public static String serviceVerifyList= "service/serviceVerifyList";
    /**
     * Uses message, not the msg prefix of the other message paths.
     */
    public static String invitation = "message/invitation";
    /**
     * The first segment is bizcore, the only such value, and differs from corebiz used by
     * recUserProductList on the next line.
     */
    public static String nurseryStockListByLC = "bizcore/nurseryStockListByLC";
    public static String recUserProductList = "corebiz/recUserProductList";
    public static String addFieldVideo = "user/addFieldVideo";          // 增加视频接口
    public static String recentCallNum = "msg/recentCallNum";          // 混合通话接口
    public static String myVisitor = "user/myVisitor";
    public static String businessStaff = "corebiz/businessStaff";
    public static String businessStaffLower = "corebiz/businessStaffLower";

    // 落地页
    public static String mapLookingForSesdings = "baidu/mapLookingForSesdings";          // 百度地图
    /**
     * Two segments under the same prefix as the map path above. serviceMainProduct on the next
     * line switches back to service.
     */
    public static String plantDetect = "baidu/plantDetect";          // 百度识别病虫害
    public static String serviceMainProduct = "service/mainProduct";

    // 省钱返现
    public static String historySearch="corebiz/historySearch";     // 搜索记录列表
    /**
     * historySearch above is under corebiz while this and historyInsert are under user, so the
     * history paths are split across two prefixes.
     */
    public static String searchHistoryAdd = "user/searchHistoryAdd";
    public static String labelAdd = "user/label/add";     // 保存
    /**
     * followUser, checkAttention and cancelFollow below all use the user prefix. userFollowList
     * earlier holds user/followList.
     */
    public static String followUser = "user/followUser";
    public static String userCheckAttention = "user/checkAttention";
    public static String labelPopup ="user/label/popup";     // 保存
    public static String footInsert = "user/footInsert";
    public static String contactList = "user/contactList";     // 保存
    public static String historyInsert = "user/historyInsert";
    public static String  footSelect= "user/footSelect";    //浏览列表
    /**
     * Pairs with getUserSupplyPhone on the next line. The field names add get while the segments
     * are userBuyPhone and userSupplyPhone.
     */
    public static String  getUserBuyPhone= "user/userBuyPhone";    //联系人详情
    public static String  getUserSupplyPhone= "user/userSupplyPhone";    //联系人详情
    /**
     * Three segments, user/cusservice/popup, unlike the two-segment user paths around it.
     */
    public static String  cusservicePopup= "user/cusservice/popup";
    public static String  userOnLineStatus= "user/userOnLineStatus";    //店铺在线状态
    public static String  cancelFollow= "user/cancelFollow";    //取消关注状态

    public static String userProductParam  ="user/productParam";
    public static String replacePublishOrder = "user/replacePublishOrder" ;
    public static String agentInfo = "user/AgentInfo";
    /**
     * A field despite the capitalised name. Its value uses the lowercase certificateStatus
     * segment.
     */
    public static String CertificateStatus = "user/certificateStatus";

    public static String orderMmtRefundDetails ="order/mmtRefundDetails";
    /**
     * The field name and the path share the segment spelled extrasDetauled, so both must be
     * written that way to match.
     */
    public static String orderExtrasDetauled ="order/extrasDetauled";
    public static String appealOrder ="order/appealOrder";
    public static String disputeOrder = "order/disputeOrder";
    public static String refundOrder = "order/refundOrder";
    public static String extrasOrder = "order/extrasOrder";
    public static String orderBankInfo ="order/bankInfo";
    /**
     * Among order paths but under the user prefix. newUserSignIn further down is a separate user
     * path.
     */
    public static String newUserSignInFlop ="user/newUserSignInFlop";
    public static String agreementOrder ="order/agreementOrder";
    public static String vatBankInfo ="order/vatBankInfo";
    /**
     * The segment is payMentOrder with the capital M, under the pay prefix.
     */
    public static String payMentOrder ="pay/payMentOrder";
//  下单与支付 订单管理

    public static String  applyRefund ="pay/applyRefund";//申请退款保证金
    /**
     * The field name is payInfo while the segment is a single combined word naming the payment
     * channels.
     */
    public static String  payInfo ="pay/wechatAlipayApplePay";//支付宝/微信 /ApplePay 支付信息
    public static String  buyNow = "order/buyNow";
    /**
     * Differs from buyNow on the line above only by the go at the start of the segment.
     */
    public static String  goBuyNow = "order/goBuyNow";
    public static String  cancelOrder ="order/cancelOrder";//取消订单
    public static String  confirmOrder ="order/confirmOrder";//确认下单
    public static String  confirmReceiptGoods ="order/confirmReceiptGoods";//确认收货
    /**
     * Three segments, user/me/evaluate. otherEvaluate on the next line swaps me for other.
     */
    public static String  getIEvaluate ="user/me/evaluate";
    public static String  otherEvaluate ="user/other/evaluate";
    public static String  confirmSendGoods ="order/confirmSendGoods";//发货
    public static String  commentOrder ="order/commentOrder";//评论


    public static String  userWalletRecord ="pay/user/record";//查询记录
    public static String  withDrawDeposit ="pay/user/withdrawDeposit";//钱包提现
    /**
     * Under pay, not order, like applyRefund above.
     */
    public static String  cancelRefundGuarantee = "pay/cancelRefundGuarantee";


//    bank
    public static String  bankCardInfo ="bank/cardInfo";//查询银行卡号

    /**
     * Distinct from newUserSignInFlop in the order group and from userSignIn, held by
     * user/userSignIn.
     */
    public static String newUserSignIn="user/newUserSignIn";//新用户登录送积分
    public static String vipPrivilege = "user/vipPrivilege";//权限
    /**
     * The only value under the vip prefix. The segment is spelled idCrad, as in the field name.
     */
    public static String vipIdCrad = "vip/idCrad";
    public static String fiftyCard = "user/fiftyCard";     //发送短信

    // 看货
    public static String applyForSeeGoods = "seegoods/applyForSeeGoods";
    /**
     * The seegoods group: every value from here through seeGoodsList uses the lowercase seegoods
     * prefix and a single segment after it.
     */
    public static String cancelApplication = "seegoods/cancelApplication";
    public static String cancelReservation = "seegoods/cancelReservation";
    public static String cancelTransaction = "seegoods/cancelTransaction";
    public static String compensation = "seegoods/compensation";
    public static String compensationDetails = "seegoods/compensationDetails";
    public static String confirmCompleted = "seegoods/confirmCompleted";
    public static String consentSeeGoods = "seegoods/consentSeeGoods";
    public static String payEarnestMoney = "seegoods/payEarnestMoney";
    public static String seeGoodsDetails = "seegoods/seeGoodsDetails";
    public static String seeGoodsList = "seegoods/seeGoodsList";
    /**
     * The prefix is written seeGoods with a capital G, unlike the lowercase seegoods of the lines
     * above, so a case-sensitive search for seegoods/ will not find this value.
     */
    public static String seeGoodsRefund = "seeGoods/refund";
}
