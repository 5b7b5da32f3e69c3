/*
 * Checks Android runtime permissions and, when some are missing, opens a screen that asks for them
 * and points the user to the app's settings page. The static checkPermissions helpers test each
 * permission with ContextCompat when the app targets API 23 or higher, and with PermissionChecker
 * for older targets. On any denial they start this activity, passing the permission names, their
 * display labels and, in one case, a jump type in a Bundle. The activity reads those extras in
 * onCreate and requests the still-denied permissions in onResume. On the result it finishes, or it
 * shows a dialog that leads to system settings. The isNeedCheck flag stops onResume from asking
 * again once a result has been handled.
 */
package com.valvator.hht.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.databinding.DataBindingUtil;

import com.valvator.hht.BaseActivity;
import com.valvator.hht.R;
import com.valvator.hht.databinding.CommonActivityCheckPermissionBinding;
import com.valvator.hht.dialog.CommonHintDialog;
import com.valvator.hht.util.Constants;
import com.valvator.hht.util.ContextUtils;
import com.valvator.hht.util.MmtUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the permission names and their labels from the launching Intent. It closes itself on a
 * full grant, on a tap on the background, or once the user leaves the dialog.
 */
public class CommonCheckPermissionActivity extends BaseActivity {
    private CommonActivityCheckPermissionBinding binding=null;
    /**
     * Default list that initData overwrites with the "permissions" extra, so these values matter
     * only before onCreate runs.
     */
    private String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.SEND_SMS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Display labels read by the same index as needPermissions: label i names permission i in the
     * dialog text.
     */
    private String[] permessage;
    /**
     * Collects the comma-joined labels of the denied permissions. It starts empty so that the
     * first label goes in without a leading comma.
     */
    private String message="";
    private CommonHintDialog dialog;
    /**
     * initData replaces this with the app's real target SDK. Until then its value of 22 would
     * select the PermissionChecker branches.
     */
    private int targetSdkVersion=Build.VERSION_CODES.LOLLIPOP_MR1;//22
    /**
     * onRequestPermissionsResult matches on this code; results that carry any other code are
     * ignored.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    /**
     * Stays true until the first permission result is handled. After that, onResume does not
     * request again, for example when the user returns from the settings screen.
     */
    private boolean isNeedCheck = true;

