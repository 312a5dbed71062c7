package com.example.copytencenlol.entity.user;

/**
 * The head of an exchange-record answer.
 */
public class IntegralEntity {
    private int code;
    private String msg;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
