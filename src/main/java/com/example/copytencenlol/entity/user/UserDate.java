/*
 * Maps a small JSON result with msg, code and point onto this class through Gson. It can read the
 * whole string, or the text stored under one key of an outer object read with org.json. The
 * single-object and list forms each come in both of these variants.
 */
package com.example.copytencenlol.entity.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDate {

    /**
     * msg : 签到成功
     * code : 0
     * point : 5
     */

    private String msg;
    private int code;
    private int point;

    public static UserDate objectFromData(String str) {
        return new Gson().fromJson(str, UserDate.class);
    }

    /**
     * If str is not valid JSON or the key is missing, the JSONException is caught, its trace is
     * printed and null is returned, so callers must check for null.
     */
    public static UserDate objectFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), UserDate.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The anonymous TypeToken subclass keeps the ArrayList<UserDate> element type at runtime, so
     * Gson builds UserDate objects and not generic maps.
     */
    public static List<UserDate> arrayUserDateFromData(String str) {
        Type listType = new TypeToken<ArrayList<UserDate>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public static List<UserDate> arrayUserDateFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<UserDate>>() {
            }.getType();
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A failure here returns an empty list, not null, unlike the keyed single-object method.
        return new ArrayList<UserDate>();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

}
