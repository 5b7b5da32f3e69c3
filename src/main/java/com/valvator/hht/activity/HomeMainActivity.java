/*
 * Hosts the app's three main pages in a pager, switched without animation by three bottom tab
 * controls. On create it builds the pages and tab listeners. It then checks a stored consent flag:
 * if consent is missing, it shows an agreement dialog, and cancelling that opens a second dialog
 * that can lead back to the first. Either confirm path initializes the app context, saves consent
 * and notifies OkHttpManager. Separately, it asks the server for an area-data version and
 * downloads and stores the area list when that version differs from the saved one. The back key
 * sends the task to the background, and every activity result is forwarded to the first page's
 * fragment.
 */
package com.valvator.hht.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valvator.hht.BaseActivity;
import com.valvator.hht.R;
import com.valvator.hht.adapter.CommonViewPagerAdapter;
import com.valvator.hht.databinding.HomeActivityMainBinding;
import com.valvator.hht.dialog.CommonAgreementDisagreeDialog;
import com.valvator.hht.dialog.CommonAgreementProposedDialog;
import com.valvator.hht.fragment.CommunityInformationFragment;
import com.valvator.hht.fragment.HomeSupplyHallFragment;
import com.valvator.hht.fragment.MineMainFragment;
import com.valvator.hht.net.OkHttpManager;
import com.valvator.hht.net.ResultBack;
import com.valvator.hht.storage.PreferencesManager;
import com.valvator.hht.util.ContextUtils;
import com.valvator.hht.util.MmtUtil;
import com.valvator.hht.util.SuffixUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeMainActivity extends BaseActivity {
    /**
     * Kept as a field because onActivityResult forwards results to it.
     */
    private HomeSupplyHallFragment homeSupplyHallFragment;
    private HomeActivityMainBinding binding;
    /**
     * The entries line up by index with the labels in perstr.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,/*外存读写*/
            Manifest.permission.ACCESS_FINE_LOCATION,/*定位*/
            Manifest.permission.READ_PHONE_STATE/*电话信息*/
    };
    private String[] perstr = new String[]{"读写手机存储", "定位", "获取手机信息",};
    /**
     * Kept so that the second dialog's back action can show it again.
     */
    private CommonAgreementProposedDialog commonAgreementProposedDialog;


    public static void show(Context context) {
        MmtUtil.startActivity(context, HomeMainActivity.class, null);
    }

    /**
     * Attaches the uri as intent data when one is given. If startActivity throws, for example from
     * a non-activity context, it retries once with FLAG_ACTIVITY_NEW_TASK, and a second failure
     * propagates to the caller.
     */
    public static void show(Context context, Uri uri) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, HomeMainActivity.class);
        if (uri != null) {
            intent.setData(uri);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.home_activity_main);

        initViews();
        addListeners();
        // Consent saved on an earlier launch skips both dialogs.
        if (PreferencesManager.getInstance().getAgreementAgree()) {
            nextAgree();
        } else {
            commonAgreementProposedDialog = new CommonAgreementProposedDialog(this, new CommonAgreementProposedDialog.OnClickItemListener() {
                @Override
                public void onComfit() {
                    // In this order: initialize the app context, save consent so later launches
                    // skip the dialogs, enable OkHttpManager, then continue. The second dialog's
                    // confirm repeats the same steps.
                    ContextUtils.getAppContext().init();
                    PreferencesManager.getInstance().setAgreementAgree(true);
                    OkHttpManager.getInstance().setAgree();
                    nextAgree();
                }

                @Override
                public void onCancel() {
                    CommonAgreementDisagreeDialog commonAgreementDisagreeDialog = new CommonAgreementDisagreeDialog(HomeMainActivity.this, new CommonAgreementDisagreeDialog.OnClickItemListener() {
                        @Override
                        public void onComfit() {
                            ContextUtils.getAppContext().init();
                            PreferencesManager.getInstance().setAgreementAgree(true);
                            OkHttpManager.getInstance().setAgree();
                            nextAgree();
                        }

                        @Override
                        public void onBack() {
                            // Going back from the second dialog reopens the first, so the
                            // agreement prompt appears again.
                            if (commonAgreementProposedDialog != null)
                                commonAgreementProposedDialog.show();
                        }
                    });
                    commonAgreementDisagreeDialog.show();
                }
            });
            commonAgreementProposedDialog.show();
        }
        // Runs on every create, whether or not consent has been given. The dialogs above do not
        // block it.
        checkAddressVersion();
    }

    private void nextAgree() {
    }

    private void initViews() {
        homeSupplyHallFragment = new HomeSupplyHallFragment();
        CommunityInformationFragment communityInformationFragment = new CommunityInformationFragment();
        MineMainFragment mineMainFragment = new MineMainFragment();


        List<Fragment> fragments = new ArrayList<>();
        fragments.add(homeSupplyHallFragment);
        fragments.add(communityInformationFragment);
        fragments.add(mineMainFragment);
        CommonViewPagerAdapter commonViewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments);
        binding.cvpHome.setAdapter(commonViewPagerAdapter);
        // A limit of 3 covers all three pages, so none of them is destroyed when the user switches
        // tabs.
        binding.cvpHome.setOffscreenPageLimit(3);
    }

    private void addListeners() {
        binding.cbHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(0);
            }
        });
        binding.cbCommu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(1);
            }
        });
        binding.cbMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(2);
            }
        });
    }

    /**
     * Indexes 0, 1 and 2 match the pages added in initViews. Only the matching tab is flushed as
     * selected. Any other index leaves the tabs untouched but still moves the pager.
     */
    private void setCurrentItem(int index) {
        switch (index) {
            case 0:
                binding.cbHome.flushView(true);
                binding.cbCommu.flushView(false);
                binding.cbMy.flushView(false);
                break;
            case 1:
                binding.cbHome.flushView(false);
                binding.cbCommu.flushView(true);
                binding.cbMy.flushView(false);
                break;
            case 2:
                binding.cbHome.flushView(false);
                binding.cbCommu.flushView(false);
                binding.cbMy.flushView(true);
                break;
        }

        binding.cvpHome.setCurrentItem(index, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back moves the whole task behind others rather than finishing, and returning true
            // stops the default handling.
            case KeyEvent.KEYCODE_BACK:    //如果是返回键,直接返回到桌面
                moveTaskToBack(true);
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The response body is the server's area version string. An empty body fetches the list stored
     * under version "-1". A body that differs from the saved version fetches the list stored under
     * that new version. An equal version does nothing. Errors and failures are ignored.
     */
    private void checkAddressVersion() {
        OkHttpManager.getInstance().postAsyn(SuffixUtil.appctrlAreaVersion, null, new ResultBack() {
            @Override
            public void onResponse(String response, String str) {
                if (TextUtils.isEmpty(response)) {
                    getAreaAddress("-1");
                } else {
                    //新的版本号跟原来的不一致，那么就是下载地址,保存下来
                    String areaVersion = PreferencesManager.getInstance().getAreaVersion();
                    if (!areaVersion.equals(response)) {
                        getAreaAddress(response);
                    }
                }
            }

            @Override
            public void onErrorMessage(String errorCode, String msg) {

            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * The list is fetched without request parameters. It is saved on a new thread, list first and
     * version second, so the saved version only changes once its list has been written. An empty
     * response leaves both values unchanged.
     */
    private void getAreaAddress(String version) {
        OkHttpManager.getInstance().postAsyn(SuffixUtil.appctrlAreaList, null, new ResultBack() {
            @Override
            public void onResponse(String response, String str) {
                if (!TextUtils.isEmpty(response)) {
                    Thread addThread = new Thread() {
                        @Override
                        public void run() {
                            PreferencesManager.getInstance().setAreaList(response);
                            PreferencesManager.getInstance().setAreaVersion(version);
                        }
                    };
                    addThread.start();

                }
            }

            @Override
            public void onErrorMessage(String errorCode, String msg) {

            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Every result, whatever its request code, is also passed to the supply hall fragment, if it
     * exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (homeSupplyHallFragment != null) {
            homeSupplyHallFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
