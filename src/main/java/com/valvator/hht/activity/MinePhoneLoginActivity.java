/*
 * Runs a phone-number and SMS-code login screen. initView builds the agreement sentence with two
 * clickable spans and creates a 60-second countdown, and addListeners wires the inputs and
 * buttons. The two text watchers and the agreement toggle share the agree flag and both input
 * fields to decide the confirm button's alpha and the code button's color. Requesting a code posts
 * the phone number and, on success, starts the countdown, whose ticks reach the code button
 * through changeHandler. Confirming posts phone, code and an optional recommend code; a reply with
 * a user id is stored, announced on EventBus and closes the screen.
 */
package com.valvator.hht.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.valvator.hht.BaseActivity;
import com.valvator.hht.R;
import com.valvator.hht.databinding.MineActivityPhonePasswordBinding;
import com.valvator.hht.dialog.CommonWaitingDialog;
import com.valvator.hht.model.UserData;
import com.valvator.hht.net.OkHttpManager;
import com.valvator.hht.net.ResultBack;
import com.valvator.hht.storage.PreferencesManager;
import com.valvator.hht.util.BaseEvent;
import com.valvator.hht.util.CommonUtil;
import com.valvator.hht.util.GsonUtil;
import com.valvator.hht.util.MessageUtil;
import com.valvator.hht.util.MmtUtil;
import com.valvator.hht.util.OnMultiClickListener;
import com.valvator.hht.util.SuffixUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号验证码登录
 */
public class MinePhoneLoginActivity extends BaseActivity {
    private MineActivityPhonePasswordBinding binding;
    /**
     * Starts false, so the confirm button stays dimmed and a confirm click only shows the hint
     * until the user ticks the agreement icon.
     */
    private boolean agree = false;
    private CommonWaitingDialog mWaitingDialog;
    /**
     * Filled by the login response before LoginSuccess reads it, so LoginSuccess must only run
     * after the parse.
     */
    private UserData userData;

     //获取验证码处理类
    private MyCountDownTimer myCountDownTimer;

    /**
     * Opens this screen through MmtUtil with no extras.
     */
    public static void show(Context context) {
        MmtUtil.startActivity(context, MinePhoneLoginActivity.class, null);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and addListeners run, since both dereference it.
        binding = DataBindingUtil.setContentView(this, R.layout.mine_activity_phone_password);
        initView();
        addListeners();
    }

    public void initView() {
        this.mWaitingDialog = new CommonWaitingDialog(this);
        // 60000 ms in 1000 ms steps: onTick fires roughly once a second and the button counts down
        // from about 59 before onFinish re-enables it.
        this.myCountDownTimer = new MyCountDownTimer(60000, 1000);
        // The matchers below search a separate copy of this same literal, so both strings must
        // stay identical or the found offsets will not fit ss.
        SpannableString ss = new SpannableString("未注册手机号登录后将自动生成账号，且代表您已阅读并同意《用户协议/隐私政策》");
        //Pattern.quote("《用户协议/")在遇到特殊字符的时候自动加入转义字符.
        Pattern patternAgreement = Pattern.compile(Pattern.quote("《用户协议/"));
        //需要匹配的字符串
        Matcher matcherAgreement = patternAgreement.matcher("未注册手机号登录后将自动生成账号，且代表您已阅读并同意《用户协议/隐私政策》");
        //寻找是否有符合匹配规则的字符串
        if (matcherAgreement.find()) {
            //符合规则的字符串的起始位置
            int dealsStart = matcherAgreement.start();
            //符合规则的字符串的结束位置
            int dealsEnd = matcherAgreement.end();
            //为SpannableString添加点击事件
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // Opens the user agreement page in CommonLinkDetailActivity with that title.
                    CommonLinkDetailActivity.show(MinePhoneLoginActivity.this, "http://app.shop.example/nurserystock/html/register_item_f.html", "用户协议");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {

                    // Replaces the default link drawing with a fixed color and no underline, so
                    // the span does not look like a standard hyperlink.
                    ds.setColor(Color.parseColor("#22A231"));
                    ds.setUnderlineText(false);
                }
            }, dealsStart, dealsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //匹配的特殊字符
        Pattern patternPrivacy = Pattern.compile(Pattern.quote("隐私政策》"));
        //需要匹配的字符串
        Matcher matcherPrivacy = patternPrivacy.matcher("未注册手机号登录后将自动生成账号，且代表您已阅读并同意《用户协议/隐私政策》");
        //寻找是否有符合匹配规则的字符串
        if (matcherPrivacy.find()) {
            //符合规则的字符串的起始位置
            int dealsStart =  matcherPrivacy.start();
            //符合规则的字符串的结束位置
            int dealsEnd =  matcherPrivacy.end();
            //为SpannableString添加点击事件
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // Opens the privacy policy page, the same way as the agreement span.
                    CommonLinkDetailActivity.show(MinePhoneLoginActivity.this, "http://app.shop.example/nurserystock/html/private_item_f.html", "隐私政策");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {

                    ds.setColor(Color.parseColor("#22A231"));
                    ds.setUnderlineText(false);
                }
            }, dealsStart, dealsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the TextView never delivers taps to the ClickableSpans, so
        // neither page would open.
        binding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgree.setText(ss);
    }

