/*
 * Contract for a window that passes data as JSONObject: it reports a short name, reads incoming
 * data in parseJson and builds the data for the next window in buildJson.
 */
package com.vallerio.box.myinterface;

import android.content.Context;

import org.json.JSONObject;

public interface JsonParseInterface {

    /**
     * 获取这个 Window 的名字
     */
    String getShotName();

    /**
     * 取出传过来的数据
     */
    void parseJson(JSONObject jsonObject);

    /**
     * 把数据传递到下一个窗口
     */
    JSONObject buildJson(Context context);

}
