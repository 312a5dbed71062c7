package com.example.copytencenlol.entity.user;

/**
 * Answer of the register and login requests; data is the user, absent on a refusal.
 */
public class RootUserEntity {
    private int code;
    private String msg;
    private UserLogEntity.DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserLogEntity.DataBean getData() {
        return data;
    }
}
