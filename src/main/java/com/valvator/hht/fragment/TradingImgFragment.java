/*
 * Shows one image page that loads url into ivPhoto, shows the ivOrSupply badge when "original" is
 * true, and reports its "postion" argument to an OnItemListener on tap. The listener is read at
 * click time, so it can be set before or after the view is created. A tap is ignored while none is
 * set.
 */
package com.valvator.hht.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valvator.hht.R;
import com.valvator.hht.databinding.TradingFragmentSupplyHeadImgItemBinding;
import com.valvator.hht.util.ImageUtil;
import com.valvator.hht.util.OnMultiClickListener;

public class TradingImgFragment extends Fragment {
    private TradingFragmentSupplyHeadImgItemBinding binding;
    private String url;
    private boolean original = false;
    private int postion;
    private OnItemListener onItemListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.trading_fragment_supply_head_img_item, container, false);
        initData();
        initView();
        return binding.getRoot();
    }

    private void initData() {
        // An arguments Bundle must be present; "postion" defaults to 0 and "original" to false
        // when absent.
        Bundle bd = getArguments();
        url = bd.getString("url");
        original = bd.getBoolean("original", false);
        postion = bd.getInt("postion", 0);
    }

    private void initView() {
        // Posting defers the image load until after onCreateView has returned, when binding is
        // already assigned and the view is being attached.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ImageUtil.intoImageView(getActivity(), 0.1f, url, binding.ivPhoto);
            }
        });
        if (original) {
            // GONE takes the badge out of the layout entirely rather than only hiding it.
            binding.ivOrSupply.setVisibility(View.VISIBLE);
        } else {
            binding.ivOrSupply.setVisibility(View.GONE);
        }
        binding.ivPhoto.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onItem(postion);
                }
            }
        });
    }

    public interface OnItemListener {
        void onItem(int postion);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
