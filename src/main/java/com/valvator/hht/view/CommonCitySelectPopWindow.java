/*
 * A popup window with three linked list views for choosing a province, a city and a district. The
 * provinces come from DictUtil, and each lower level is filled from the chosen parent's
 * getCityList. Construction inflates the layout and marks the entries whose names appear in the
 * default address. It also builds the adapters and wires the click listeners. The selection is
 * kept twice: in the position and item fields, and in the choose flag of the AppctrlAreaData
 * objects themselves. setDefault resets both before rebuilding, and the result strings go out
 * through OnCheckChangeListener.
 */
package com.valvator.hht.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvator.hht.R;
import com.valvator.hht.adapter.CommonCityPopWindowAdapter;
import com.valvator.hht.model.AppctrlAreaData;
import com.valvator.hht.util.DictUtil;
import com.valvator.hht.util.MessageUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonCitySelectPopWindow extends PopupWindow {

    private Context context;
    private View view;
    private ViewHolder viewHolder;
    private OnCheckChangeListener mOnCheckChangeListener;
    private CommonCityPopWindowAdapter provinceAdapter;
    private CommonCityPopWindowAdapter cityAdapter;
    private CommonCityPopWindowAdapter countyAdapter;

    /**
     * A value of -1 means nothing is chosen at that level. Each item listener uses the stored
     * position to clear the previous item's choose flag before it marks the new one.
     */
    private int provincePosition = -1;
    private int cityPosition = -1;
    private int countryPosition = -1;
    /**
     * tv_shi, tv_qu and the district listener read provinceItem and cityItem to build the strings
     * they report.
     */
    private AppctrlAreaData provinceItem, cityItem, countryItem;
    private String defaultAddress;
    private String defaultCity;
    private String defaultCountry;
    private String defaultProvince;
    private boolean isNoAllow = false;
    private boolean isHaveDefault = false;
    private TextView tv_shen, tv_shi, tv_qu;

    /**
     * addCity and addCountry append to citylist and countylist and then notify the adapters that
     * initProvince built over these lists.
     */
    private List<AppctrlAreaData> provincelist = new ArrayList<>();
    private List<AppctrlAreaData> citylist = new ArrayList<>();
    private List<AppctrlAreaData> countylist = new ArrayList<>();


    public CommonCitySelectPopWindow(Context context, OnCheckChangeListener onCheckChangeListener, String defaultAddress) {
        super(context);
        // isNoAllow keeps its false default here, so the header labels keep their layout text and
        // stay clickable.
        init(context, onCheckChangeListener, defaultAddress);
    }

    /**
     * With isNoAllow the header labels read 省, 市 and 区 and are not clickable.
     */
    public CommonCitySelectPopWindow(Context context, OnCheckChangeListener onCheckChangeListener, String defaultAddress, boolean isNoAllow) {
        super(context);
        // isNoAllow is assigned before init because initProvince reads it when it finishes.
        this.isNoAllow = isNoAllow;
        init(context, onCheckChangeListener, defaultAddress);
    }

    /**
     * The layout and ViewHolder must exist, and defaultAddress must be stored, before initProvince
     * runs, since it looks up views and matches names against that address.
     */
    private void init(Context context, OnCheckChangeListener onCheckChangeListener, String defaultAddress) {
        view = View.inflate(context, R.layout.common_pop_city_select, null);
        this.context = context;
        this.mOnCheckChangeListener = onCheckChangeListener;
        viewHolder = new ViewHolder(view);
        this.defaultAddress = defaultAddress;
        initProvince(context);
        //设置弹出窗体的View
        this.setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable());
    }

    private void initProvince(final Context context) {
        tv_shen = view.findViewById(R.id.tv_shen);
        tv_shi = view.findViewById(R.id.tv_shi);
        tv_qu = view.findViewById(R.id.tv_qu);
        provincelist = DictUtil.getProvinceData();
        // With no province data it returns before any adapter or listener is attached, so the
        // lists stay empty and the labels do nothing.
        if (provincelist == null || provincelist.size() == 0) {
            return;
        }
        // Matching is by substring and the loop never breaks. If several names occur in the
        // address, the entry with the highest index wins and stays flagged, but only that one is
        // kept in provinceItem and provincePosition.
        if (!TextUtils.isEmpty(defaultAddress)) {
            //初始化省级数据
            for (int i = 0; i < provincelist.size(); i++) {
                if (defaultAddress.contains(provincelist.get(i).getAreaName())) {
                    provincelist.get(i).setChoose(true);
                    provinceItem = provincelist.get(i);
                    provincePosition = i;
                }
            }

            // Cities are searched only inside the matched province's children. Unlike addCity,
            // this path does not skip an entry named "全部".
            if (provinceItem != null) {
                citylist.addAll(provinceItem.getCityList());
                for (int i = 0; i < citylist.size(); i++) {
                    if (defaultAddress.contains(citylist.get(i).getAreaName())) {
                        citylist.get(i).setChoose(true);
                        cityItem = citylist.get(i);
                        cityPosition = i;
                    }
                }
            }
            //默认展示县级列表
            if (cityItem != null) {
                countylist.addAll(cityItem.getCityList());
                for (int i = 0; i < countylist.size(); i++) {
                    if (defaultAddress.contains(countylist.get(i).getAreaName())) {
                        countylist.get(i).setChoose(true);
                        countryItem = countylist.get(i);
                        countryPosition = i;
                    }
                }
            }
        }
        //初始化省级数据
        provinceAdapter = new CommonCityPopWindowAdapter(context, provincelist);
        //初始化市级数据
        cityAdapter = new CommonCityPopWindowAdapter(context, citylist);
        // The adapters are built even when defaultAddress is empty; the city and district lists
        // then start empty until a province is clicked.
        countyAdapter = new CommonCityPopWindowAdapter(context, countylist);
        viewHolder.lvProvince.setAdapter(provinceAdapter);
        viewHolder.lvCity.setAdapter(cityAdapter);
        viewHolder.lvDistrict.setAdapter(countyAdapter);
        provinceAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
        countyAdapter.notifyDataSetChanged();
        tv_shen.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                dismiss();
                // No selection is needed here, so "全国" is reported at once through
                // setProvinceText.
                mOnCheckChangeListener.setProvinceText("全国");
            }

        });
        tv_shi.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (provinceItem == null) {
                    MessageUtil.showToast("您未选择省份");
                    return;
                }
                dismiss();
                String provinceName = provinceItem.getAreaName();
                // Only the province name is reported, through setCityText.
                mOnCheckChangeListener.setCityText(provinceName);
            }

        });
        tv_qu.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (provinceItem == null) {
                    MessageUtil.showToast("您未选择省份");
                    return;
                }
                if (cityItem == null) {
                    MessageUtil.showToast("您未选择市区");
                    return;
                }
                dismiss();
                // The city part is added only when its name differs from the province's. Province
                // "北京" with city "北京" gives "北京", while province "广东" with city "深圳" gives
                // "广东-深圳".
                String city = provinceItem.getAreaName();
                if (!provinceItem.getAreaName().equals(cityItem.getAreaName())) {
                    city = provinceItem.getAreaName() + "-" + cityItem.getAreaName();
                }

                mOnCheckChangeListener.setDistrictText(city);
            }

        });
        //province选中监听
        viewHolder.lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //选择Province更改省的值,市县级始终是空的
                //之前有选择的省，取消它的选择状态
                if (provincePosition != -1) {
                    // The item at the stored position is fetched again so its flag can be cleared.
                    // cityItem is then dropped and both lower lists are emptied before the new
                    // province is marked.
                    provinceItem = (AppctrlAreaData) adapterView.getItemAtPosition(provincePosition);
                    provinceItem.setChoose(false);
                }
                cityItem = null;
                cityAdapter.clearList();
                countyAdapter.clearList();
                provincePosition = i;
                //初始化的选中状态
                provinceItem = (AppctrlAreaData) adapterView.getItemAtPosition(i);
                provinceItem.setChoose(true);
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                countyAdapter.notifyDataSetChanged();
                //根据省份选择填充市数据
                cityPosition = -1;
                addCity(provinceItem);
            }

        });
        //city城市选中监听
        viewHolder.lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //选择city更改city的值,如市级别是空，县级别也清空
                if (cityPosition != -1) {
                    // The previous city is unflagged the same way, and the district list is
                    // emptied before the new city's children are loaded.
                    cityItem = (AppctrlAreaData) adapterView.getItemAtPosition(cityPosition);
                    cityItem.setChoose(false);
                }
                countyAdapter.clearList();
                cityPosition = i;
                //初始化的选中状态
                cityItem = (AppctrlAreaData) adapterView.getItemAtPosition(i);
                cityItem.setChoose(true);
                cityAdapter.notifyDataSetChanged();
                // Reset before addCountry so no district comes in already chosen.
                countryPosition = -1;
                addCountry(cityItem);
            }

        });
        //country县级选中监听
        viewHolder.lvDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //选择country
                if (countryPosition != -1) {
                    // The previous district is unflagged and the new one marked. The three null
                    // checks below then guard the combined string, and any failure shows a toast
                    // and leaves the popup open.
                    countryItem = (AppctrlAreaData) adapterView.getItemAtPosition(countryPosition);
                    countryItem.setChoose(false);
                }
                countryPosition = i;
                //初始化的选中状态
                countryItem = (AppctrlAreaData) adapterView.getItemAtPosition(i);
                countryItem.setChoose(true);
                countyAdapter.notifyDataSetChanged();
                if (mOnCheckChangeListener != null) {
                    if (provinceItem == null) {
                        MessageUtil.showToast("您未选择省份");
                        return;
                    }
                    if (cityItem == null) {
                        MessageUtil.showToast("您未选择城市");
                        return;
                    }
                    if (countryItem == null) {
                        MessageUtil.showToast("您未选择城区");
                        return;
                    }

                    String district = countryItem.getAreaName();
                    if (mOnCheckChangeListener != null) {
                        String areaName;
                        // A district name containing "不限" means no specific district, so only the
                        // province or province-city part is reported. With 广东, 深圳 and 南山 the
                        // result is "广东-深圳-南山"; with 广东, 深圳 and "不限" it is "广东-深圳".
                        if (!district.contains("不限")) {
                            areaName = provinceItem.getAreaName();
                            if (!provinceItem.getAreaName().equals(cityItem.getAreaName())) {
                                areaName = provinceItem.getAreaName() + "-" + cityItem.getAreaName();
                            }
                            mOnCheckChangeListener.setDistrictText(areaName + "-" + district);
                        } else {
                            areaName = provinceItem.getAreaName();
                            if (!provinceItem.getAreaName().equals(cityItem.getAreaName())) {
                                areaName = provinceItem.getAreaName() + "-" + cityItem.getAreaName();
                            }
                            mOnCheckChangeListener.setDistrictText(areaName);
                        }
                    }
                    // After reporting, the window closes, the province flag is cleared and the
                    // lower lists are emptied. The position fields keep their values, so the next
                    // province click first unflags the item at the old provincePosition.
                    dismiss();
                    provinceItem.setChoose(false);
                    cityAdapter.clearList();
                    countyAdapter.clearList();
                }
                countyAdapter.notifyDataSetChanged();
            }

        });
        if (isNoAllow) {
            tv_shen.setClickable(false);
            tv_shen.setText("省");
            tv_shi.setClickable(false);
            tv_shi.setText("市");
            tv_qu.setClickable(false);
            tv_qu.setText("区");
        }
        // setSelection scrolls each list to its preselected entry. Position 0 is skipped because
        // it is already at the top.
        if (provincePosition > 0) {
            viewHolder.lvProvince.setSelection(provincePosition);
        }
        if (cityPosition > 0) {
            viewHolder.lvCity.setSelection(cityPosition);
        }
        if (countryPosition > 0) {
            viewHolder.lvDistrict.setSelection(countryPosition);
        }
    }

    /**
     * 将数据添加到城市列表中
     */
    private void addCity(AppctrlAreaData areaListBean) {
        // Entries named "全部" are skipped. When one is skipped, citylist indices no longer equal
        // the source index i that is compared with cityPosition.
        List<AppctrlAreaData> tempCityList = areaListBean.getCityList();
        for (int i = 0; i < tempCityList.size(); i++) {
            if (!tempCityList.get(i).getAreaName().equals("全部")) {
                AppctrlAreaData city = tempCityList.get(i);
                if (i == cityPosition) {
                    city.setChoose(true);
                } else {
                    city.setChoose(false);
                }
                citylist.add(city);
            }
        }
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * 将数据添加到区县列表中
     */
    private void addCountry(AppctrlAreaData areaListBean) {
        // Every child is copied with no filter, so countylist indices match the source list.
        // Called from the city listener, countryPosition is -1 and all entries are unflagged.
        List<AppctrlAreaData> templist = areaListBean.getCityList();
        for (int i = 0; i < templist.size(); i++) {
            AppctrlAreaData district = templist.get(i);
            if (i == countryPosition) {
                district.setChoose(true);
            } else {
                district.setChoose(false);
            }
            countylist.add(district);
        }
        countyAdapter.notifyDataSetChanged();
    }


    /**
     * Drops the selection (items, highlights, positions and the city and district lists), then
     * initProvince fills the lists afresh and re-attaches adapters and listeners.
     */
    public void setDefault(final Context context) {
        // The flags are cleared on the stored items first. The objects can be reached from the
        // province data, so a stale true flag would still show after the rebuild.
        for (AppctrlAreaData item : new AppctrlAreaData[]{provinceItem, cityItem, countryItem}) {
            if (item != null) {
                item.setChoose(false);
            }
        }
        provincePosition = -1;
        cityPosition = -1;
        countryPosition = -1;
        citylist.clear();
        countylist.clear();
        this.provinceItem = null;
        this.cityItem = null;
        this.countryItem = null;
        // initProvince fetches the province data from DictUtil again, re-matches defaultAddress
        // and replaces all three adapters and every listener.
        this.initProvince(context);
    }

    /**
     * Holds the province, city and district ListViews found in the inflated layout.
     */
    static class ViewHolder {
        ListView lvProvince;
        ListView lvCity;
        ListView lvDistrict;

        ViewHolder(View view) {
            this.lvProvince = view.findViewById(R.id.lv_province);
            this.lvCity = view.findViewById(R.id.lv_city);
            this.lvDistrict = view.findViewById(R.id.lv_district);
        }
    }

    /**
     * setProvinceText receives "全国" and setCityText receives the province name. setDistrictText
     * receives a province, province-city or province-city-district string joined with "-".
     */
    public interface OnCheckChangeListener {
        void setProvinceText(String province);

        void setCityText(String city);

        void setDistrictText(String district);
    }

}
