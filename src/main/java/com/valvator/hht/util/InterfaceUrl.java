/*
 * Builds the app's server and web page addresses. A static block picks the environment at class
 * load: test prefixes when the stored setting is not formal, and a base URL taken from the
 * hht.baseurl system property when one is set. Page constants are either fixed literals or
 * concatenations of the environment-dependent prefixes, so only the latter follow the switch.
 * getUrl prefixes API paths with the base, while getWebUrl and getZHWebUrl force https and append
 * the stored user id, login token, client type and app version read from PreferencesManager.
 */
package com.valvator.hht.util;

import android.text.TextUtils;

import com.valvator.hht.storage.PreferencesManager;

import org.json.JSONException;
import org.json.JSONObject;

public class InterfaceUrl {

    /**
     * Defaults to the production server; getUrl prepends it to every API path, and showEnvironment
     * may replace it.
     */
    private static String baseurl="http://api.seedlingapp.example/";

    /**
     * http://192.168.1.7:8088/   测试
     * http://api.seedlingapp.example/   正式
     */
    public static void showEnvironment() {
        // Only a non-formal setting swaps in test values; in the formal case the declared
        // production values stay.
        if (!PreferencesManager.getInstance().isFormal()) {//测试环境
            baseurl = "http://192.168.1.7:8088/";
            HTML_TEXT = "http://apptest.seedlingapp.example/nurserystock/html/";//产品说明H5
            HTML_TEXT_1 = "http://test.seedlingapp.example/nurserystock/html/";//内容说明h5
            HTML_TEXT_4 = "http://test.seedlingapp.example/share/html/";//关注的市场
            VOUCHER = "http://imgstest.seedlingapp.example/test/rt/";//上传凭证图片前缀
            VIDEO_FRAME = "http://imgstest.seedlingapp.example/test/sq/";
            URL_STATION = "http://apptest.seedlingapp.example/nurserystock/app/";//App端H5地址
            BUY_OFFER_SUPPLY = "http://imgs.seedlingapp.example/test/pd/gy/";
        }
        //本机运行时由系统属性 hht.baseurl 指向本机的接口服务
        String localBaseUrl = System.getProperty("hht.baseurl");
        // Applies in either environment and wins over the test base, but it changes only baseurl,
        // not the H5 or image prefixes.
        if (!TextUtils.isEmpty(localBaseUrl)) {
            baseurl = localBaseUrl;
        }
    }

    //是否打开崩溃上报
    public static final boolean isCrashReport=true;


    //官网域名
    public static String HTML_TEXT="http://app.seedlingapp.example/nurserystock/html/";
    //爆款传播 官网域名
    public static String HTML_TEXT_4="http://seedlingapp.example/share/html/";
    //内容说明 官网域名
    public static String HTML_TEXT_1="http://app.seedlingapp.example/nurserystock/html/";

    //服务方案说明HTML
    public static String URL_STATION="http://app.seedlingapp.example/nurserystock/app/";
    //上传凭证图片前缀
    public static String VOUCHER="http://imgstest.seedlingapp.example/rt/";
    //审核视频凭证前缀
    public static String VIDEO_FRAME="http://imgstest.seedlingapp.example/sq/";
    //买断商品上传图片前缀
    public static String BUY_OFFER_SUPPLY="http://imgs.seedlingapp.example/pd/gy/";

    //先按环境定好前缀，下面由前缀拼成的地址才跟随环境
    static {
        // Java runs static initializers in text order. Placing this call after the prefix fields
        // keeps their production initializers from overwriting the test values, and placing it
        // before the derived constants lets those constants capture the chosen prefixes. A later
        // call to showEnvironment changes baseurl and the public prefixes, but not derived
        // constants that were already computed.
        showEnvironment();
    }

