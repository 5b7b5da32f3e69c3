/*
 * Reads two values from the installed package: the install channel stored as manifest meta-data,
 * and the version name. Both methods turn every failure into an empty string, so neither ever
 * returns null.
 */
package com.valvator.hht.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ApkVersionUtil {
    //清单里安装渠道的meta-data名
    private static final String CHANNEL_KEY = "INSTALL_CHANNEL";

    /**
     * 软件的安装渠道，取不到时为空串
     */
    public static String getAppMetaData() {
        Context context = ContextUtils.getAppContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // A meta-data value may be a number or a string, and String.valueOf turns either
                // into text; an integer 5 becomes "5".
                Object value = info.metaData.get(CHANNEL_KEY);
                return value == null ? "" : String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
