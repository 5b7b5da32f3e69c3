/*
 * Reads device and network state: the kind of active network, whether any network is connected,
 * the ANDROID_ID, the Wi-Fi MAC address and the display size in pixels. Both network methods read
 * the same active NetworkInfo, so they agree on what counts as connected.
 */
package com.valvator.hht.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class SystemUtil {

    /**
     * 当前网络类型："wifi"、"2g"、"3g"、"4g"、"5g"，其他移动网络为"mobile"，没有网络时为"unkonw"
     * @param context
     * @return
     */
    public static String getCurrentNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // "unkonw" is the spelling the network layer tests for.
        if (info == null || !info.isConnected()) {
            return "unkonw";
        }
        // Wi-Fi is tested before the subtype because the subtype codes below describe mobile radio
        // technologies.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Each radio technology maps to its generation: HSPA returns "3g", LTE "4g" and NR "5g".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            // Unlisted and unknown subtypes fall here; a connected non-Wi-Fi network such as
            // Ethernet, whose subtype is unknown, also returns "mobile".
            default:
                return "mobile";
        }
    }

    /**
     * 是否有可用的网络连接
     * @param context
     * @return
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // An active network that is still connecting counts as not connected.
        return info != null && info.isConnected();
    }

    /**
     * 设备的ANDROID_ID
     * @return
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        // Uses the application object, so no activity has to be passed in.
        return Settings.Secure.getString(ContextUtils.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * wifi网卡的MAC地址(新系统上为固定的"02:00:00:00:00:00")
     * @param context
     * @return
     */
    @SuppressLint("HardwareIds")
    public static String getMac(Context context) {
        // The Wi-Fi service is taken from the application context so it holds no reference to an
        // activity.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getMacAddress();
    }

    /**
     * 屏幕宽度(px)
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        // These are the context's current display metrics, so the value swaps with height when the
        // screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度(px)
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
