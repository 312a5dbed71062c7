/*
 * Holds six string fields, each with a plain getter and setter and no other logic, so every value
 * is stored and returned unchanged and reads null until set.
 */
package com.example.copytencenlol.entity.searchEntity;

/**
 * Unlike the nested entry class in the competition data, this class keeps its fields private and
 * exposes them only through accessors.
 */
public class SearchInfochild {
    private String role;//角色
    private String shoot;//拍摄位置

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    public void setShoot(String shoot) {
        this.shoot = shoot;
    }

    public String getShoot() {
        return shoot;
    }

    /**
     * infochild 的数据
     */
    private String facial;
    private String later;
    private String cn;//控制
    private String feature;//特征

    public void setFacial(String facial) {
        this.facial = facial;
    }

    public String getFacial() {
        return facial;
    }

    public void setLater(String later) {
        this.later = later;
    }

    public String getLater() {
        return later;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }


    public String getCn() {
        return cn;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getFeature() {
        return feature;
    }
}
