/*
 * Application entry point that keeps itself in a static instance and reads the install channel
 * from app metadata, falling back to "WEIZHI" when that value is empty. It runs init only when the
 * stored agreement flag is true. It registers lifecycle callbacks that remember the most recently
 * resumed activity. getInstance returns null until onCreate has run, and getCurrentActivity
 * returns null until some activity has resumed.
 */
package com.valvator.hht;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.valvator.hht.storage.PreferencesManager;
import com.valvator.hht.util.ApkVersionUtil;
import com.valvator.hht.util.InterfaceUrl;

public class BaseApplication extends Application {
    //软件的安装渠道
    public String installCanal;
    //当前的activity
    private Activity currentActivity;
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other steps, so getInstance is non-null for anything they call.
        instance = this;
        InterfaceUrl.showEnvironment();
        installCanal= ApkVersionUtil.getAppMetaData();
        if (TextUtils.isEmpty(installCanal)){
            installCanal="WEIZHI";
        }
        // init is empty here, so an override in a subclass runs only once the agreement flag has
        // been stored as true.
        if (PreferencesManager.getInstance().getAgreementAgree()) {
            init();
        }
        //注册监听每个activity的生命周期
        registerActivityListener();
    }

    public static BaseApplication getInstance() {
        return instance;
    }
    public void init() {
    }


    private void registerActivityListener() {

        registerActivityLifecycleCallback(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            // Only resume updates the field and the other callbacks leave it as it is, so it keeps
            // the last activity that resumed.
            @Override
            public void onActivityResumed(Activity activity) {
                //获取当前的Activity
                currentActivity=activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
    public  void registerActivityLifecycleCallback(ActivityLifecycleCallbacks callback) {
        /*** 注册Activity 生命周期监听*/

        registerActivityLifecycleCallbacks(callback);
    }
    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
