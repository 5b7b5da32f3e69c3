/*
 * Settings screen: onCreate inflates the layout, then initView puts a title bar built in code at
 * the top of llInfo, and addListeners wires the avatar, about and logout rows. The avatar row
 * hands the current avatar to MineModifyAvatarActivity. Logout depends on MmtUtil.isLogin: when
 * logged in it posts SuffixUtil.loginOut and calls MmtUtil.loginOut, and every one of the three
 * request callbacks finishes the screen; otherwise the screen closes at once.
 */
package com.valvator.hht.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valvator.hht.BaseActivity;
import com.valvator.hht.R;
import com.valvator.hht.databinding.MineActivitySettingBinding;
import com.valvator.hht.net.OkHttpManager;
import com.valvator.hht.net.ResultBack;
import com.valvator.hht.util.MmtUtil;
import com.valvator.hht.util.OnMultiClickListener;
import com.valvator.hht.util.SuffixUtil;
import com.valvator.hht.view.CommonTopHeadView;

/**
 * 设置: change the avatar, about us, and log out.
 */
public class MineSettingActivity extends BaseActivity {
    private MineActivitySettingBinding binding;

    /**
     * The bundle is null, so the screen reads no extras.
     */
    public static void show(Context context) {
        MmtUtil.startActivity(context, MineSettingActivity.class, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set here, before initView and addListeners, because both read its views.
        binding = DataBindingUtil.setContentView(this, R.layout.mine_activity_setting);
        initView();
        addListeners();
    }

    private void initView() {
        // Only back has an action; call and share are left empty, so taps on those parts of the
        // bar do nothing.
        CommonTopHeadView commonTopHeadView = new CommonTopHeadView(this);
        commonTopHeadView.setTitle("设置");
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
        // Index 0 puts the bar above every child llInfo already holds from the layout.
        binding.llInfo.addView(commonTopHeadView, 0);
    }

    private void addListeners() {
        binding.rlAvatar.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The avatar is read from MmtUtil.getUserData at tap time, so a change made on the
                // other screen is picked up on the next tap.
                MineModifyAvatarActivity.show(MineSettingActivity.this, MmtUtil.getUserData().getAvatar());
            }
        });
        binding.rlAbout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                MineAboutWeActivity.show(MineSettingActivity.this);
            }
        });
        binding.tvLoginOut.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                loginOut();
            }
        });
    }

    /**
     * As in MineAboutWeActivity: the server drops the token (auth/cancelToken) while the local
     * logout runs at once; the screen closes when the request ends, whatever its outcome.
     */
    private void loginOut() {
        // Logged out: there is no server token to drop, so the screen just closes.
        if (MmtUtil.isLogin()) {
            OkHttpManager.getInstance().postAsyn(SuffixUtil.loginOut, null, new ResultBack() {

                @Override
                public void onFailure(Exception e) {
                    finish();
                }

                @Override
                public void onErrorMessage(String code, String msg) {
                    finish();
                }

                @Override
                public void onResponse(String response, String msg) {
                    finish();
                }
            });

            // This call sits outside the callbacks, so a slow or failed request still leaves the
            // local state logged out.
            MmtUtil.loginOut();

        } else {
            finish();
        }
    }
}