    /**
     * Returns true on devices below API 23 without checking. The target SDK comes from the
     * app-wide context, not from the context passed in, and it picks ContextCompat (target 23+) or
     * PermissionChecker (older targets) for the check.
     */
    public static boolean checkPermission(Context context, String permessage){
        ApplicationInfo info = ContextUtils.getAppContext().getApplicationInfo();
        int targetSdkVersion=info.targetSdkVersion;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(targetSdkVersion >= Build.VERSION_CODES.M){
                if(ContextCompat.checkSelfPermission(context, permessage) != PackageManager.PERMISSION_GRANTED){
                    return false;
                }else{
                    return true;
                }
            }else{
                if(PermissionChecker.checkSelfPermission(context, permessage) != PackageManager.PERMISSION_GRANTED){
                    return false;
                }else{
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * The loop does not stop at the first denial, so the result is false if any permission is
     * denied. The activity is then launched with the whole array, not only the denied ones,
     * because it filters them itself. It returns at once and does not wait for the user's answer.
     */
    public static boolean checkPermissions(Context context, String[] permessage,String[] permessagename,int who){
        boolean ispermission=true;
        ApplicationInfo info = ContextUtils.getAppContext().getApplicationInfo();
        int targetSdkVersion=info.targetSdkVersion;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(targetSdkVersion >= Build.VERSION_CODES.M){
                for(int i=0;i<permessage.length;i++){
                    if(ContextCompat.checkSelfPermission(context, permessage[i]) != PackageManager.PERMISSION_GRANTED){
                        ispermission=false;
                    }
                }
            }else{
                for(int i=0;i<permessage.length;i++){
                    if(PermissionChecker.checkSelfPermission(context, permessage[i]) != PackageManager.PERMISSION_GRANTED){
                        ispermission=false;
                    }
                }
            }
        }
        if(!ispermission){
            Bundle bundle=new Bundle();
            bundle.putStringArray("permissions", permessage);
            bundle.putStringArray("permissionmessage", permessagename);
            bundle.putInt("jumpType", who);
            MmtUtil.startActivity(context,CommonCheckPermissionActivity.class,bundle, Constants.PERMISSION_REQUEST_CODE);
        }
        return ispermission;
    }

    //开启限制权限的页面，是否允许的结果回调
    public static boolean checkPermissions(Context context, String[] permessage,String[] permessagename,int who,int RequestCode){
        boolean ispermission=true;
        ApplicationInfo info = ContextUtils.getAppContext().getApplicationInfo();
        int targetSdkVersion=info.targetSdkVersion;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(targetSdkVersion >= Build.VERSION_CODES.M){
                for(int i=0;i<permessage.length;i++){
                    if(ContextCompat.checkSelfPermission(context, permessage[i]) != PackageManager.PERMISSION_GRANTED){
                        ispermission=false;
                    }
                }
            }else{
                for(int i=0;i<permessage.length;i++){
                    if(PermissionChecker.checkSelfPermission(context, permessage[i]) != PackageManager.PERMISSION_GRANTED){
                        ispermission=false;
                    }
                }
            }
        }
        if(!ispermission){
            Bundle bundle=new Bundle();
            bundle.putStringArray("permissions", permessage);
            bundle.putStringArray("permissionmessage", permessagename);
            bundle.putInt("jumpType", who);
            MmtUtil.startActivity(context,CommonCheckPermissionActivity.class,bundle, RequestCode);
        }
        return ispermission;
    }


    /**
     * Same check again, but no "jumpType" extra is put in the Bundle, and the launch uses
     * Constants.PERMISSION_REQUEST_CODE.
     */
    public static boolean checkPermissions(Context context, String[] permessage,String[] permessagename){
        boolean ispermission=true;
        ApplicationInfo info = ContextUtils.getAppContext().getApplicationInfo();
        int targetSdkVersion=info.targetSdkVersion;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(targetSdkVersion >= Build.VERSION_CODES.M){
                for(int i=0;i<permessage.length;i++){
                    if(ContextCompat.checkSelfPermission(context, permessage[i]) != PackageManager.PERMISSION_GRANTED){
                        ispermission=false;
                    }
                }
            }else{
                for(int i=0;i<permessage.length;i++){
                    if(PermissionChecker.checkSelfPermission(context, permessage[i]) != PackageManager.PERMISSION_GRANTED){
                        ispermission=false;
                    }
                }
            }
        }
        if(!ispermission){
            Bundle bundle=new Bundle();
            bundle.putStringArray("permissions", permessage);
            bundle.putStringArray("permissionmessage", permessagename);
            MmtUtil.startActivity(context,CommonCheckPermissionActivity.class,bundle, Constants.PERMISSION_REQUEST_CODE);
        }
        return ispermission;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before AddListeners, which reads binding.rlBg from it.
        binding= DataBindingUtil.setContentView(this, R.layout.common_activity_check_permission);
        initData();
        AddListeners();
    }

    /**
     * Takes both arrays from the Intent extras. The target SDK read here decides which checker
     * every later method uses.
     */
    private void initData(){
        needPermissions=this.getIntent().getStringArrayExtra("permissions");
        permessage=this.getIntent().getStringArrayExtra("permissionmessage");
        ApplicationInfo info = ContextUtils.getAppContext().getApplicationInfo();
        targetSdkVersion=info.targetSdkVersion;
    }

