/*
 * Keeps the app's small persistent settings and cached strings in one private SharedPreferences
 * file, reached through a lazily created singleton. Every typed setter goes through saveParam,
 * which picks the editor call from the runtime class of the value and applies the change without
 * waiting for disk. Every getter goes through getParam, where the class of the default value picks
 * the typed read. Some keys are built at call time by appending a chat session id or the current
 * user id to a base key, so one base name covers many entries. saveUserData and clearUserData
 * write a group of login-related keys together, including a JSON string that holds the token and
 * random key.
 */
package com.valvator.hht.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.valvator.hht.model.UserData;
import com.valvator.hht.util.Constants;
import com.valvator.hht.util.ContextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor is private, so init is the only place an instance is made; callers reach it
 * through getInstance.
 */
public class PreferencesManager {
	

    /**
     * The single shared instance. It is assigned only inside the synchronized init, so two threads
     * racing on the first getInstance still produce one manager.
     */
    private static PreferencesManager preferencesHelper;
    /**
     * Opened once in the constructor and used for every read. Since getParam reads straight from
     * it, a value applied by saveParam is visible to later reads in the same process.
     */
    private SharedPreferences preferences = null;
    // 更新app name
    private final String UPDATA_APP_NAME = "updata_app_name";
    // 用户头像
    private final String AVATAR = "avatar";
    // sign
    private final String SIGN = "chat_sig";
    // 用户ID
    private final String USER_ID = "user_id";
    // 程序是否打开过
    private final String OPEN_DAY = "open_day";
    /**
     * Read by getToken, which defaults to the no-login token constant. saveUserData does not write
     * this key; it stores the login token only inside the JSON under LOGIN_RANDOMKEY.
     */
    private final String TOKEN = "login_user_token";
    private final String SEACH_LIST = "search_list";
    // 经度
    private final String LONGITUDE = "longitude";
    // 纬度
    private final String LATITUDE = "latitude";

    private final String IS_FIRST_CHAT = "isFirstchat";

    // 登录成功跳转
    private final String IS_FIRST_LOAD = "isFirstLoad";
    // 社区type
    private final String COMMUNITY_TYPE = "community_type";
    // 动态type
    private final String DYNAL_TYPE = "dynal_type";
    // 是否推荐
    private final String COMMUNITY_RECOMMEND = "community_recommend";
    // 首页定制广告List
    private final String HOME_ADV_URLDATA = "homeAdvUrl";
    // 首页定制热销List
    private final String HOME_HOT_URL_DATA = "homeHotUrl";
    private final String HOME_SUPPLY_URL_DATA = "homeSupplyUrl";
    private final String HOME_BUY_URL_DATA = "homeBuyUrl";
    // 字典版本
    private final String DICT_VERSION = "dict_version";
    // 字典数据
    private final String DICT_DATAS = "dict_datas";
    //token
    private final String SECURITY_TOKEN = "security_Token";
    //ID
    private final String ACCESSKEY_ID = "accessKey_Id";
    //SECRET
    private final String ACCESSKEY_SECRET = "accessKey_Secret";
    
    private final String PHONE = "phone";
    //查询关联用户phone
    private final String BANPHONE = "ban_phone";

    private final String IMEI = "imei";
    //是否第一次读取通讯录数据
    private final String READCONTACTS = "READCONTACTS";
    //用户信息
    private final String USER_DATA = "user_data";
    private final String INSTALL_FIRST = "install_first";

