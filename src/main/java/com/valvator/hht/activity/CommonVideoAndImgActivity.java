/*
 * Shows a list of MapPicMoveData items full screen in a swipeable pager, with one
 * CommonVideoAndImgFragment per item. The static launchers pack the list, start index and flags
 * into a Bundle. onCreate reads them back in initData, builds the fragments, and then initView
 * wires the pager, the "n / total" counter, and the save and delete buttons. currentposition is
 * shared state: setSaveVisible updates it on every page change, and the save click reads it. In
 * select mode the save button is replaced by delete, which returns the chosen page index to the
 * caller.
 */
package com.valvator.hht.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valvator.hht.BaseActivity;
import com.valvator.hht.R;
import com.valvator.hht.adapter.CommonViewPagerAdapter;
import com.valvator.hht.databinding.CommonActivityShowVideoOrImgBinding;
import com.valvator.hht.fragment.CommonVideoAndImgFragment;
import com.valvator.hht.model.MapPicMoveData;
import com.valvator.hht.util.DonwloadSaveImgUtil;
import com.valvator.hht.util.MessageUtil;
import com.valvator.hht.util.MmtUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonVideoAndImgActivity extends BaseActivity {
    private CommonActivityShowVideoOrImgBinding binding;
    /**
     * Index of the page on screen. It starts from the "currentPosition" extra and then follows
     * every page change through setSaveVisible.
     */
    private int currentposition = 0;
    private ArrayList<MapPicMoveData> list;
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * When true, the save button stays hidden for every item, and the flag is passed on to each
     * fragment.
     */
    private boolean islocal = false;
    /**
     * Set only by the showSelect launchers. It hides save and shows delete.
     */
    private boolean isSelect = false;

    /**
     * Passed on to each fragment's arguments; nothing else in this activity reads it.
     */
    private boolean MC = false;


    /**
     * Launchers that leave out an extra get false for islocal, isSelect and MC, because initData
     * reads absent booleans as false.
     */
    public static void show(Context context, ArrayList<MapPicMoveData> list, int currentPosition) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MapPicMoveDatas", list);
        bundle.putInt("currentPosition", currentPosition);
        MmtUtil.startActivity(context, CommonVideoAndImgActivity.class, bundle);
    }


    /**
     * Same as the two-argument show, but turns on the MC flag for every fragment.
     */
    public static void showMC(Context context, ArrayList<MapPicMoveData> list, int currentPosition) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MapPicMoveDatas", list);
        bundle.putInt("currentPosition", currentPosition);
        bundle.putBoolean("MC", true);
        MmtUtil.startActivity(context, CommonVideoAndImgActivity.class, bundle);
    }


    /**
     * Always opens on the first item.
     */
    public static void show(Context context, ArrayList<MapPicMoveData> list, boolean islocal) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MapPicMoveDatas", list);
        bundle.putBoolean("islocal", islocal);
        bundle.putInt("currentPosition", 0);
        MmtUtil.startActivity(context, CommonVideoAndImgActivity.class, bundle);
    }

    public static void show(Context context, ArrayList<MapPicMoveData> list, int currentPosition, boolean islocal) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MapPicMoveDatas", list);
        bundle.putBoolean("islocal", islocal);
        bundle.putInt("currentPosition", currentPosition);
        MmtUtil.startActivity(context, CommonVideoAndImgActivity.class, bundle);
    }

    /**
     * Started for a result with request code 907, so the caller can receive "select_result" when
     * the user deletes.
     */
    public static void showSelect(Context context, ArrayList<MapPicMoveData> list, int currentPosition, boolean islocal) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MapPicMoveDatas", list);
        bundle.putBoolean("isSelect", true);
        bundle.putBoolean("islocal", islocal);
        bundle.putInt("currentPosition", currentPosition);
        MmtUtil.startActivity(context, CommonVideoAndImgActivity.class, bundle, 907);
    }

    public static void showSelect(Context context, ArrayList<MapPicMoveData> list, int currentPosition, boolean islocal, int requesCode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MapPicMoveDatas", list);
        bundle.putBoolean("isSelect", true);
        bundle.putBoolean("islocal", islocal);
        bundle.putInt("currentPosition", currentPosition);
        MmtUtil.startActivity(context, CommonVideoAndImgActivity.class, bundle, requesCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.common_activity_show_video_or_img);
        // Keeps the screen awake while this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initData();
        initView();
    }


    private void initData() {
        // Unchecked cast. It yields null when the activity was started without the extra.
        list = ((ArrayList<MapPicMoveData>) getIntent().getSerializableExtra("MapPicMoveDatas"));
        currentposition = getIntent().getIntExtra("currentPosition", 0);

        islocal = getIntent().getBooleanExtra("islocal", false);
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        MC = getIntent().getBooleanExtra("MC", false);
        // A null list shows a toast and finishes. initView still runs afterwards, which is why the
        // code below checks for null.
        if (list == null) {
            MessageUtil.showToast("数据异常");
            finish();
            return;
        }

        // Fragments are built in list order, so a pager index equals a list index; the counter,
        // save and delete all rely on this. An empty list gives a pager with no pages.
        int size = list.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                MapPicMoveData mapPicMoveData = list.get(i);
                Bundle bundle = new Bundle();
                bundle.putString("url", mapPicMoveData.getFiles());
                bundle.putInt("urlType", mapPicMoveData.getType());
                bundle.putBoolean("islocal", islocal);
                bundle.putBoolean("MC", MC);
                CommonVideoAndImgFragment commonVideoAndImgFragment = new CommonVideoAndImgFragment();
                commonVideoAndImgFragment.setArguments(bundle);
                fragmentList.add(commonVideoAndImgFragment);
            }
        }
    }

    private void initView() {
        if (isSelect) {
            binding.llSave.setVisibility(View.GONE);
            binding.ivDelete.setVisibility(View.VISIBLE);
        }
        if (list != null) {
            // With one item the counter is left at its layout value. onPageSelected later writes
            // it unconditionally.
            if (list.size() > 1)
                binding.tvNum.setText((currentposition + 1) + " / " + list.size());
        }

        CommonViewPagerAdapter commonViewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        binding.pagerView.setAdapter(commonViewPagerAdapter);

        // The page listener is attached only after setCurrentItem, so the initial jump is not
        // reported to it. setSaveVisible is therefore called directly for the start page.
        setSaveVisible(currentposition);
        binding.pagerView.setCurrentItem(currentposition);
        binding.pagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 2 of 5 items shows "3 / 5".
                binding.tvNum.setText((1 + position) + " / " + list.size());
                setSaveVisible(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentposition is kept in step with the visible page by setSaveVisible.
                String imageUrl = list.get(currentposition).getFiles();
                // Any existing query string is dropped before the fixed suffix is appended. For
                // example, "a.jpg?v=1" becomes "a.jpg" plus the suffix.
                imageUrl = imagePath(imageUrl);
                new DonwloadSaveImgUtil(CommonVideoAndImgActivity.this, imageUrl + "?x-oss-process=style/ow").donwloadImg();
            }
        });

        binding.ivDelete.setOnClickListener(v -> {
            // Reads the pager's own current item and returns it as "select_result" with result
            // code 20200907. Callers must match that code, not RESULT_OK.
            int item = binding.pagerView.getCurrentItem();
            Intent intent = new Intent();
            intent.putExtra("select_result", item);
            setResult(20200907, intent);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Records the position, then hides save when the item's type is 1 or when islocal is set, and
     * shows it otherwise. For a position past the end of the list, only the position is stored and
     * visibility is left as it was.
     */
    private void setSaveVisible(int position) {
        currentposition = position;
        if (list != null) {
            if (list.size() > position) {
                if (list.get(position).getType() == 1 || islocal ) {
                    binding.llSave.setVisibility(View.GONE);
                } else {
                    binding.llSave.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Returns the text before the first "?", or the input unchanged when it is null, empty or has
     * no "?". For example, "x/p.png?v=2" gives "x/p.png".
     */
    private String imagePath(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            if (imgUrl.contains("?")) {
                int i = imgUrl.indexOf("?");
                return imgUrl.substring(0, i);
            }
        }
        return imgUrl;
    }
}
