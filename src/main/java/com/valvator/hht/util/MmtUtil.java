/*
 * Collects static helpers for login state, starting activities, hiding the keyboard and placing
 * phone calls. Login state is read from PreferencesManager, and logout clears that store before
 * posting an EventBus event. The calling path runs callPhone, which checks permission and asks the
 * server for the counterpart's number while a waiting dialog shows and the tapped view is
 * disabled. It then hands the result to MakingCalls, which either confirms and dials the real
 * number or opens a virtual-number dialog. Other members parse stored user data, pick a list's
 * first item, strip paths and validate decimal input.
 */
package com.valvator.hht.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.valvator.hht.activity.CommonCheckPermissionActivity;
import com.valvator.hht.activity.MinePhoneLoginActivity;
import com.valvator.hht.dialog.CommonCallVirtualPhoneDialog;
import com.valvator.hht.dialog.CommonHintDialog;
import com.valvator.hht.dialog.CommonWaitingDialog;
import com.valvator.hht.model.MapPicMoveData;
import com.valvator.hht.model.PhoneInfoData;
import com.valvator.hht.model.UserData;
import com.valvator.hht.net.OkHttpManager;
import com.valvator.hht.net.ResultBack;
import com.valvator.hht.storage.PreferencesManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class MmtUtil {

    /**
     * 是否登录
     */
    public static boolean isLogin() {
        String user_id;
        user_id = PreferencesManager.getInstance().getUserId();
        // A stored id of "0" or an empty id means signed out; any other value counts as signed in.
        return !(user_id.equals("0") || (TextUtils.isEmpty(user_id)));
    }

    /**
     * Returns the login state and, when signed out, also opens the phone login screen, so a caller
     * can guard an action with a single if.
     */
    public static boolean isLogin(Context context) {
        if (!isLogin()) {
            MinePhoneLoginActivity.show(context);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Starts c with the bundle as extras, and does nothing for a null context.
     */
    public static void startActivity(Context context, Class<?> c, Bundle bundle) {

        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, c);

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // A start from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, so the
            // retry adds it; an exception from the retry is not caught.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void startActivity(Context context, Class<?> c, Bundle bundle, int requestCode) {

        if (context == null) {
            return;
        }
        // Only an Activity can receive a result, so for any other context no activity is started
        // at all.
        if (context instanceof Activity) {
            Intent intent = new Intent(context, c);

            if (bundle != null) {
                intent.putExtras(bundle);
            }
            ((AppCompatActivity) context).startActivityForResult(intent, requestCode);
        }
    }


    /**
     * Shows a confirm dialog with the number and places the call only after the user confirms;
     * nothing happens for a finishing Activity or when checkPermissions returns false.
     */
    public static void MakingCalls(Activity context, final String phone) {
        if (context == null || context.isFinishing()) {
            return;
        }
        if (CommonCheckPermissionActivity.checkPermissions(context, new String[]{Manifest.permission.CALL_PHONE}, new String[]{"拨打电话"})) {
            CommonHintDialog dialog = new CommonHintDialog(context);
            dialog.setTitles("拨打电话");
            dialog.setMessages(phone);
            dialog.setOnClickListener(new CommonHintDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    // ACTION_CALL dials at once instead of opening the dialer, which is why the
                    // CALL_PHONE check above guards it.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    context.startActivity(intent);
                }

                @Override
                public void doCancel() {

                }
            });
            dialog.show();

        }

    }

    /**
     * 隐藏输入键盘
     *
     * @param mContext
     * @param editText
     */
    public static void hideInput(Context mContext, View editText) {
        // The keyboard is closed for the window that holds the given view, using that view's
        // window token.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 检测该包名所对应的应用是否存在
     *
     * @param packageName
     * @return
     */
    private static boolean isAppInstalled(String packageName) {
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which the catch turns into false.
            packageInfo = ContextUtils.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static void loginOut() {
        // Data is cleared before the event is posted, so subscribers handling LOGINOUT_SUCCESS
        // already see the signed-out state through isLogin.
        PreferencesManager.getInstance().clearUserData();
        EventBus.getDefault().post(new BaseEvent(BaseEvent.Type.LOGINOUT_SUCCESS));
    }

    public static MapPicMoveData getMapTypeBean(List<MapPicMoveData> dataList) {
        if (dataList == null || dataList.size() < 1) {
            return null;
        }
        // The loop returns on its first pass, so the result is the list's first element; a null or
        // empty list gives null.
        for (MapPicMoveData data : dataList) {
            return data;
        }
        return null;
    }

    public static UserData getUserData() {
        // With nothing stored the caller gets a fresh, empty UserData instead of null.
        UserData data = new UserData();
        String load = PreferencesManager.getInstance().getUserData();
        if (!TextUtils.isEmpty(load)) {
            data = GsonUtil.parseObject(load, UserData.class);
        }
        return data;
    }

    /**
     * Asks the server for the counterpart's contact data, choosing the buy or supply endpoint by
     * isBuy, and passes the parsed result to the dialing overload.
     */
    public static void callPhone(Activity mContext, View view, String answerUserId, String type, String hintReason, boolean isBuy, String productID) {
        Map<String, String> mapDate = new HashMap<>();
        mapDate.put("from", type);
        if (CommonCheckPermissionActivity.checkPermissions(mContext, new String[]{Manifest.permission.CALL_PHONE}, new String[]{"拨打电话"})) {
            // A call to oneself is refused before any request is sent.
            if (PreferencesManager.getInstance().getUserId().equals(answerUserId)) {
                MessageUtil.showToast("不能和自己打电话");
                return;
            }
            if (view != null) {
                // The view stays disabled for the whole request, so repeated taps cannot send
                // duplicate requests; each of the three callbacks enables it again.
                view.setEnabled(false);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("answerUserId", answerUserId);
            map.put("pageType", type);
            map.put("reason", hintReason);
            map.put("productId", productID);
            // The request's type is the literal 1, while the page label travels under pageType.
            map.put("type", 1);
            final CommonWaitingDialog waitingDialog = new CommonWaitingDialog(mContext);
            waitingDialog.setMessage("电话号码获取中");
            waitingDialog.show();
            OkHttpManager.getInstance().postAsyn(isBuy ? SuffixUtil.getUserBuyPhone : SuffixUtil.getUserSupplyPhone, map, new ResultBack() {
                @Override
                public void onFailure(Exception e) {
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                    }
                    MessageUtil.showToast("响应连接超时，请稍后再试");
                    if (view != null) {
                        view.setEnabled(true);
                    }
                }

                @Override
                public void onErrorMessage(String response, String message) {
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                    }
                    int status = GsonUtil.getStatus(response);
                    // Known codes get fixed toasts: 1420 uses its own text only when type is
                    // "供应详情" and the server message otherwise, 1434 and 1426 always use fixed
                    // text, and any other status shows the server message.
                    if (status == 1420) {
                        if (type.equals("供应详情")) {
                            MessageUtil.showToast("您的积分余额不足");
                        } else {
                            MessageUtil.showToast(message);
                        }
                    } else if (1434 == status) {
                        MessageUtil.showToast("对方未绑定手机号码");
                    } else if (status == 1426) {
                        MessageUtil.showToast("请绑定手机号码");
                    } else {
                        MessageUtil.showToast(message);
                    }
                    if (view != null) {
                        view.setEnabled(true);
                    }
                }

                @Override
                public void onResponse(String response, String message) {
                    final PhoneInfoData data = GsonUtil.parseObject(response, PhoneInfoData.class);
                    //此用户未绑定过手机号
                    if (data == null || TextUtils.isEmpty(data.getPhoneNum()) || data.getPhoneNum().equals("null")) {
                        if (waitingDialog != null) {
                            waitingDialog.dismiss();
                        }
                        MessageUtil.showToast("对方暂未绑定手机号码");
                    } else {
                        String isSecureCall = data.getIsSecureCall();
                        // Both branches dismiss the waiting dialog and call the same overload,
                        // which itself chooses between real and virtual number by this same flag.
                        if (TextUtils.isEmpty(isSecureCall) || isSecureCall.equals("0")) {
                            if (waitingDialog != null) {
                                waitingDialog.dismiss();
                            }
                            //直接拨打电话
                            MmtUtil.MakingCalls(mContext, data, type, productID);
                        } else {
                            if (waitingDialog != null) {
                                waitingDialog.dismiss();
                            }
                            //直接拨打电话
                            MmtUtil.MakingCalls(mContext, data, type, productID);

                        }
                    }
                    if (view != null) {
                        view.setEnabled(true);
                    }
                }
            });
        }
    }

    /**
     * Chooses the call style from isSecureCall: empty or "0" shows a confirm dialog with the real
     * number, any other value opens CommonCallVirtualPhoneDialog with the whole data object.
     */
    public static void MakingCalls(Activity mContext, PhoneInfoData phoneInfoData, String type, String productID) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        if (CommonCheckPermissionActivity.checkPermissions(mContext, new String[]{Manifest.permission.CALL_PHONE}, new String[]{"拨打电话"})) {

            String isSecureCall = phoneInfoData.getIsSecureCall();
            if (TextUtils.isEmpty(isSecureCall) || isSecureCall.equals("0")) {
                //未开启安全号码
                CommonHintDialog dialog = new CommonHintDialog(mContext);
                dialog.setTitles("拨打电话");
                dialog.setMessages(phoneInfoData.getPhoneNum());
                dialog.setOnClickListener(new CommonHintDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneInfoData.getPhoneNum()));
                        mContext.startActivity(intent);
                        // Only calls from the "供应详情" page report the dialed number and product to
                        // confirmPhone, after the call intent has started; the response is not
                        // used.
                        if (type.equals("供应详情")) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("phone", phoneInfoData.getPhoneNum());
                            params.put("userProductId", productID);
                            OkHttpManager.getInstance().postAsyn(SuffixUtil.confirmPhone, params, new ResultBack() {
                                @Override
                                public void onFailure(Exception e) {

                                }

                                @Override
                                public void onErrorMessage(String response, String message) {

                                }

                                @Override
                                public void onResponse(String response, String message) {

                                }
                            });
                        }

                    }

                    @Override
                    public void doCancel() {

                    }
                });
                dialog.show();
            } else {
                //开启安全号码
                CommonCallVirtualPhoneDialog dialog = new CommonCallVirtualPhoneDialog(mContext, phoneInfoData);
                dialog.show();
            }
        }

    }

    public static String imagePathDeal(String img) {
        // Keeps the text after the last separator: "a/b/c.jpg" gives "c.jpg", and since split
        // drops trailing empty strings "a/b/" gives "b", while "/" yields an empty array and so
        // "".
        String[] imgs = img.split(File.separator);
        return imgs.length > 0 ? imgs[imgs.length - 1] : "";
    }

    /**
     * 校验是否只是小数
     */
    public static boolean isOnlyPointNumber(String number) {
        //小数点后最多两位
        Pattern pattern = Pattern.compile("^\\d+\\.?\\d{0,2}$");
        // The pattern needs one or more digits, an optional point and at most two further digits:
        // "12.34" and "12." pass, "12.345" and ".5" fail, and "123" passes too.
        Matcher matcher = pattern.matcher(number);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }
}
