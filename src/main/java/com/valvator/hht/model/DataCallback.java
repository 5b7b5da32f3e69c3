package com.valvator.hht.model;

import java.util.ArrayList;

/**
 * One method, called with all the folders at once.
 */
public interface DataCallback {

    /**
     * 回调返回所有的文件夹
     *
     * @param folders 文件夹列表
     */
    void onData(ArrayList<Folder> folders);
}