    private final String UNION_ID = "union_id";
    private final String REFRESH_TOKEN = "refresh_Token";
    private final String LOCAL_ADDRESS = "Local_Address";
    private final String CHAR_UNREAD = "char_unread";
    /**
     * Holds a JSON object string with "token" and "randomKey" fields, written by saveUserData,
     * clearUserData and setLoginAndRandomkey.
     */
    private final String LOGIN_RANDOMKEY = "user_login_randomkey";
    //直播条数
    private final String LIVE_GUIDE = "live_guide";
    //是否听商品测讲解
    private final String LIVE_PRODUCT = "live_product";
    //视频ID
    private final String LIVE_VIDEOID = "live_videoid";
    //视频播放时间
    private final String LIVE_VIDEOID_PLAY = "live_videoid_play";
    //视频重新请求时间
    private final String LiVE_VIDEOID_TIME = "live_videoid_time";
    //刷新tonken时间
    private final String TOKEN_REFRESH_TIME = "token_refresh_time";
    //今天是否打开app
    private final String OPEN_APP_DAYTIME = "open_app_daytime";
    //第一次打开app
    private final String OPEN_APP_FIRSTTIME = "open_app_firsttime";
    //某一天第一次请求VID时间
    private final String REQUEST_VID_DAYTIME = "request_vid_daytime";
    //某一天打开APP次数
    private final String OPEN_APP_DAYCOUNT = "open_app_daycount";
    //播发分享摁钮
    private final String OPEN_SHARE_MIAO = "open_share_miao";
    //首页提示上传通讯录，∂时间间隔
    private final String INPUT_MMT_PHONE_DAY = "input_mmt_phone_day";
    //首页提示上传通讯录, 失败.再次提示^
    private final String INPUT_MMT_PHONE = "input_mmt_phone_time";
    //提示上传手机内容
    private final String INPUT_MMT_PHONE_CONTENT = "input_mmt_phone_content";
    //首页提示上传通讯录, 成功,一天上传一次
    private final String UPLOAD_MMT_INFO = "upload_mmt_info";
    //跑马灯
    private final String FUNCTION_DATA = "function_data";
    //首页banner图
    private final String NEWADVBANNER_DATA = "new_adv_banner_data";
    // 首页供求
    private final String NEWHOMESUPPLY_DATA = "new_home_supply_data";
    // 我要买
    private final String HOMEBUY_DATA = "home_buy_data";
    // 系统消息列表
    private final String MSG_CENTER_DATA = "msg_center_data";
    // 客户端生成通知 ID
    private final String LAST_NOTIFICATIONID = "last_notificationId";
    // 打开app提醒开启通知
    private final String OPEN_APP_NOTICE = "open_app_notice";
    //猫友圈LYL
    private final String CHAT_LYL_DATA = "chat_lyl_data";
    //我的模块相关初始化
    private final String MINE_NECESSARY = "mine_necessary";
    //阅读一键触达反馈
    private final String RUSH_SUPPLY_ONEKEY = "rush_supply_onekey";
    //供货消息已读过的ID于
    private final String READ_SUPPLY_IDLIST = "read_supply_idlist";
    //同意用户协议
    private final String AGREEMENT_AGREE = "agreement_agree";
    //商家回复消息提醒
    private final String MIAO_SHOP_WELCOME = "miao_shop_welcome";
    //是否开启通知栏
    private final String OPEN_NOTICE_RESIDENT = "open_notice_resident";
    //是否开启声音
    private final String OPEN_NOTICE_SOUND = "open_notice_sound";
    // 消息标未读
    private final String CHAT_ALL_READ = "chat_all_read";
    //APP安装首次打开
    private final String FIRST_OPEN_APP = "first_open_app";
    //风险提示更新时间
    private final String RISK_REMIND = "risk_remind";
    //通知栏管理已取消
    private final String PERMISSION_CANCEL_TIME = "permission_cancel_time";
    //单聊风险提示更新时间
    private final String CHAT_RISK_REMIND_TIME = "chat_risk_remind_time";
    //云猫担保自动应答
    private final String CHAT_GUARANTEE_TIME = "chat_guarantee_time";
    //单聊风险提示ID
    private final String CHAT_RISK_REMIND_ID = "chat_risk_remind_Id";
    //商家机器人
    private final String BUSINESS_STAFF = "business_staff";
    //商家机器人
    private final String BUSINESS_STAFF_TIME = "business_staff_time";

    private final String APPCTRL_AREA_LIST = "appctrl_area_list";

    private final String APPCTRL_AREA_LIST_VERSION = "appctrl_area_list_address_version";

    // 第一次打开app recent contact
    private final String FIRST_OPEN_RECENT_CONTACT = "first_open_recent_contact";

    // 用户是登錄
    private final String LOGIN_PAST = "login_past";

    private final String FIRST_SHOW_REGISTER_DIALOG = "first_show_register_dialog";

    private final String FIRST_SHOW_INTEGRITY_TIME = "first_show_integrity_time";

    //第一天第一次打开app
    private final String OPEN_APP_DAY_COUNT = "open_app_day_count";

    private final String OPEN_APP_DAY_TIME = "open_app_day_time";

    private final String LOGIN_APP_DAY_TIME = "login_app_day_time";

    private final String FIRST_SHOW_MEMBERS_TIME = "first_show_members_time";
    //常用语切入前台包含新增常用语
    private final String CHAT_QUICK = "chat_quick";
    //第一次添加常用语
    private final String CHAT_QUICK_FIRST = "chat_quick_first";
    //邀请评价提示时间
    private final String CHAT_SERVICE_EVALUATION = "chat_service_evaluation";

    private final String CHAT_SERVICE_EVALUATION_ClOSE = "chat_service_evaluation_close";

    private final String INSTALL_APP_TIME = "install_app_time";
    // 是否正式环境
    private final String IS_FORMAL_ENVIRONMENT = "is_formal_environment";

    /**
     * Creates the instance only on the first call. Later calls, whatever context they pass, leave
     * the existing instance and its file handle as they are. Being static synchronized, the null
     * check and the creation run as one step.
     */
    public static synchronized void init(Context context) {
        if (null == preferencesHelper) {
            preferencesHelper = new PreferencesManager(context);
        }
    }

    /**
     * Callers need not call init themselves, because each call passes the application context from
     * ContextUtils to init, which does nothing once the instance exists. The exception fires only
     * if the instance is still null after that.
     */
    public static PreferencesManager getInstance() {
        init(ContextUtils.getAppContext());
        if (null == preferencesHelper) {
            throw new RuntimeException("please init first!");
        }
        return preferencesHelper;
    }


    /**
     * Name of the single preferences file that holds every key in this class; private mode limits
     * access to this app.
     */
    private static final String PREFERENCE_NAME = "maowo";

    /**
     * Editor used by saveParam. It is set to null after each apply and fetched again on the next
     * save, so every save commits through a fresh editor.
     */
    private SharedPreferences.Editor editor = null;

