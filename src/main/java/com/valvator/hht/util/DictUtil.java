/*
 * Turns the area list saved in preferences into province objects for address choosers.
 */
package com.valvator.hht.util;

import com.google.gson.reflect.TypeToken;
import com.valvator.hht.model.AppctrlAreaData;
import com.valvator.hht.storage.PreferencesManager;

import java.util.List;

public class DictUtil {

    /**
     * 省市区数据：每次重新解析保存的地区列表(JSON数组，市、区在cityList中)，所以调用方可以随意修改返回的对象。
     * 还没有保存过或无法解析时返回null
     * @return
     */
    public static List<AppctrlAreaData> getProvinceData() {
        String json = PreferencesManager.getInstance().getAreaList();
        // The anonymous TypeToken subclass keeps the generic List<AppctrlAreaData> type at run
        // time, so the parser builds each element as that class.
        return GsonUtil.parseObject(json, new TypeToken<List<AppctrlAreaData>>() {
        }.getType());
    }
}