    //银行卡帮助
    public static final String BANKHZ="http://app.seedlingapp.example/nurserystock/app/bank-card/index.html#/help";
    //银行卡协议
    public static final String BANKXY="http://app.seedlingapp.example/nurserystock/app/bank-card/index.html#/agreement";
    //头条社区协议
    public static final String COMMUNITY="http://www.seedlingapp.example/toutiao/protocol.html";
    //发布供应提示
    public static final String FGYCS="http://seedlingapp.example/appHtml/publishSupplyTips.html";
    //交易须知
    public static final String JYXQS="http://app.seedlingapp.example/nurserystock/app/online-trade/index.html#/vid-introduce";
    //开通看货
    public static final String KHBZX="http://app.seedlingapp.example/nurserystock/app/look-goods-appointment/index.html#/kt-look-goods";
    //看货介绍
    public static final String KHSP="http://app.seedlingapp.example/nurserystock/app/look-goods-appointment/index.html#/see-goods-intro";
    /**
     * Literal constants keep the same value in every environment; only values built from the
     * mutable prefixes follow showEnvironment.
     */
    public static final String MMZTC="http://seedlingapp.example/appHtml/through.html";
    //提现规则
    public static final String SYTXZZ="http://seedlingapp.example/appHtml/withdrawalRules.html";
    //商学院
    public static final String SYXY="http://app.seedlingapp.example/nurserystock/app/video/index.html#/business-school";
    //增值服务首页
    public static final String TRUMP="http://app.seedlingapp.example/nurserystock/app/added-service/index.html#/index";
    //苗圃视频
    public static final String VIDEO="http://app.seedlingapp.example/nurserystock/app/added-service/index.html#/nurserystock-video";
    //选择音乐
    public static final String XZYY="http://seedlingapp.example/musicSelect.html";
    //隐私政策
    public static final String YSZC="http://app.seedlingapp.example/nurserystock/html/private_item_f.html";
    //注册协议
    public static final String ZCXY="http://app.seedlingapp.example/nurserystock/html/register_item_f.html";
    //赚钱规则
    public static final String ZQGY="http://seedlingapp.example/appHtml/markingMoneyRules.html";

    //会员礼包
    public static final String HTJCL=URL_STATION+"vip-gift/index.html#/index";
    /**
     * Like the rest of this group, the value is fixed once at class load from whichever
     * URL_STATION showEnvironment left.
     */
    public static final String HJJCL=URL_STATION+"vip-gift/index.html#/return-info";
    public static final String HXJCL=URL_STATION+"vip-gift/index.html#/return-data-sel";
    public static final String HCJCL=URL_STATION+"vip-gift/index.html#/receive-success";
    public static final String HFJCL=URL_STATION+"vip-gift/index.html#/receive-fail";
    //看货预约
    public static final String KTKH=URL_STATION+"look-goods-appointment/index.html#/kt-look-goods";
    public static final String GLJS=URL_STATION+"look-goods-appointment/index.html#/index";
    public static final String CZZL=URL_STATION+"look-goods-appointment/index.html#/look-goods-guide";
    public static final String XXGZ=URL_STATION+"look-goods-appointment/index.html#/detail";
    //服务站点
    public static final String SERVICE_STATION=URL_STATION+"service-station/index.html#/index";
    //客户精灵-服务简介
    public static final String SERVICE_LIKE=URL_STATION+"service-station/index.html#/introduce";
    //钻石会员
    public static final String ZSHY=HTML_TEXT+"jewel.html";
    //黄金会员
    public static final String HJHY=HTML_TEXT+"gold.html";
    //地图标注
    public static final String DTBZ=HTML_TEXT+"map.html";
    /**
     * Built from HTML_TEXT, so it points to the test or production page set according to the
     * environment.
     */
    public static final String CLFW=HTML_TEXT+"music.html";
    //品牌入驻
    public static final String SBZC=HTML_TEXT+"brand.html";
    public static final String QYJZ=HTML_TEXT+"company.html";
    //推广服务
    public static final String HOT_PROMOTION_SERVICE=HTML_TEXT+"spread.html";
    //保证金相关协议
    public static final String DBJXY=HTML_TEXT_1+"deposit_item.html";
    //常见问题
    public static final String CJWT=HTML_TEXT_1+"frequentlyAskedQuestion.html";
    //交易安全
    public static final String JYAQ=HTML_TEXT_1+"particulars_safety.html";
    //相关协议
    public static final String GUARANTEE_AGREEMENT=HTML_TEXT_1+"deposit_item.html";
    //积分规则
    public static final String JFGZ=HTML_TEXT+"creditsRule.html";
    //爆款传播
    public static final String MARKET_INDEX=HTML_TEXT_4+"market.html";
    //关注公众号
    public static final String CXDJ=HTML_TEXT_1+"trust_officialAccounts.html";
    //爆款传播服务规则
    public static final String SERVICE_RULE_HTML=HTML_TEXT_4+"rule.html";
    //入驻官方账号
    public static final String GFRZ=URL_STATION+"added-service/index.html#/open-official-auth";

