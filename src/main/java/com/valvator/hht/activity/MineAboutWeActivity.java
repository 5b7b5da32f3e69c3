/*
 * Hidden environment switch on the about screen: three logo taps, each within one second of the
 * previous one, open a dialog that offers to flip the stored formal/test flag in
 * PreferencesManager. Confirming flips the flag, waits a second, then calls loginOut, which logs
 * out and calls finishAffinity. The field formal is shared state between the tap handler, loginOut
 * and onDestroy; once it holds 3, taps stop counting and onDestroy kills the process.
 */
package com.valvator.hht.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valvator.hht.BaseActivity;
import com.valvator.hht.R;
import com.valvator.hht.databinding.MineActivityAboutWeBinding;
import com.valvator.hht.dialog.CommonHintDialog;
import com.valvator.hht.net.OkHttpManager;
import com.valvator.hht.net.ResultBack;
import com.valvator.hht.storage.PreferencesManager;
import com.valvator.hht.util.MmtUtil;
import com.valvator.hht.util.SuffixUtil;
import com.valvator.hht.view.CommonTopHeadView;

public class MineAboutWeActivity extends BaseActivity {
    private MineActivityAboutWeBinding binding;
    /**
     * Counts quick logo taps: 0 after a slow tap, then 1 and 2 after the second and third quick
     * taps, where 2 opens the dialog; 3 stops counting and makes onDestroy kill the process, and
     * loginOut sets it.
     */
    private int formal=0;
    /**
     * Time of the previous logo tap in milliseconds; it starts at 0, so the first tap is always
     * slow and resets formal.
     */
    private long lastClickTime;

    public static void show(Context context) {
        MmtUtil.startActivity(context, MineAboutWeActivity.class, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.mine_activity_about_we);
        initView();
        addListeners();
    }

    private void initView() {
        CommonTopHeadView commonTopHeadView = new CommonTopHeadView(this);
        commonTopHeadView.setTitle("关于我们");
        commonTopHeadView.setOnClickListener(new CommonTopHeadView.TopHeadViewListeners() {
            @Override
            public void back() {
                finish();
            }

            @Override
            public void call() {

            }

            @Override
            public void share() {

            }
        });
        binding.llMineAbout.addView(commonTopHeadView, 0);
    }

    private void addListeners() {
        binding.ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a confirmed switch (formal 3) taps no longer count, so the mark stays.
                if (formal == 3) return;
                long time=System.currentTimeMillis();
                // The gap is measured from the previous tap, not the first: taps at t, t+900 and
                // t+1800 ms give formal 1 and then 2, which opens the dialog.
                if (time - lastClickTime < 1000) {
                    formal++;
                    if (formal == 2) {
                        CommonHintDialog commonHintDialog = new CommonHintDialog(MineAboutWeActivity.this);
                        commonHintDialog.setTitles("切换环境提醒");
                        // The question names the opposite of the current flag, which matches what
                        // doConfirm stores.
                        if (PreferencesManager.getInstance().isFormal()) {
                            commonHintDialog.setMessages("是否切换为内部测试环境？");
                        } else {
                            commonHintDialog.setMessages("是否切换为外部正式环境？");
                        }

                        commonHintDialog.setOnClickListener(new CommonHintDialog.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {
                                boolean formalBoolean = PreferencesManager.getInstance().isFormal();
                                PreferencesManager.getInstance().setIsFormal(!formalBoolean);
                                // Handler() binds to the looper of the thread running this click,
                                // the main thread, so loginOut runs there one second later.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loginOut();
                                    }
                                }, 1000);
                            }

                            @Override
                            public void doCancel() {

                            }
                        });
                        commonHintDialog.show();
                    }
                } else {
                    formal = 0;
                }
                // Updated on every tap, slow or quick, so each gap is compared with the one just
                // before it.
                lastClickTime = time;
            }
        });
    }

    /**
     * Setting formal to 3 first means any later onDestroy, including the one caused by
     * finishAffinity, kills the process.
     */
    private void loginOut() {
        formal=3;
        if (MmtUtil.isLogin()) {
            // When logged in, finishAffinity runs once the server answers, whatever the answer,
            // while local logout below still runs right away, before the request returns.
            OkHttpManager.getInstance().postAsyn(SuffixUtil.loginOut, null, new ResultBack() {

                @Override
                public void onFailure(Exception e) {
                    finishAffinity();
                }

                @Override
                public void onErrorMessage(String code, String msg) {
                    finishAffinity();
                }

                @Override
                public void onResponse(String response, String msg) {
                    finishAffinity();
                }
            });

            MmtUtil.loginOut();

        } else {
            finishAffinity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ordinary exits with formal below 3 end the activity without killing the process.
        if (formal == 3) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
