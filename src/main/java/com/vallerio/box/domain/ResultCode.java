/*
 * Holds the fields of one server reply and fills them from a JSONObject through several parse
 * methods. Each method reads its own set of short keys into the same shared public fields, so the
 * caller picks the method that matches the reply it received. Every parse method writes an empty
 * string when a key is absent or JSON null, except that parseLoginJson defaults code to "0". A
 * JSONException is printed and ends that method early, so fields not yet assigned keep their
 * earlier values. The interface methods do no work: parseJson is empty, and buildJson and
 * getShotName return null.
 */
package com.vallerio.box.domain;

import android.content.Context;

import com.vallerio.box.myinterface.JsonParseInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结果码信息
 */
public class ResultCode implements JsonParseInterface {

    public String code;//code
    public String username;//用户名
    public String data;
    public String password;//密码
    public String nickname;//昵称
    public String d;
    public String url;
    public String orderid;//订单号
    public String msg;//提示消息
    public String uid;


    public void regJson(JSONObject jsonData) {
        try {
            code = jsonData.isNull("z") ? "" : jsonData.getString("z");
            username = jsonData.isNull("b") ? "" : jsonData.getString("b");
            password = jsonData.isNull("c") ? "" : jsonData.getString("c");
            // Here msg comes from key "d". The other methods read it from "c", "msg", "b" or "x",
            // so the same field maps to a different key in each reply format.
            msg = jsonData.isNull("d") ? "" : jsonData.getString("d");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void parseTTBJson(JSONObject jsonData) {
        try {
            // In this format "b" is the order number, while regJson and parseLoginJson read "b" as
            // the user name.
            orderid = jsonData.isNull("b") ? "" : jsonData.getString("b");
            msg = jsonData.isNull("c") ? "" : jsonData.getString("c");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void parseWXJson(JSONObject jsonData) {
        try {
            code = jsonData.isNull("code") ? "" : jsonData.getString("code");
            data = jsonData.isNull("data") ? "" : jsonData.getString("data");
            msg = jsonData.isNull("msg") ? "" : jsonData.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void parseAlipayJson(JSONObject jsonData) {
        try {
            // Here code, msg and data come from "z", "b" and "c", while parseGetMallJson reads the
            // same fields from "a", "b" and "c".
            code = jsonData.isNull("z") ? "" : jsonData.getString("z");
            msg = jsonData.isNull("b") ? "" : jsonData.getString("b");
            data = jsonData.isNull("c") ? "" : jsonData.getString("c");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void parseGetMallJson(JSONObject jsonData) {
        try {
            code = jsonData.isNull("a") ? "" : jsonData.getString("a");
            msg = jsonData.isNull("b") ? "" : jsonData.getString("b");
            data = jsonData.isNull("c") ? "" : jsonData.getString("c");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void parseOrderidJson(JSONObject jsonData) {
        try {
            msg = jsonData.isNull("b") ? "" : jsonData.getString("b");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This is left empty, so reading a reply needs one of the named parse methods.
     */
    @Override
    public void parseJson(JSONObject jsonData) {

    }

    public void parseLoginJson(JSONObject jsonData) {
        try {
            // An absent or null "z" gives "0" here instead of "", unlike every other parse method.
            code = jsonData.isNull("z") ? "0" : jsonData.getString("z");
            username = jsonData.isNull("b") ? "" : jsonData.getString("b");
            password = jsonData.isNull("c") ? "" : jsonData.getString("c");
            msg = jsonData.isNull("x") ? "" : jsonData.getString("x");
            uid = jsonData.isNull("uid") ? "" : jsonData.getString("uid");
            nickname = jsonData.isNull("r") ? "" : jsonData.getString("r");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject buildJson(Context context) {
        return null;

    }

    @Override
    public String getShotName() {
        return null;
    }

}
