/*
 * Builds the personal screen: the avatar and name, or a login prompt, above a help-center list.
 * initView first draws the user JSON cached in PreferencesManager, so the screen fills without
 * waiting. It then starts two async requests. The personInfo request runs only when logged in and
 * refreshes and re-caches the user. The necessary request fetches the help-center entries and
 * keeps three of them. EventBus events trigger a re-fetch after login and restore the login prompt
 * after logout; the subscription lasts from onCreateView to onDestroy.
 */
package com.valvator.hht.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvator.hht.R;
import com.valvator.hht.adapter.MineHelpCenterAdapter;
import com.valvator.hht.databinding.MineFragmentMainBinding;
import com.valvator.hht.model.NecessaryData;
import com.valvator.hht.model.UserData;
import com.valvator.hht.model.UserNecessaryData;
import com.valvator.hht.net.OkHttpManager;
import com.valvator.hht.net.ResultBack;
import com.valvator.hht.storage.PreferencesManager;
import com.valvator.hht.util.BaseEvent;
import com.valvator.hht.util.GsonUtil;
import com.valvator.hht.util.ImageUtil;
import com.valvator.hht.util.MessageUtil;
import com.valvator.hht.util.MmtUtil;
import com.valvator.hht.util.OnMultiClickListener;
import com.valvator.hht.util.SuffixUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineMainFragment extends Fragment {
    private MineFragmentMainBinding binding;
    private MineHelpCenterAdapter mineHelpCenterAdapter;
    private LinearLayoutManager helpLayoutManager;
    private UserData userData;
    /**
     * List instance shared with MineHelpCenterAdapter; getNecessaryData refills it in place and
     * hands it back via setData.
     */
    private List<NecessaryData> helpCenter = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.mine_fragment_main, container, false);
        initView();
        // Any exception from registering, such as a repeat registration, is swallowed so view
        // creation still completes.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        return binding.getRoot();
    }

    private void initView() {
        helpLayoutManager = new LinearLayoutManager(getActivity());
        helpLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvHelpCenter.setLayoutManager(helpLayoutManager);
        mineHelpCenterAdapter = new MineHelpCenterAdapter(getActivity(), helpCenter);
        binding.rvHelpCenter.setAdapter(mineHelpCenterAdapter);

        // An empty cache means logged out; a cache that fails to parse leaves the layout's default
        // name and avatar.
        String userdata = PreferencesManager.getInstance().getUserData();
        if (TextUtils.isEmpty(userdata)) {
            // 未登录状态
            noLogin();
        } else {
            userData = GsonUtil.parseObject(userdata, UserData.class);
            if (userData != null) {
                bindData();
            }
        }

        // The network requests start only after the cached state has been drawn, and their
        // callbacks redraw over it.
        addListeners();
        getUserData();
        getNecessaryData();
    }

    /**
     * 添加监听器
     */
    private void addListeners() {
        // 登录点击
        binding.tvTxtName.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                MmtUtil.isLogin(getContext());
            }
        });
    }

    /**
     * 未登录的样式
     */
    private void noLogin() {
        // Text reads "tap to log in"; the default circle image replaces any avatar left over from
        // a previous user.
        binding.tvTxtName.setText("点击登录");
        //设置头像
        ImageUtil.intoImageView(getActivity(), R.mipmap.icon_circle_default_bg, binding.commoncircleimageview);
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        //用户头像
        ImageUtil.intoImageView(getActivity(), userData.getAvatar() + "?x-oss-process=style/360-360c", R.mipmap.icon_circle_default_bg, binding.commoncircleimageview);
        //用户名字
        binding.tvTxtName.setText(userData.getNickName());
    }

    /**
     * 获取用户信息
     */
    private void getUserData() {
        // Skips the request entirely when not logged in, so only the cached view remains.
        if (!MmtUtil.isLogin()) {
            return;
        }
        OkHttpManager.getInstance().postAsyn(SuffixUtil.personInfo, null, new ResultBack() {
            @Override
            public void onResponse(String response, String info) {
                UserData temp = GsonUtil.parseObject(response, UserData.class);
                if (temp != null) {
                    userData = temp;
                    // Caching the raw response lets the next initView draw this user without a
                    // request; parse failures leave both the cache and the view unchanged.
                    PreferencesManager.getInstance().setUserData(response);
                    String banPhone = userData.getPhone();
                    // An empty or missing phone stores an empty string, so a number from an
                    // earlier user is not left behind.
                    if (TextUtils.isEmpty(banPhone)) {
                        PreferencesManager.getInstance().setBanPhone("");
                    } else {
                        PreferencesManager.getInstance().setBanPhone(banPhone);
                    }
                    bindData();
                }
            }

            @Override
            public void onErrorMessage(String code, String info) {
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * 获取必要的数据，客服电话，帮助中心等
     */
    private void getNecessaryData() {
        OkHttpManager.getInstance().postAsyn(SuffixUtil.necessary, null, new ResultBack() {
            @Override
            public void onResponse(String response, String info) {
                // An empty body or the literal text "null" counts as no data and leaves the
                // current list alone.
                if (TextUtils.isEmpty(response) || response.equals("null")) {
                    return;
                }
                PreferencesManager.getInstance().setMineNecessaryData(response);
                UserNecessaryData userNecessaryData = GsonUtil.parseObject(response, UserNecessaryData.class);
                if (userNecessaryData != null && userNecessaryData.getHelpCenter() != null) {
                    // Cleared before refilling so repeated responses don't stack duplicate
                    // entries.
                    helpCenter.clear();
                    // Entries named "常见问题" are renamed "我要反馈", and then only "我要反馈", "客服电话" and
                    // "更多设置" are kept. For example, [常见问题, 关于我们, 客服电话] becomes [我要反馈, 客服电话].
                    for (int i = 0; i < userNecessaryData.getHelpCenter().size(); i++) {
                        String name = userNecessaryData.getHelpCenter().get(i).getName();
                        if (!TextUtils.isEmpty(name)) {
                            if (name.equals("常见问题")) {
                                userNecessaryData.getHelpCenter().get(i).setName("我要反馈");
                                name = "我要反馈";
                            }
                            if (name.equals("我要反馈") || name.equals("客服电话") || name.equals("更多设置")) {
                                helpCenter.add(userNecessaryData.getHelpCenter().get(i));
                            }
                        }
                    }
                    mineHelpCenterAdapter.setData(helpCenter);
                }
            }

            @Override
            public void onErrorMessage(String code, String info) {
                // Server-reported errors are shown as a toast, while transport failures in
                // onFailure are silently ignored.
                MessageUtil.showToast(info);
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering mirrors the guarded registration, so a failure here doesn't interrupt
        // destruction.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }

    /**
     * EventBus订阅事件
     *
     * @param mobileEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent mobileEvent) {
        // Both LOGIN_SUCCESS and RUSH_MIAOSHOP refetch the user. Logout only redraws the login
        // prompt and leaves userData and the help list as they are.
        if (mobileEvent.getEventType() == BaseEvent.Type.LOGIN_SUCCESS || mobileEvent.getEventType() == BaseEvent.Type.RUSH_MIAOSHOP) {
            // 获取用户数据
            getUserData();
        } else if (mobileEvent.getEventType() == BaseEvent.Type.LOGINOUT_SUCCESS) {
            // 未登录样式
            noLogin();
        }
    }
}
