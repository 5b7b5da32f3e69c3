/*
 * Shared constants: the identity and signing key used before login, the permission request code,
 * and the column count and spacing of the picture grid.
 */
package com.valvator.hht.util;

public class Constants {
    //未登录时请求用的token
    public static final String DEFAULT_NOLOGIN_TOKEN = "nologin";
    //未登录时签名用的randomKey
    public static final String DEFAULT_RANDOMKEY = "hht_default_key";
    //未登录的用户ID
    public static final String DEFAULT_USERID = "0";
    //权限请求码
    public static final int PERMISSION_REQUEST_CODE = 119;
    //选图网格的列数与间距
    public static final int GridSpanCount = 4;
    public static final int GridSpace = 4;
}