    //短视频认证
    public static final String SDRZ="http://app.seedlingapp.example/nurserystock/app/added-service/index.html#/nurserystock-video";
    //智行交易
    public static final String ZXJY="http://app.seedlingapp.example/nurserystock/app/trade-step/index.html#/index";
    //注销账号
    public static final String ZXZH="http://seedlingapp.example/cancel_Account.html";

    public static String getUrl(String url) {
        // Plain concatenation: baseurl ends with a slash, so paths are passed without a leading
        // one, e.g. "user/info".
        return baseurl + url;
    }
    public static String getWebUrl(String url){
        //带登录信息的网页只走 https
        String webUrl=url.replaceFirst("^http://", "https://");
        // The login record is stored as a JSON string; if it is empty, unparsable or has no
        // "token" key, the no-login default token is used.
        String loginAndRandomkey = PreferencesManager.getInstance().getLoginAndRandomkey();
        String token = Constants.DEFAULT_NOLOGIN_TOKEN;
        String androidVer= ApkVersionUtil.getVersionName(ContextUtils.getAppContext());
        if(!TextUtils.isEmpty(loginAndRandomkey)){
            try {
                JSONObject jsonObject=new JSONObject(loginAndRandomkey);
                token = jsonObject.optString("token", Constants.DEFAULT_NOLOGIN_TOKEN);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The query is opened with "?" here, so the passed url is expected to carry no query of
        // its own; clientType is always the literal 1.
        webUrl+="?userID="+PreferencesManager.getInstance().getUserId()+"&token="+token+
                "&clientType="+1+"&androidVersion="+androidVer;
        return webUrl;
    }

    public static String getZHWebUrl(String url){
        url = url.replaceFirst("^http://", "https://");
        String loginAndRandomkey = PreferencesManager.getInstance().getLoginAndRandomkey();
        String token = Constants.DEFAULT_NOLOGIN_TOKEN;
        String randomKey=Constants.DEFAULT_RANDOMKEY;
        String version= ApkVersionUtil.getVersionName(ContextUtils.getAppContext());
        if(!TextUtils.isEmpty(loginAndRandomkey)){
            try {
                JSONObject jsonObject=new JSONObject(loginAndRandomkey);
                token = jsonObject.optString("token", Constants.DEFAULT_NOLOGIN_TOKEN);
                // randomKey falls back to its own default separately, so a record holding only a
                // token still yields the default randomKey.
                randomKey  = jsonObject.optString("randomKey", Constants.DEFAULT_RANDOMKEY);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Picks the joiner from the existing query: "page?a=1" gets "&randomKey=...", "page?" or
        // "page?a=1&" gets "randomKey=..." directly, and "page" gets "?randomKey=...".
        if(url.contains("?")) {
            if (url.endsWith("?") || url.endsWith("&")) {
                // The token is sent with a "Bearer " prefix, and the user id is sent twice, under
                // both userId and userID.
                url+="randomKey="+randomKey+"&token=Bearer "+token+"&userId="+PreferencesManager.getInstance().getUserId()+"&userID="+PreferencesManager.getInstance().getUserId()+
                        "&clientType="+1+"&androidVersion="+version;
            } else {
                url += "&randomKey="+randomKey+"&token=Bearer "+token+"&userId="+PreferencesManager.getInstance().getUserId()+"&userID="+PreferencesManager.getInstance().getUserId()+
                        "&clientType="+1+"&androidVersion="+version;
            }
        }else{
            url+="?randomKey="+randomKey+"&token=Bearer "+token+"&userId="+PreferencesManager.getInstance().getUserId()+"&userID="+PreferencesManager.getInstance().getUserId()+
                    "&clientType="+1+"&androidVersion="+version;
        }
        return url;
    }
}