    private void AddListeners(){
        // A tap on the background closes the screen at once, whatever the permission state.
        binding.rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first display and again each time the activity comes back to the front.
        // isNeedCheck limits the system prompt to the first round.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isNeedCheck) {
            checkPermissions(needPermissions);
        }
    }

    /**
     * @param neededPermissions 检测权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkPermissions(String... neededPermissions) {
        // Any Throwable from the lookup or the request is caught and dropped, and no request is
        // made in that case.
        try{
            List<String> needRequestPermissonList = findDeniedPermissions(neededPermissions);
            if (null != needRequestPermissonList && needRequestPermissonList.size() > 0) {
                // When no permission is denied, nothing is requested and the screen stays open
                // until the background is tapped.
                ActivityCompat.requestPermissions(this, needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]), PERMISSON_REQUESTCODE);
            }
        }catch (Throwable e){

        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        // Keeps the input order and any duplicates. Example: for {CAMERA, SEND_SMS} with only
        // SEND_SMS denied, the list returned is [SEND_SMS].
        List<String> needRequestPermissonList = new ArrayList<String>();
        if(targetSdkVersion >= Build.VERSION_CODES.M){
            for (String perm : permissions) {
                if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                    needRequestPermissonList.add(perm);
                }
            }
        }else{
            for (String perm : permissions) {
                if (PermissionChecker.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                    needRequestPermissonList.add(perm);
                }
            }
        }
        return needRequestPermissonList;
    }


    /**
     * 检测是否所有的权限都已经授权
     */
    private boolean verifyPermissions() {
        // Checks every needed permission, not only those asked in the last round. On devices below
        // API 23 it returns true without checking.
        boolean isPermission=true;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(targetSdkVersion >= Build.VERSION_CODES.M){
                for(int i=0;i<needPermissions.length;i++){
                    if(ContextCompat.checkSelfPermission(this, needPermissions[i]) != PackageManager.PERMISSION_GRANTED){
                        isPermission=false;
                    }
                }
            }else{
                for(int i=0;i<needPermissions.length;i++){
                    if(PermissionChecker.checkSelfPermission(this, needPermissions[i]) != PackageManager.PERMISSION_GRANTED){
                        isPermission=false;
                    }
                }
            }
        }
        return isPermission;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the code this activity used is handled here.
        if (requestCode == PERMISSON_REQUESTCODE) {
            // Grants are checked again rather than read from grantResults, so every needed
            // permission is covered, not only those asked in this round.
            if (verifyPermissions()) {//所需的全部权限已经授予
                finish();
            }else {
                //应用没有被授予权限
                if(banVerifyPermissions()){//权限禁用且不再提示
                    // At least one denial can no longer be raised through the system prompt, so
                    // the dialog takes over. Finishing is then left to its buttons or to the
                    // settings jump.
                    showMissingPermissionDialog();
                    isNeedCheck=false;
                } else {
                    // Every denial can still be asked again, so the screen simply closes. A later
                    // checkPermissions call will launch it once more.
                    isNeedCheck=false;
                    finish();
                }
            }
        }
    }

    /**
     * 检测是否有权限被禁用且不再提示
     */
    private boolean banVerifyPermissions() {
        // True if any denied permission reports no rationale on a 23+ target, or any is still
        // denied on a legacy target. Granted permissions are skipped, as they report no rationale
        // either.
        boolean isAllow=false;
        // Returns false on devices below API 23. Example on a 23+ target: CAMERA denied with
        // rationale true and SEND_SMS denied with rationale false give true, because one such
        // denial is enough.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                for (int i = 0; i < needPermissions.length; i++) {
                    if (ContextCompat.checkSelfPermission(this, needPermissions[i]) != PackageManager.PERMISSION_GRANTED
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this, needPermissions[i])) {
                        //返回false不再提示或者禁止
                        isAllow = true;
                    }
                }
            } else {
                for (int i = 0; i < needPermissions.length; i++) {
                    if (PermissionChecker.checkSelfPermission(this, needPermissions[i]) != PackageManager.PERMISSION_GRANTED){
                        isAllow = true;
                    }
                }
            }
        }
        return isAllow;
    }

    private void showMissingPermissionDialog() {
        // Builds the label list with the same checker choice as the other methods. If permessage
        // is null, no labels are added and the dialog shows only the fixed suffix. Example: labels
        // {"A","B"} with both permissions denied give "A,B".
        if(targetSdkVersion >= Build.VERSION_CODES.M){
            for(int i=0;i<needPermissions.length;i++){
                if(ContextCompat.checkSelfPermission(this, needPermissions[i]) != PackageManager.PERMISSION_GRANTED){
                    if(permessage!=null) {
                        if (message.length() > 0) {
                            message += ("," + permessage[i]);
                        } else {
                            message = permessage[i];
                        }
                    }
                }
            }
        }else{
            for(int i=0;i<needPermissions.length;i++){
                if(PermissionChecker.checkSelfPermission(this, needPermissions[i]) != PackageManager.PERMISSION_GRANTED){
                    if(permessage!=null) {
                        if (message.length() > 0) {
                            message += ("," + permessage[i]);
                        } else {
                            message = permessage[i];
                        }
                    }
                }
            }
        }
        // The suffix is added whether or not any label was collected.
        message+="权限未开启,请点击设置-权限-开启相应权限";
        dialog=new CommonHintDialog(this);
        dialog.setTitles("权限不足");
        dialog.setMessages(message);
        dialog.setConfirmButtonText("设置");
        dialog.setCacelButtonText("取消");
        // Confirm opens the settings page, which also finishes this activity, and then dismisses
        // the dialog. Cancel dismisses the dialog and then finishes.
        dialog.setOnClickListener(new CommonHintDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                startAppSettings();
                dialog.dismiss();
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
                finish();
            }
        });
        // Back and outside taps cannot close the dialog, so the user must pick one of the two
        // buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 开启应用设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI with this app's package name opens this app's own details page, not
        // the general settings list.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
        // Finishing here means that coming back from settings returns to the previous screen
        // instead of this one. A caller that wants the new grant state must check again.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing, so its window is not left attached to an
        // activity that has been destroyed.
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }

}