    private PreferencesManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Write a key-value pair to the preferences. {@link String}, {@link Integer}, {@link Boolean},
     * {@link Float} and {@link Long} values are stored directly; any other value is serialized and
     * stored as a Base64 string.
     *
     * @param key
     * @param value
     */
    public synchronized void saveParam(String key, Object value) {
        //如果value==null，不存储此key
        if (value != null) {
            // Because the editor is nulled after each earlier save, a new one is normally fetched
            // here. A null value skips the whole block, so passing null never clears a key; that
            // is why clearUserData writes empty strings and defaults instead.
            if (editor == null) {
                editor = preferences.edit();
            }
            // The simple class name picks the editor method. String and the boxed types are final
            // classes, so a match means the value is exactly that type. Primitive arguments are
            // autoboxed first: setAgreementAgree(true) lands in the Boolean branch, and
            // setBusinessStaffTime(5) in the Long branch because its parameter is long.
            String type = value.getClass().getSimpleName();
            if ("String".equals(type)) {
                editor.putString(key, (String) value);
            } else if ("Integer".equals(type)) {
                editor.putInt(key, (Integer) value);
            } else if ("Boolean".equals(type)) {
                editor.putBoolean(key, (Boolean) value);
            } else if ("Float".equals(type)) {
                editor.putFloat(key, (Float) value);
            } else if ("Long".equals(type)) {
                editor.putLong(key, (Long) value);
            } else {
                // Any other type is serialized in memory with Java serialization and stored as a
                // Base64 string under the key. It therefore occupies a String slot, and reading it
                // with a String default returns the Base64 text.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream oos = null;
                try {
                    oos = new ObjectOutputStream(baos);
                    oos.writeObject(value);
                    // 将Serializable对象转换成byte数组，并将其进行base64编码
                    String objectStr = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                    editor.putString(key, objectStr);

                    Log.d(getClass().getSimpleName(), "save object success");
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(getClass().getSimpleName(), "save object error");
                }

            }
            // apply updates the in-memory map at once and persists to disk in the background, so
            // this method returns without waiting for file I/O.
            editor.apply();
            editor = null;
        }
    }

    /**
     * Return a value associate with the key. The type of the default value selects the type that is read.
     *
     * @param key
     * @param defaultValue
     * @return A value associate with the specific key stored previously, or null for an unsupported type.
     */
    public Object getParam(String key, Object defaultValue) {
        // The class of the default value chooses the typed getter, so the default must be non-null
        // and of the type the key was saved with. SharedPreferences throws ClassCastException when
        // the stored type differs, for example when a key saved from a String is read with an int
        // default.
        String type = defaultValue.getClass().getSimpleName();
        if ("String".equals(type)) {
            return preferences.getString(key, (String) defaultValue);
        } else if ("Integer".equals(type)) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if ("Boolean".equals(type)) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if ("Float".equals(type)) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if ("Long".equals(type)) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        // Reached when the default is of any other type; the caller then gets null rather than the
        // stored value.
        return null;
    }

    public String getSign() {
        // Returns an empty string until a sign has been stored.
        return (String) getParam(SIGN, "");
    }

    public void setSign(String sign) {
        saveParam(SIGN, sign);
    }

    // 程序是否打开过
    public String getOpenDay() {
        return (String) getParam(OPEN_DAY, "");
    }

    public void setOpenDay(String openDay) {
        saveParam(OPEN_DAY, openDay);
    }

    /**
     * Until setToken runs, this returns Constants.DEFAULT_NOLOGIN_TOKEN rather than an empty
     * string.
     */
    public String getToken() {
        return (String) getParam(TOKEN, Constants.DEFAULT_NOLOGIN_TOKEN);
    }

    public void setToken(String token) {
        saveParam(TOKEN, token);
    }

    public String getSeachList() {
        return (String) getParam(SEACH_LIST, "");
    }

    public void setSeachList(String seachList) {
        saveParam(SEACH_LIST, seachList);
    }

    /**
     * Any stored value containing a minus sign is replaced by "0" before returning. For example,
     * "-33.87" reads as "0" while "33.87" comes back unchanged; an unset key also gives "0".
     */
    public String getLatitude() {
        String laitude = (String) getParam(LATITUDE, "0");
        if (laitude.contains("-")) {
            laitude = "0";
        }
        return laitude;
    }

    /**
     * Stores the string as given, minus sign included; the replacement by "0" happens only when
     * getLatitude reads it.
     */
    public void setLatitude(String laitude) {
        saveParam(LATITUDE, laitude);
    }

    /**
     * Same rule as getLatitude: "-122.4" reads as "0", and "121.47" is returned as stored.
     */
    public String getLongitude() {
        String longitude = (String) getParam(LONGITUDE, "0");
        if (longitude.contains("-")) {
            longitude = "0";
        }
        return longitude;
    }

    public void setLongitude(String longitude) {
        saveParam(LONGITUDE, longitude);
    }

    /**
     * 取得token
     *
     * @return
     */
    public String getSecurityToken() {
        return (String) getParam(SECURITY_TOKEN, "");
    }

    public void setSecurityToken(String token) {
        saveParam(SECURITY_TOKEN, token);
    }

    /**
     * 取得ID
     *
     * @return
     */
    public String getAccessKeyId() {
        return (String) getParam(ACCESSKEY_ID, "");
    }

    public void setAccessKeyId(String id) {
        saveParam(ACCESSKEY_ID, id);

    }

    /**
     * 取得SECRET
     *
     * @return
     */
    public String getAccessKeySecret() {
        // The default here is "0", while the id and security token default to "". A check for an
        // unset secret must therefore compare against "0".
        return (String) getParam(ACCESSKEY_SECRET, "0");
    }

    public void setAccessKeySecret(String Secret) {
        saveParam(ACCESSKEY_SECRET, Secret);

    }

    /**
     * 获得手机号
     *
     * @return
     */
    public String getPhone() {
        // Defaults to "0" when no phone was saved, whereas getBanPhone defaults to "".
        return (String) getParam(PHONE, "0");

    }

    public void setPhone(String phone) {
        saveParam(PHONE, phone);

    }

    /**
     * 查询关联用户phone
     *
     * @return
     */
    public String getBanPhone() {
        return (String) getParam(BANPHONE, "");

    }

