/*
 * Launch screen: onCreate sets the layout, passes the launching intent's data Uri (null when none)
 * to HomeMainActivity.show, and finishes in the same call.
 */
package com.valvator.hht.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.valvator.hht.BaseActivity;
import com.valvator.hht.R;

/**
 * 启动页：显示欢迎图后进入首页，并把外部带来的链接交给首页
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        HomeMainActivity.show(this, getIntent().getData());
        finish();
    }
}
