/*
 * Starts the app from its launcher entry under Robolectric on a 360×640 dp xxhdpi screen, with
 * AppTestSupport's server replacement as the backend. It waits until the home list has items,
 * prints the visible texts of the window and of every dialog still showing, and renders them all
 * into one 1080×1920 PNG.
 */
package com.valvator.hht;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The README's start command (not one of the tests): with the API server replacement running, it
 * starts the app's launcher activity under Robolectric as a launcher would, lets it run until the
 * first screen has its data, prints the texts it shows and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppTestSupport.reset();
        System.out.println("API server replacement at " + AppTestSupport.SERVER.baseUrl());
        // Finding the activity through the package manager starts whatever the manifest marks as
        // MAIN/LAUNCHER; get(0) takes the first match and throws if there is none.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        String name = found.get(0).activityInfo.name;
        System.out.println("launcher activity: " + name);
        launcher.setClassName(RuntimeEnvironment.getApplication(), name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        // setup takes the activity through create, start and resume, as a real launch would.
        Robolectric.buildActivity(type, launcher).setup();

        // The launcher activity must itself start HomeMainActivity; next throws if the latest
        // started Intent names anything else.
        Activity shown = AppTestSupport.next(com.valvator.hht.activity.HomeMainActivity.class);
        View list = shown.findViewById(R.id.lv_home);
        AppTestSupport.waitUntil(() -> list instanceof android.widget.AdapterView
                && ((android.widget.AdapterView<?>) list).getCount() > 0);
        // The pause gives work on other threads time to post to the main looper; the always-true
        // condition then makes waitUntil idle the looper once and run what was posted.
        Thread.sleep(300);
        AppTestSupport.waitUntil(() -> true);

        View root = shown.getWindow().getDecorView();
        System.out.println("screen " + shown.getClass().getSimpleName() + ":");
        for (String text : AppTestSupport.texts(root)) {
            System.out.println("  " + text);
        }
        // 1080×1920 px is 360×640 dp at xxhdpi's factor of 3, the same size as the @Config
        // qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        root.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also returns dialogs that were later dismissed, so only those still
            // showing are printed and drawn.
            if (!dialog.isShowing()) {
                continue;
            }
            View d = dialog.getWindow().getDecorView();
            System.out.println("dialog:");
            for (String text : AppTestSupport.texts(d)) {
                System.out.println("  " + text);
            }
            // A dialog gets a fixed 960 px width, leaving 60 px on each side, and at most the full
            // screen height.
            d.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            d.layout(0, 0, 960, d.getMeasuredHeight());
            // The screen drawn so far is dimmed with half-transparent black, then the dialog is
            // centred vertically; a 600 px high dialog starts at y = 660.
            canvas.drawColor(0x88000000);
            canvas.translate(60, (1920 - d.getMeasuredHeight()) / 2f);
            d.draw(canvas);
        }
        // The relative path resolves against the JVM's working directory.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