    public void setBanPhone(String phone) {
        saveParam(BANPHONE, phone);

    }

    /**
     * 获得IMEI
     *
     * @return
     */
    public String getImei() {
        // Like getPhone, an unset key reads as "0", not as an empty string.
        return (String) getParam(IMEI, "0");

    }

    public void setImei(String imei) {
        saveParam(IMEI, imei);

    }
    /**
     * 是否同意用户协议
     * @return
     */
    public boolean getAgreementAgree() {
        // The cast unboxes the Boolean from getParam. An unset key reads false, so the agreement
        // counts as not accepted until setAgreementAgree(true) is called.
        return (boolean) getParam(AGREEMENT_AGREE, false);
    }


    public void setAgreementAgree(boolean is) {
        saveParam(AGREEMENT_AGREE, is);
    }

    /**
     * 是否是正式版
     *
     *
     */
    public boolean isFormal() {
        // An unset key reads true, so the formal environment is assumed until setIsFormal(false)
        // stores otherwise.
        return (boolean) getParam(IS_FORMAL_ENVIRONMENT, true);
    }


    public void setIsFormal(boolean isFormal) {
        saveParam(IS_FORMAL_ENVIRONMENT, isFormal);
    }

    // 登录成功跳转
    public boolean getIsFirstLoad() {
        // Like the other first-time flags in this class, this defaults to true and reports true
        // until something stores false.
        return (boolean) getParam(IS_FIRST_LOAD, true);
    }

    public void setIsFirstLoad(boolean is) {
        saveParam(IS_FIRST_LOAD, is);
    }

    // 第一次买卖信息消息提示
    public boolean getIsFirstChat() {
        return (boolean) getParam(IS_FIRST_CHAT, true);
    }

    public void setIsFirstChat(boolean is) {
        saveParam(IS_FIRST_CHAT, is);
    }

    // 是否第一次读取通讯录
    public boolean getIsFirstREADCONTACTS() {
        // Reads true on a fresh install; setIsFirstREADCONTACTS(false) is what turns it off.
        return (boolean) getParam(READCONTACTS, true);
    }

    public void setFirstOpenApp(boolean is) {
        saveParam(FIRST_OPEN_APP, is);
    }

    public boolean getFirstOpenApp() {
        return (boolean) getParam(FIRST_OPEN_APP, true);
    }

    public void setFirstShowRegisterDialog(boolean is) {
        saveParam(FIRST_SHOW_REGISTER_DIALOG, is);
    }

    public boolean getFirstShowRegisterDialog() {
        return (boolean) getParam(FIRST_SHOW_REGISTER_DIALOG, true);
    }

    public void setFirstShowIntegrityTime(long time) {
        saveParam(FIRST_SHOW_INTEGRITY_TIME, time);
    }

    public long getFirstShowIntegrityTime() {
        // Long.parseLong("0") yields the long 0, which autoboxes to Long, so getParam takes the
        // getLong path. A plain 0 would box to Integer and take getInt, which throws against a
        // value saved as long.
        return (long) getParam(FIRST_SHOW_INTEGRITY_TIME, Long.parseLong("0"));
    }

    public void setFirstShowMembersTime(long time) {
        saveParam(FIRST_SHOW_MEMBERS_TIME, time);
    }

    public long getFirstShowMembersTime() {
        return (long) getParam(FIRST_SHOW_MEMBERS_TIME, Long.parseLong("0"));
    }

    public void setFirstOpenMineShop(boolean is) {
        saveParam(MIAO_SHOP_WELCOME, is);
    }

    public boolean getFirstOpenMineShop() {
        // The flag reads true until setFirstOpenMineShop stores false under MIAO_SHOP_WELCOME.
        return (boolean) getParam(MIAO_SHOP_WELCOME, true);
    }

    public void setIsFirstREADCONTACTS(boolean is) {
        saveParam(READCONTACTS, is);
    }

    // 是否开启通知栏
    public boolean getOpenNoticeResident() {
        return (boolean) getParam(OPEN_NOTICE_RESIDENT, true);
    }

    public void setOpenNoticeResiden(boolean is) {
        saveParam(OPEN_NOTICE_RESIDENT, is);
    }

    // 是否开启声音
    public boolean getOpenNoticeSound() {
        return (boolean) getParam(OPEN_NOTICE_SOUND, true);
    }

    public void setOpenNoticeSound(boolean is) {
        saveParam(OPEN_NOTICE_SOUND, is);
    }

    // 社区Type
    public String getCommunityType() {
        // Community and dynamic types are stored as strings with an empty default, so an unset
        // type reads as "".
        return (String) getParam(COMMUNITY_TYPE, "");
    }

    public void setCommunityType(String Type) {
        saveParam(COMMUNITY_TYPE, Type);
    }

    // 动态Type
    public String getDynalType() {
        return (String) getParam(DYNAL_TYPE, "");
    }

    public void setDynalType(String type) {
        saveParam(DYNAL_TYPE, type);
    }

    // 是否推荐
    public String getCommunityRecommended() {
        return (String) getParam(COMMUNITY_RECOMMEND, "");
    }

    public void setCommunityRecommended(String recommend) {
        saveParam(COMMUNITY_RECOMMEND, recommend);
    }

    public boolean getInstallFirst() {
        return (boolean) getParam(INSTALL_FIRST, true);
    }

    public void setInstallFirst(boolean showFirst) {
        saveParam(INSTALL_FIRST, showFirst);
    }

    // 首页定制热点
    public void setHomeHotData(String data) {
        saveParam(HOME_HOT_URL_DATA, data);
    }

