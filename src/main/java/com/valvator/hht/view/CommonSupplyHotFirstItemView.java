/*
 * Binds one supply product record to an inflated item row. It writes the name, price and area
 * text, and sorts the record's picture list into two groups to fill three image slots. It shows a
 * badge image for each flag field holding its own code and wires the phone text to place a call.
 * The constructor inflates and caches the child views once, and initData can then be called with
 * each record. initData sets badge visibilities both ways, so a row bound again does not keep
 * badges from an earlier record.
 */
package com.valvator.hht.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvator.hht.R;
import com.valvator.hht.activity.CommonCheckPermissionActivity;
import com.valvator.hht.model.MapPicMoveData;
import com.valvator.hht.model.SuppProductsData;
import com.valvator.hht.util.DecimalUtil;
import com.valvator.hht.util.FileUtil;
import com.valvator.hht.util.ImageUtil;
import com.valvator.hht.util.MmtUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonSupplyHotFirstItemView extends LinearLayout {
    private RelativeLayout proRelativeLayout;
    private TextView nameTextView, priceTextView, phoneTextView, addressTextView;
    private ImageView fen3ImageView, fen2ImageView, fen1ImageView;
    private ImageView yuan3ImageView, yuan2ImageView, yuan1ImageView;
    private ImageView shiImageView, baoImageView, qiImageView, fuImageView, huoImageView;

    private Context context;

    public CommonSupplyHotFirstItemView(Context context) {
        super(context);
        this.context = context;
        // With a null root, the inflated layout's own layout_ attributes are not applied, and
        // addView then attaches it with this layout's default parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.common_supply_hot_first_item, null);
        initView(view);
        addView(view);
    }

    private void initView(View view) {
        proRelativeLayout = view.findViewById(R.id.rl_pro);
        nameTextView = view.findViewById(R.id.tv_name);
        priceTextView = view.findViewById(R.id.tv_price);
        phoneTextView = view.findViewById(R.id.tv_phone);
        addressTextView = view.findViewById(R.id.tv_address);

        fen3ImageView = view.findViewById(R.id.iv_fen3);
        fen2ImageView = view.findViewById(R.id.iv_fen2);
        fen1ImageView = view.findViewById(R.id.iv_fen1);
        yuan3ImageView = view.findViewById(R.id.iv_yuan3);
        yuan2ImageView = view.findViewById(R.id.iv_yuan2);
        yuan1ImageView = view.findViewById(R.id.iv_yuan1);
        shiImageView = view.findViewById(R.id.iv_shi);
        baoImageView = view.findViewById(R.id.iv_bao);
        qiImageView = view.findViewById(R.id.iv_qi);
        fuImageView = view.findViewById(R.id.iv_fu);
        huoImageView = view.findViewById(R.id.iv_huo);
    }

    public void initData(final SuppProductsData data) {
        String unit = data.getUnit();
        if (TextUtils.isEmpty(unit)) {
            // An empty or null unit becomes "" so the name is not prefixed with the text "null".
            unit = "";
        }
        nameTextView.setText(unit + data.getProductName());
        // Only these three exact zero spellings show the "电议" text instead of a price. Any other
        // string is parsed as a double, formatted by DecimalUtil.formatTowDot and followed by "元/"
        // and the unit name.
        if (data.getPrice().equals("0.00") || data.getPrice().equals("0.0") || data.getPrice().equals("0")) {
            priceTextView.setText("电议");
        } else {
            priceTextView.setText(DecimalUtil.formatTowDot(Double.parseDouble(data.getPrice())) + "元/" + data.getUnitName());
        }

        addressTextView.setText(data.getFullAreaName());

        List<MapPicMoveData> mapPicMove = data.getMapPicMove();
        int size = null == mapPicMove ? 0 : mapPicMove.size();

        List<MapPicMoveData> yuanList = new ArrayList<>();
        List<MapPicMoveData> fenList = new ArrayList<>();

        // Pictures with type 1 go to fenList and every other type to yuanList, keeping list order.
        // For example, types [0, 1, 0] put the first and third pictures in yuanList and the second
        // in fenList.
        if (null != mapPicMove && size > 0) {
            for (int i = 0; i < size; i++) {
                MapPicMoveData mapPicMoveData = mapPicMove.get(i);
                if (mapPicMoveData.getType() == 1) {
                    fenList.add(mapPicMoveData);
                } else {
                    yuanList.add(mapPicMoveData);
                }
            }
        }

        // The outer checks use size, the count of all pictures, while the inner ones use yuanList.
        // If pictures exist but too few are non-type-1, neither branch runs and the slot's
        // visibility is left as it was.
        if (size > 0) {
            if (yuanList.size() > 0) {
                MapPicMoveData yuanData1 = yuanList.get(0);
                if (null != yuanData1) {
                    yuan3ImageView.setVisibility(VISIBLE);
                    // The URL is the record's prefix, then the file value, then a fixed
                    // x-oss-process style query.
                    String yuanUrl1 = data.getPrefix() + yuanData1.getFiles() + "?x-oss-process=style/360-360c";
                    // The first yuan picture is drawn into fen3ImageView, while yuan3ImageView is
                    // the view whose visibility changes.
                    ImageUtil.intoImageView(context, yuanUrl1, fen3ImageView);
                }
            }
        } else {
            yuan3ImageView.setVisibility(GONE);
        }
        if (size > 1) {
            if (yuanList.size() > 1) {
                MapPicMoveData yuanData2 = yuanList.get(1);
                if (null != yuanData2) {
                    yuan2ImageView.setVisibility(VISIBLE);
                    String yuanUrl2 = data.getPrefix() + yuanData2.getFiles() + "?x-oss-process=style/360-360c";
                    ImageUtil.intoImageView(context, yuanUrl2, fen2ImageView);
                }
            }
        } else {
            yuan2ImageView.setVisibility(GONE);
        }

        // The third slot prefers the first type-1 picture, whose URL goes through
        // FileUtil.getPicStrNoSuffix and which hides yuan1ImageView. Only when there is no type-1
        // picture does it fall back to the third yuan picture, so types [0, 0, 0] fill it from
        // yuanList.get(2).
        if (fenList.size() > 0) {
            MapPicMoveData fenData1 = fenList.get(0);
            if (null != fenData1) {
                yuan1ImageView.setVisibility(GONE);
                String fenUrl = data.getPrefix() + FileUtil.getPicStrNoSuffix(fenData1.getFiles()) + "?x-oss-process=style/360-360c";
                ImageUtil.intoImageView(context, fenUrl, fen1ImageView);
            }
        } else {
            if (size > 2) {
                if (yuanList.size() > 2) {
                    MapPicMoveData yuanData3 = yuanList.get(2);
                    if (null != yuanData3) {
                        yuan1ImageView.setVisibility(VISIBLE);
                        String yuanUrl3 = data.getPrefix() + yuanData3.getFiles() + "?x-oss-process=style/360-360c";
                        ImageUtil.intoImageView(context, yuanUrl3, fen1ImageView);
                    }
                }
            } else {
                yuan1ImageView.setVisibility(GONE);
            }
        }

        // Each badge shows only when its field equals its own code: "2" for the real-name and corp
        // checks, "1" for the other three. Empty, null or any other value hides it.
        if (!TextUtils.isEmpty(data.getIsRealName())) {
            if (data.getIsRealName().equals("2")) {
                shiImageView.setVisibility(VISIBLE);
            } else {
                shiImageView.setVisibility(GONE);
            }
        } else {
            shiImageView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(data.getIsLine())) {
            if (data.getIsLine().equals("1")) {
                baoImageView.setVisibility(VISIBLE);
            } else {
                baoImageView.setVisibility(GONE);
            }
        } else {
            baoImageView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(data.getVerifyCorp())) {
            if (data.getVerifyCorp().equals("2")) {
                qiImageView.setVisibility(VISIBLE);
            } else {
                qiImageView.setVisibility(GONE);
            }
        } else {
            qiImageView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(data.getServiceCertificat())) {
            if (data.getServiceCertificat().equals("1")) {
                fuImageView.setVisibility(VISIBLE);
            } else {
                fuImageView.setVisibility(GONE);
            }
        } else {
            fuImageView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(data.getIsSeeGoods())) {
            if (data.getIsSeeGoods().equals("1")) {
                huoImageView.setVisibility(VISIBLE);
            } else {
                huoImageView.setVisibility(GONE);
            }
        } else {
            huoImageView.setVisibility(GONE);
        }

        // The listener captures this record's data, and binding a new record replaces it.
        phoneTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call is placed only when checkPermissions returns true. The context must be
                // an Activity, since it is cast for MmtUtil.MakingCalls.
                if (CommonCheckPermissionActivity.checkPermissions(context, new String[]{Manifest.permission.CALL_PHONE}, new String[]{"拨打电话"})) {
                    MmtUtil.MakingCalls((Activity) context, data.getPhone());
                }
            }
        });
    }
}