    public void addListeners() {
        // Empties the phone field and hides itself; the phone watcher would hide it anyway once
        // the text is empty.
        binding.ivClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                binding.edPhone.getText().clear();
                binding.ivClear.setVisibility(View.GONE);
            }
        });


        binding.edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields are read rather than just s, because the button states depend on the
                // phone and the code together.
                String pcode = binding.edPhoneCode.getText().toString().trim();
                String phone = binding.edPhone.getText().toString();
                if (TextUtils.isEmpty(pcode)) {
                    binding.tvComfirm.setAlpha(0.7f);
                    // With no code entered, the code button turns active-colored once the phone
                    // has at least 11 characters; the color is only a cue, as the click handler
                    // checks just for an empty number.
                    if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
                        binding.btnYzm.setTextColor(Color.parseColor("#43B851"));
                    } else {
                        binding.btnYzm.setTextColor(Color.parseColor("#999999"));
                    }
                } else {
                    // With a code entered, a phone of 10 characters dims confirm and greys the
                    // code button, while 11 or more leaves the decision to the agree flag.
                    if (phone.length() < 11) {
                        binding.tvComfirm.setAlpha(0.7f);
                        binding.btnYzm.setTextColor(Color.parseColor("#999999"));
                    } else {
                        if (agree) {
                            binding.tvComfirm.setAlpha(1);
                        } else {
                            binding.tvComfirm.setAlpha(0.7f);
                        }
                        binding.btnYzm.setTextColor(Color.parseColor("#43B851"));
                    }
                }
                // The clear icon follows whether the phone field holds any text at all.
                if (phone.length() > 0) {
                    binding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.edPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the same confirm rule as the phone watcher: full opacity only with a
                // non-empty code, a phone of at least 11 characters and agree set; the code button
                // color is left alone.
                String pcode = binding.edPhoneCode.getText().toString().trim();
                String phone = binding.edPhone.getText().toString();
                if (TextUtils.isEmpty(pcode)) {
                    binding.tvComfirm.setAlpha(0.7f);
                } else {
                    if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                        binding.tvComfirm.setAlpha(0.7f);
                    } else {
                        if (agree) {
                            binding.tvComfirm.setAlpha(1);
                        } else {
                            binding.tvComfirm.setAlpha(0.7f);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Toggles agree; unticking shows the hint and dims confirm, ticking hides the hint with
        // INVISIBLE so the layout keeps its space, then re-runs the confirm rule.
        binding.ivAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agree) {
                    binding.ivAgree.setImageDrawable(getResources().getDrawable(R.mipmap.img_login_xieyi_unselect));
                    agree = false;
                    binding.llHint.setVisibility(View.VISIBLE);
                    binding.tvComfirm.setAlpha(0.7f);

                } else {
                    binding.ivAgree.setImageDrawable(getResources().getDrawable(R.mipmap.img_login_xieyi_select));
                    agree = true;
                    binding.llHint.setVisibility(View.INVISIBLE);
                    String code = binding.edPhoneCode.getText().toString().trim();
                    String phone = binding.edPhone.getText().toString();
                    if (TextUtils.isEmpty(code) || phone.length() < 11) {
                        binding.tvComfirm.setAlpha(0.7f);
                    } else {
                        binding.tvComfirm.setAlpha(1);
                    }
                }
            }
        });

        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The confirm button is never disabled by the dimming, so the click itself checks agree
        // and shows the hint instead of logging in.
        binding.tvComfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!agree) {
                    binding.llHint.setVisibility(View.VISIBLE);
                    return;
                }
                phoneCodeLogin();
            }
        });

        binding.btnYzm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only an empty number is rejected here; any non-empty text is sent for a code.
                String phone = binding.edPhone.getText().toString().trim();
                if (phone.equals("")) {
                    MessageUtil.showToast("请输入手机号码");
                    return;
                }
                getphoneCode();
            }

        });

        // Dials the service number taken from the string resource.
        binding.tvService.setOnClickListener(view -> {
            String servicePhone = getResources().getString(R.string.mmt_service_phone);
            MmtUtil.MakingCalls(this, servicePhone);
        });
    }

    /**
     * The countdown starts only on a successful reply; on failure or a server error the user just
     * sees a toast and the code button stays usable.
     */
    private void getphoneCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", binding.edPhone.getText().toString().trim());
        OkHttpManager.getInstance().postAsyn(SuffixUtil.phoneVerifyCode, map, new ResultBack() {
            @Override
            public void onFailure(Exception e) {
                MessageUtil.showToast("响应连接超时，请稍后再试");

            }

            @Override
            public void onErrorMessage(String code, String msg) {
                MessageUtil.showToast(msg);
            }

            @Override
            public void onResponse(String data, String msg) {
                // onDestroy nulls the timer, so a reply arriving after the screen is gone skips
                // starting it.
                if (myCountDownTimer != null) {
                    myCountDownTimer.start();//开始计时
                }
                 MessageUtil.showToast("短信发送中,请耐心等待");
            }
        });
    }

    /***
     * 手机号+验证码登录
     */
    private void phoneCodeLogin() {
        // Disabled first to block a second submission; every early return and every failure path
        // below re-enables it, or the button would stay dead.
        binding.tvComfirm.setEnabled(false);
        String phone = binding.edPhone.getText().toString().trim();
        if (phone.equals("")) {
            MessageUtil.showToast("请输入手机号码");
            binding.tvComfirm.setEnabled(true);
            return;
        }
        String code = binding.edPhoneCode.getText().toString().trim();
        if (code.equals("")) {
            MessageUtil.showToast("请输入验证码");
            binding.tvComfirm.setEnabled(true);
            return;
        }
        // Exact length is required here, so 12 characters pass the watchers' at-least-11 rule but
        // are rejected on confirm.
        if (phone.length() != 11) {
            MessageUtil.showToast("请输入正确的手机号码");
            binding.tvComfirm.setEnabled(true);
            return;
        }
        // Showing a dialog on a finishing activity is avoided, which is why each callback also
        // checks isShowing before dismissing.
        if (!isFinishing()) {
            mWaitingDialog.setMessage("登录中...");
            mWaitingDialog.show();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        // A recommend code is taken from the clipboard through CommonUtil and sent only when
        // non-empty.
        String recommendCode = CommonUtil.getRecommendCodeClipboardContent(this);
        if (!TextUtils.isEmpty(recommendCode)) {
            map.put("recommendCode", recommendCode);
        }
        OkHttpManager.getInstance().postAsyn(SuffixUtil.phoneLogin, map, new ResultBack() {
            @Override
            public void onFailure(Exception e) {
                if (!isFinishing() && mWaitingDialog.isShowing()) {
                    mWaitingDialog.dismiss();
                }
                MessageUtil.showToast("响应连接超时，请稍后再试");
                binding.tvComfirm.setEnabled(true);
            }

            @Override
            public void onErrorMessage(String errorCode, String errorMsg) {
                // When the screen is finishing, this branch skips everything, including
                // re-enabling the button, as nothing is left to update.
                if (!isFinishing()) {
                    if (mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                    MessageUtil.showToast(errorMsg);
                    binding.tvComfirm.setEnabled(true);
                }
            }

            @Override
            public void onResponse(String data, String stateMsg) {
                if (mWaitingDialog.isShowing()) {
                    mWaitingDialog.dismiss();
                }

                // Success needs a parsed object with a non-empty user id; otherwise the button is
                // re-enabled, a failure toast shows and the screen stays open.
                userData = GsonUtil.parseObject(data, UserData.class);
                binding.tvComfirm.setEnabled(true);
                if (userData != null && !TextUtils.isEmpty(userData.getUserId())) {
                    // The raw JSON is stored here, and LoginSuccess then saves the parsed object
                    // as well.
                    PreferencesManager.getInstance().setUserData(data);
                    LoginSuccess();
                    MessageUtil.showToast("登录成功");
                    finish();
                } else {
                    MessageUtil.showToast("登录失败");
                }

            }
        });
    }

    /**
     * 登录成功
     */
    private void LoginSuccess() {
        //保存用户信息
        PreferencesManager.getInstance().saveUserData(userData);
        //发送登录成功事件
        BaseEvent loginEvent = new BaseEvent();
        loginEvent.setEventType(BaseEvent.Type.LOGIN_SUCCESS);
        // Posting to the default bus lets any subscriber for LOGIN_SUCCESS react after this screen
        // finishes.
        EventBus.getDefault().post(loginEvent);
    }

    /**
     * 计时器处理handler
     */
    private Handler changeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 carries a tick's remaining time; what 2 marks the end of the countdown.
            switch (msg.what) {
                case 1:
                    // obj holds the boxed long from onTick; for example 45300 ms remaining shows
                    // 45 after integer division by 1000.
                    long millisUntilFinished = (long) (msg.obj);
                    // Clickability is removed during the countdown so no second code request can
                    // be sent, and is restored in case 2.
                    binding.btnYzm.setClickable(false);
                    binding.btnYzm.setText("倒计时(" + millisUntilFinished / 1000 + ")秒");
                    break;
                case 2:
                    binding.btnYzm.setText("重新获取");
                    binding.btnYzm.setClickable(true);
                    break;
            }
        }
    };

    //实现CountDownTimer
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // obtainMessage binds the message to changeHandler, so sendToTarget hands the button
            // update to that handler.
            Message message = changeHandler.obtainMessage();
            message.what = 1;
            message.obj = millisUntilFinished;
            message.sendToTarget();
        }

        @Override
        public void onFinish() {
            Message message = changeHandler.obtainMessage();
            message.what = 2;
            message.sendToTarget();
        }
    }
    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, which would otherwise keep posting updates to the
        // binding of a destroyed screen.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        super.onDestroy();
    }


}
