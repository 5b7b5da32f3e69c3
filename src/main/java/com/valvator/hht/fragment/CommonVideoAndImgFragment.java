/*
 * Shows one media entry as a CommonImgView added into the rlBg container of the inflated layout.
 * initData reads "url", "urlType", "islocal" and "MC" from the arguments, and initView uses them
 * to choose the source. A local path is passed as is. A remote URL is passed as is when urlType is
 * 0; for any other type it is first turned into an image string by FileUtil.getPicStrSingle.
 * onDestroy releases the view.
 */
package com.valvator.hht.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valvator.hht.R;
import com.valvator.hht.databinding.CommonFragmentVideoandimgItemBinding;
import com.valvator.hht.util.FileUtil;
import com.valvator.hht.view.CommonImgView;

public class CommonVideoAndImgFragment extends Fragment {
    private CommonFragmentVideoandimgItemBinding binding;
    private String url;
    private int urlType;
    private CommonImgView commonImgView;
    private boolean islocal = false;
    private boolean MC = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.common_fragment_videoandimg_item, container, false);
        initData();
        initView();
        return binding.getRoot();
    }

    private void initData() {
        // An arguments Bundle must be present; a missing "url" key leaves url null.
        Bundle bd = getArguments();
        url = bd.getString("url");
        urlType = bd.getInt("urlType", 0);
        islocal = bd.getBoolean("islocal", false);
        MC = bd.getBoolean("MC", false);
    }

    private void initView() {
        // Both branches create and attach the view in the same way. They differ only for remote
        // sources, where a non-zero type loads the string derived from the URL rather than the URL
        // itself.
        if (urlType == 0) {
            commonImgView = new CommonImgView(getActivity());
            if (islocal) {
                commonImgView.setLocalData(url);
            } else {
                commonImgView.setLoadData(url, MC);
            }
            binding.rlBg.addView(commonImgView);
        } else {//视频
            commonImgView = new CommonImgView(getActivity());
            if (islocal) {
                commonImgView.setLocalData(url);
            } else {
                String picStrSingle = FileUtil.getPicStrSingle(url);
                commonImgView.setLoadData(picStrSingle, MC);
            }
            binding.rlBg.addView(commonImgView);
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before its view was ever created.
        if (commonImgView != null) {
            commonImgView.release();
        }
        super.onDestroy();
    }
}