    public String getHomeHotData() {
        return (String) getParam(HOME_HOT_URL_DATA, "");
    }

    // 首页定制Buy
    public void setHomeBuyData(String data) {
        saveParam(HOME_BUY_URL_DATA, data);
    }

    public void setHomeSupplyData(String data) {
        saveParam(HOME_SUPPLY_URL_DATA, data);
    }

    public String getHomeSupplyData() {
        // Cached strings for the home page all default to "", so an empty result means nothing has
        // been cached yet.
        return (String) getParam(HOME_SUPPLY_URL_DATA, "");
    }

    // 首页定制广告
    public String getHomeAdvData() {
        return (String) getParam(HOME_ADV_URLDATA, "");
    }

    public void setHomeAdvData(String data) {
        saveParam(HOME_ADV_URLDATA, data);
    }

    // 字典数据
    public void setDictDatas(String data) {
        saveParam(DICT_DATAS, data);
    }

    // 字典版本
    public String getDictVersion() {
        // An unset dictionary version reads as "0" rather than "".
        return (String) getParam(DICT_VERSION, "0");
    }

    public void setDictVersion(String value) {
        saveParam(DICT_VERSION, value);
    }


    public void setLivePlayTime(String playTime) {
        saveParam(LIVE_VIDEOID_PLAY, playTime);
    }

    // 上公一次播放时间
    public String getLivePlayTime() {
        return (String) getParam(LIVE_VIDEOID_PLAY, "");
    }

    // 直播
    public int getLiveGuideData() {
        // The int default routes the read through getInt, so this key must be saved from an int,
        // as setLiveGuideData does.
        return (int) getParam(LIVE_GUIDE, 0);
    }

    public void setLiveGuideData(int num) {
        saveParam(LIVE_GUIDE, num);
    }

    // 通知栏ID
    public int getNotificationId() {
        // Returns 0 until setNotificationId stores a value.
        return (int) getParam(LAST_NOTIFICATIONID, 0);
    }

    public void setNotificationId(int notificationId) {
        saveParam(LAST_NOTIFICATIONID, notificationId);
    }

    // 打开提醒通知栏时间
    public void setOpenAppNoticeTime(Long time) {
        saveParam(OPEN_APP_NOTICE, time);
    }

    public Long getOpenAppNoticeTime() {
        // The primitive cast unboxes the Long from getParam, and the return boxes it again, so
        // callers get a non-null Long. An unset key gives 0.
        return (long) getParam(OPEN_APP_NOTICE, Long.parseLong("0"));
    }

    //安装时间
    public void setInstallAppTime(Long time) {
        saveParam(INSTALL_APP_TIME, time);
    }

    public Long getInstallAppTime() {
        return (long) getParam(INSTALL_APP_TIME, Long.parseLong("0"));
    }

    // 风险提示更新时间
    public void setRiskRemindTime(Long time) {
        saveParam(RISK_REMIND, time);
    }

    public Long getRiskRemindTime() {
        return (long) getParam(RISK_REMIND, Long.parseLong("0"));
    }

    // 通知栏管理已取消时间
    public void setPermissionCancelTime(Long time) {
        saveParam(PERMISSION_CANCEL_TIME, time);
    }

    public Long getPermissionCancelTime() {
        return (long) getParam(PERMISSION_CANCEL_TIME, Long.parseLong("0"));
    }

    // 单聊风险提示更新时间
    public void setChatRiskRemindTime(String sessionId, Long time) {
        // The key is the base name followed directly by the session id, so session "abc" uses
        // "chat_risk_remind_timeabc" and each chat session keeps its own time.
        saveParam(CHAT_RISK_REMIND_TIME + sessionId, time);
    }

    public Long getChatRiskRemindTime(String sessionId) {
        // Reads the per-session key built the same way as in setChatRiskRemindTime; a session that
        // was never set returns 0.
        return (long) getParam(CHAT_RISK_REMIND_TIME + sessionId, Long.parseLong("0"));
    }

    // 云猫担保自动应答
    public void setChatGuaranteeTime(String sessionId) {
        // Stores the boolean true under the session-suffixed key. Nothing in this class writes
        // false to it, so once set, getChatGuaranteeTime returns true for that session.
        saveParam(CHAT_GUARANTEE_TIME + sessionId, true);
    }

    public boolean getChatGuaranteeTime(String sessionId) {
        // A session with no stored entry reads false.
        return (boolean) getParam(CHAT_GUARANTEE_TIME + sessionId, false);
    }

    // 单聊风险提示次数
    public void setChatRiskRemindId(String sessionId, String count) {
        // The value is a string kept under the base key plus the session id, so each session's
        // entry is separate; unset sessions read "".
        saveParam(CHAT_RISK_REMIND_ID + sessionId, count);
    }

    public String getChatRiskRemindId(String sessionId) {
        return (String) getParam(CHAT_RISK_REMIND_ID + sessionId, "");
    }

    public void setBusinessStaff(String count) {
        saveParam(BUSINESS_STAFF, count);
    }

    public String getBusinessStaff() {
        return (String) getParam(BUSINESS_STAFF, "");
    }

    public void setBusinessStaffTime(long time) {
        saveParam(BUSINESS_STAFF_TIME, time);
    }

    public long getBusinessStaffTime() {
        return (long) getParam(BUSINESS_STAFF_TIME, Long.parseLong("0"));
    }

    public void setChatLylData(String sessionId, String fromIssue) {
        // Also keyed per session by appending the session id to the base key.
        saveParam(CHAT_LYL_DATA + sessionId, fromIssue);
    }

