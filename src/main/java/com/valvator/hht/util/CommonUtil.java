/*
 * Static helpers for activity screens: showing and hiding the soft keyboard, dp-to-pixel
 * conversion, screen size, closing the app's task, taking and cropping a photo, and reading the
 * clipboard. The camera flow needs a set order. getCameraFile names the target file, and
 * openCamera sends the camera's output there. cropFile then crops that file into a sibling file,
 * and its result arrives under request code 1003.
 */
package com.valvator.hht.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;

public class CommonUtil {

    /**
     * 隐藏软键盘
     * @param activity
     */
    public static void hideSoftKeyBoard(Activity activity) {
        // Nothing to hide when no view of the activity has focus.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示软键盘
     * @param activity
     * @param editText
     */
    public static void showInput(Activity activity, EditText editText) {
        // Focus comes first so the input method has a focused view to attach to; a request for an
        // unfocused view may be ignored.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * dp转px，四舍五入
     * @param context
     * @param dp
     * @return
     */
    public static int dpTopx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, plus 0.5 is 28.0, and the cast gives 28.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 获取屏幕宽高(px)，x为宽，y为高
     * @param activity
     * @return
     */
    public static Point getScreenWidthHeight(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * 退出app：关闭当前任务中的所有界面
     * @param context
     */
    public static void exitApp(Context context) {
        // Only an Activity context knows its task; with any other context nothing is closed.
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }

    /**
     * 拍照保存的文件，位于应用外部存储的Pictures目录，按时间命名；文件本身由相机创建
     * @return
     */
    public static File getCameraFile() {
        File dir = ContextUtils.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The Pictures folder is created on first use so the camera app has a directory to write
        // into.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp keeps names distinct between shots, giving names of the form
        // IMG_<millis>.jpg.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 打开相机，照片写入file
     * @param file
     * @param activity
     * @param requestCode
     */
    public static void openCamera(File file, Activity activity, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full-size photo to this file instead of
        // returning a small bitmap in the result Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪图片(1:1)，结果以1003返回
     * @param activity
     * @param file 原图
     * @param name 裁剪后文件名的前缀
     * @return 裁剪后图片写入的文件；没有可用的裁剪界面时返回null
     */
    public static File cropFile(Activity activity, File file, String name) {
        // The cropped image goes in the source's folder, named by the prefix and the time; name
        // "avatar" gives avatar_<millis>.jpg.
        File outFile = new File(file.getParentFile(), name + "_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(file), "image/*");
        intent.putExtra("crop", "true");
        // A 1:1 selection is written as a 600x600 pixel image, and "scale" lets a smaller
        // selection be enlarged to that size.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("scale", true);
        // With no bitmap in the result Intent, the caller reads the crop from outFile.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
        // Checking for a handler first avoids ActivityNotFoundException on devices with no crop
        // activity; callers must treat null as "crop not available".
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return null;
        }
        try {
            activity.startActivityForResult(intent, 1003);
        } catch (Exception e) {
            // The system may refuse to hand file uris to another app.
            e.printStackTrace();
            return null;
        }
        return outFile;
    }

    /**
     * 读取剪贴板中的推荐码：剪贴板第一条内容的文字(去掉首尾空白)，没有时返回""
     * @param context
     * @return
     */
    public static String getRecommendCodeClipboardContent(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // getText is null for items holding only a uri or Intent, so those also give "".
        CharSequence text = clip.getItemAt(0).getText();
        return text == null ? "" : text.toString().trim();
    }
}