    public String getChatLylData(String sessionId) {
        return (String) getParam(CHAT_LYL_DATA + sessionId, "");
    }

    // 直播商品详情提醒
    public int getLiveProductData() {
        return (int) getParam(LIVE_PRODUCT, 0);
    }

    public void setLiveProductData(int num) {
        saveParam(LIVE_PRODUCT, num);
    }

    //更新app name
    public String getUpdataAppName() {
        return (String) getParam(UPDATA_APP_NAME, "");
    }

    public void setUpdataAppName(String value) {
        saveParam(UPDATA_APP_NAME, value);
    }

    //unionid
    public String getUnionid() {
        return (String) getParam(UNION_ID, "");
    }

    public void setUnionid(String value) {
        saveParam(UNION_ID, value);
    }
    //refresh_token
    public String getRefreshToken() {
        return (String) getParam(REFRESH_TOKEN, "");
    }

    public void setRefreshToken(String value) {
        saveParam(REFRESH_TOKEN, value);
    }
    //Localadress
    public String getLocalAdress() {
        return (String) getParam(LOCAL_ADDRESS, "");
    }

    public void setLocalAdress(String value) {
        saveParam(LOCAL_ADDRESS, value);
    }

    /**
     * 获得token,randomkey
     *
     * @return
     */
    public String getLoginAndRandomkey() {
        // When nothing is stored, this builds the logged-out JSON on the fly from the two
        // Constants defaults, for example {"token":..., "randomKey":...}, without saving it. Each
        // call rebuilds it until some value is stored.
        String loginAndRandomkey = (String) getParam(LOGIN_RANDOMKEY, "");
        if (TextUtils.isEmpty(loginAndRandomkey)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("token", Constants.DEFAULT_NOLOGIN_TOKEN);
                jsonObject.put("randomKey", Constants.DEFAULT_RANDOMKEY);
                loginAndRandomkey = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return loginAndRandomkey;
    }

    public void setLoginAndRandomkey(String value) {
        saveParam(LOGIN_RANDOMKEY, value);

    }

    /**
     * 保存用户数据
     *
     * @param userData
     */
    public void setUserData(String userData) {
        //1.存入缓存
        saveParam(USER_DATA, userData);
        // Every call, including clearUserData's call with an empty string, also sets LOGIN_PAST to
        // true.
        saveParam(LOGIN_PAST, true);
    }

    /**
     * 获取用户数据
     *
     * @return
     */
    public String getUserData() {

        return (String) getParam(USER_DATA, "");
    }

    public boolean getLoginPast() {

        // Reads false only when setUserData has never run on this install.
        return (boolean) getParam(LOGIN_PAST, false);
    }

    /**
     * 设置我的模块
     *
     * @param data
     */
    public void setMineNecessaryData(String data) {

        saveParam(MINE_NECESSARY, data);
    }

    /**
     * 获取我的模块
     *
     * @return
     */
    public String getMineNecessaryData() {

        return (String) getParam(MINE_NECESSARY, "");
    }

    // 头像
    public void setAvatar(String avatar) {
        saveParam(AVATAR, avatar);
    }

    public String getAvatar() {
        return (String) getParam(AVATAR, "");
    }

    // 用户Id
    public String getUserId() {
        // An unset id reads as Constants.DEFAULT_USERID, the same value clearUserData writes back.
        return (String) getParam(USER_ID, Constants.DEFAULT_USERID);
    }

    // 播放分享摁钮
    public void setShareMiao(String shareMiao) {
        saveParam(OPEN_SHARE_MIAO, shareMiao);
    }

    public String getShareMiao() {
        return (String) getParam(OPEN_SHARE_MIAO, "");
    }


    // 播放上传通讯录
    public void setUpLoadAppTime(String time) {
        saveParam(UPLOAD_MMT_INFO, time);
    }

    public String getUpLoadAppTime() {
        return (String) getParam(UPLOAD_MMT_INFO, "");
    }

    // 滚动消息
    public String getFunctionData() {
        return (String) getParam(FUNCTION_DATA, "");
    }

    public void setFunctionData(String data) {
        saveParam(FUNCTION_DATA, data);
    }


    // 首页banner图
    public String getNewAdvBannerData() {
        return (String) getParam(NEWADVBANNER_DATA, "");
    }

    public void setNewAdvBannerData(String data) {
        saveParam(NEWADVBANNER_DATA, data);
    }


    // 首页供货信息
    public String getNewHomeSupplyData() {
        return (String) getParam(NEWHOMESUPPLY_DATA, "");
    }

    public void setNewHomeSupplyData(String data) {
        saveParam(NEWHOMESUPPLY_DATA, data);
    }

    // 首页我要买
    public String getNewHomeBuyData() {
        return (String) getParam(HOMEBUY_DATA, "");
    }

    public void setNewHomeBuyData(String data) {
        saveParam(HOMEBUY_DATA, data);
    }


    // 获取系统消息列表
    public String getMsgCenterData() {
        // The key is suffixed with the current user id, so each account has its own cached list.
        // After clearUserData resets the id, reads use the default user's key, and entries for
        // earlier accounts remain in the file.
        return (String) getParam(MSG_CENTER_DATA + getUserId(), "");
    }

    public void setMsgCenterData(String data) {
        // Writes under the key for whichever user id is stored at the moment of the call.
        saveParam(MSG_CENTER_DATA + getUserId(), data);
    }

    // 首页提示上传通讯录, 失败.再次提示
    public void setMMTPhone(int phoneTime) {
        saveParam(INPUT_MMT_PHONE, phoneTime);
    }

    public int getMMTPhone() {
        // Stored as an int through putInt, so reads must keep the int default.
        return (int) getParam(INPUT_MMT_PHONE, 0);
    }

    // 首页提示上传通讯录, 提示上传手机内容
    public void setMMTPhoneContent(String content) {
        saveParam(INPUT_MMT_PHONE_CONTENT, content);
    }

    public String getMMTPhoneContent() {
        return (String) getParam(INPUT_MMT_PHONE_CONTENT, "");
    }

    // 首页提示上传通讯录, 间隔
    public void setMMTPhoneDay(long day) {
        saveParam(INPUT_MMT_PHONE_DAY, day);
    }

    public long getMMTPhoneDay() {
        // Long default, so this reads the long slot written by setMMTPhoneDay.
        return (long) getParam(INPUT_MMT_PHONE_DAY, Long.parseLong("0"));
    }

    // 用户Id
    public void setUserId(String userId) {
        saveParam(USER_ID, userId);
    }

    // 获得视频ID
    public String getVideoIdData() {
        return (String) getParam(LIVE_VIDEOID, "");
    }

    public void setVideoIdData(String videoId) {
        saveParam(LIVE_VIDEOID, videoId);
    }


    // 获取常用语db
    public String getChatQuick() {
        return (String) getParam(CHAT_QUICK, "");
    }

    public boolean getChatQuickFirst() {
        return (boolean) getParam(CHAT_QUICK_FIRST, true);
    }

    public String getServiceEvaluationTime() {
        return (String) getParam(CHAT_SERVICE_EVALUATION, "");
    }

    public void setServiceEvaluationTime(String time) {
        saveParam(CHAT_SERVICE_EVALUATION, time);
    }

    public String getServiceEvaluationCloseTime() {
        return (String) getParam(CHAT_SERVICE_EVALUATION_ClOSE, "");
    }

    public void setServiceEvaluationCloseTime(String time) {
        saveParam(CHAT_SERVICE_EVALUATION_ClOSE, time);
    }

    public void setChatQuickFirst(boolean first) {
        saveParam(CHAT_QUICK_FIRST, first);
    }

    // 新增常用语，以@分隔，最新的在前
    public void addChatQuick(String str) {
        // Prepends, so the newest phrase comes first: adding "hi" to an empty list stores "hi",
        // then adding "yo" stores "yo@hi". The phrase is not checked for "@" or for duplicates, so
        // adding "hi" twice gives "hi@hi".
        String chatQuick = getChatQuick();
        if (TextUtils.isEmpty(chatQuick)) {
            // On an empty list the phrase is stored alone, so no leading or trailing "@" appears.
            chatQuick = str + chatQuick;
        } else {
            chatQuick = str + "@" + chatQuick;
        }
        saveParam(CHAT_QUICK, chatQuick);
    }

    //删除常用语
    public void removeChatQuick(String str) {
        // Pattern.quote makes the phrase match literally, so "." or "*" in it carry no regex
        // meaning. replaceFirst removes only the leftmost match: removing "yo" from "yo@hi@yo"
        // gives "hi@yo".
        String chatQuick = getChatQuick();
        if (!TextUtils.isEmpty(chatQuick)) {
            if (chatQuick.contains("@")) {
                // When the list has several entries, the whole entry is removed with one "@" beside
                // it. For example, removing "yo" from "yo@hi" leaves "hi", and removing "hi" leaves
                // "yo"; "ahi" is not touched by removing "hi".
                chatQuick = chatQuick.replaceFirst("^" + Pattern.quote(str) + "@|@" + Pattern.quote(str) + "(?=@|$)", "");
            } else {
                // With a single entry, only the whole phrase is removed, so removing "hi" from "hi"
                // leaves "".
                chatQuick = chatQuick.replaceFirst("^" + Pattern.quote(str) + "$", "");
            }
        }
        // The list is written back even when it was empty or the phrase was absent; in those cases
        // the stored value is unchanged.
        saveParam(CHAT_QUICK, chatQuick);
    }


    // 获得系统指定视屏重新滚动时间
    public Long getVideoIdTime() {
        // Long default, so the value is read from the long slot filled by setVideoIdTime; an unset
        // key gives 0.
        return (long) getParam(LiVE_VIDEOID_TIME, Long.parseLong("0"));
    }

    public void setVideoIdTime(Long time) {
        saveParam(LiVE_VIDEOID_TIME, time);
    }

    // 获得刷新tonken时间
    public void setTokenRefreshTime(Long time) {
        saveParam(TOKEN_REFRESH_TIME, time);
    }

    public Long getTokenRefreshTime() {
        return (long) getParam(TOKEN_REFRESH_TIME, Long.parseLong("0"));
    }

    // 今天打开app时间
    public void setOpenAppDayTime(Long time) {
        saveParam(OPEN_APP_DAYTIME, time);
    }

    public Long getOpenAppDayTime() {
        return (long) getParam(OPEN_APP_DAYTIME, Long.parseLong("0"));
    }


    // 第一次打开app
    public void setOpenAppFristTime(Long time) {
        saveParam(OPEN_APP_FIRSTTIME, time);
    }

    public Long getOpenAppFristTime() {
        return (long) getParam(OPEN_APP_FIRSTTIME, Long.parseLong("0"));
    }

    // 首页一件触达时间
    public void setRushSupplyOneKeyTime(Long time) {
        saveParam(RUSH_SUPPLY_ONEKEY, time);
    }

    public Long getRushSupplyOneKeyTime() {
        return (long) getParam(RUSH_SUPPLY_ONEKEY, Long.parseLong("0"));
    }


    // 某一天第一次请求VID
    public void setRequestVidDayTime(Long time) {
        saveParam(REQUEST_VID_DAYTIME, time);
    }

    public Long getRequestVidDayTime() {
        return (long) getParam(REQUEST_VID_DAYTIME, Long.parseLong("0"));
    }

    // 某一天打开APP次数
    public void setOpenAppDayCount(int count) {
        saveParam(OPEN_APP_DAYCOUNT, count);
    }

    public int getOpenAppDayCount() {
        // An unset count reads 0; setOpenAppDayCount stores it as an int.
        return (int) getParam(OPEN_APP_DAYCOUNT, 0);
    }

    // 改变已读状态
    public void setChatAllRead(int count) {
        saveParam(CHAT_ALL_READ, count);
    }

    public int getChatAllRead() {
        return (int) getParam(CHAT_ALL_READ, 0);
    }

    // 消息未读个数
    public void setChatUnread(String unread) {
        saveParam(CHAR_UNREAD, unread);
    }

    public String getChatUnread() {
        return (String) getParam(CHAR_UNREAD, "");
    }

    // 供货消息已读过的ID于
    public void setReadSupplyIdList(String idList) {
        saveParam(READ_SUPPLY_IDLIST, idList);
    }

    public String getReadSupplyIdList() {
        // The id list is one stored string whose format is set by the caller; an unset key gives
        // "".
        return (String) getParam(READ_SUPPLY_IDLIST, "");
    }

    public void setAreaList(String areaList) {
        saveParam(APPCTRL_AREA_LIST, areaList);
    }

    public String getAreaList() {
        return (String) getParam(APPCTRL_AREA_LIST, "");
    }

    public void setAreaVersion(String areaVersion) {
        saveParam(APPCTRL_AREA_LIST_VERSION, areaVersion);
    }

    public String getAreaVersion() {
        return (String) getParam(APPCTRL_AREA_LIST_VERSION, "");
    }


    // 第一次打开最近联系人
    public void setOpenFirstRecentContact(boolean isOpen) {
        saveParam(FIRST_OPEN_RECENT_CONTACT, isOpen);
    }

    public boolean getOpenFirstRecentContact() {
        // A true default means the first open is assumed until setOpenFirstRecentContact(false) is
        // stored.
        return (boolean) getParam(FIRST_OPEN_RECENT_CONTACT, true);
    }

    // 第一天第一次打开app
    public void setOpenDayTime(Long time) {
        saveParam(OPEN_APP_DAY_TIME, time);
    }

    public Long getOpenDayTime() {
        return (long) getParam(OPEN_APP_DAY_TIME, Long.parseLong("0"));
    }

    // 登录app时间
    public void setLoginDayTime(Long time) {
        saveParam(LOGIN_APP_DAY_TIME, time);
    }

    public Long getLoginDayTime() {
        return (long) getParam(LOGIN_APP_DAY_TIME, Long.parseLong("0"));
    }

    // 第一天某次打开app
    public void setOpenDayCount(int count) {
        saveParam(OPEN_APP_DAY_COUNT, count);
    }

    public int getOpenDayCount() {
        return (int) getParam(OPEN_APP_DAY_COUNT, 0);
    }

    /**
     * 保存用户登录信息
     */
    public void saveUserData(UserData userData) {
        // The avatar is written first and without checks. A null avatar writes nothing, so the
        // previous avatar stays.
        setAvatar(userData.getAvatar());
        // A user id that is null or the literal text "null" leaves the stored id and ban phone
        // untouched. Only when the id is accepted can a non-empty phone be saved as the ban phone.
        if (userData.getUserId() != null && !userData.getUserId().equals("null")) {
            setUserId(userData.getUserId());
            String phone = userData.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                setBanPhone(phone);
            }
        }

        // A null sig is likewise skipped by saveParam, keeping the earlier sign.
        setSign(userData.getSig());

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            // org.json's put removes the name when the value is null, so a null token or random
            // key gives JSON without that field rather than an empty one. The TOKEN key read by
            // getToken is not changed here.
            jsonObject.put("token", userData.getToken());
            jsonObject.put("randomKey", userData.getRandomKey());
            setLoginAndRandomkey(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除用户登录信息
     */
    public void clearUserData() {
        // Keys are reset with empty strings and defaults because saveParam ignores null. This call
        // also sets LOGIN_PAST to true through setUserData.
        setUserData("");
        setUnionid("");
        setRefreshToken("");
        setAvatar("");
        setSign("");
        // The id returns to Constants.DEFAULT_USERID, which is also what getUserId gives for an
        // unset key. Data keyed by user id, such as the message center list, then resolves to the
        // default user's entry.
        setUserId(Constants.DEFAULT_USERID);
        setVideoIdData("");
        // Long.parseLong("0") and 0L below both reach saveParam as Long. That keeps these keys in
        // the long slot that getTokenRefreshTime and getBusinessStaffTime read.
        setTokenRefreshTime(Long.parseLong("0"));
        setBanPhone("");
        setBusinessStaffTime(0L);
        setServiceEvaluationTime("");
        setServiceEvaluationCloseTime("");

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            // The logged-out JSON that getLoginAndRandomkey would build for an empty key is stored
            // here explicitly.
            jsonObject.put("token", Constants.DEFAULT_NOLOGIN_TOKEN);
            jsonObject.put("randomKey", Constants.DEFAULT_RANDOMKEY);
            setLoginAndRandomkey(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
