/*
 * Holds one WeiPing's display data: its names, cover image, brief, type, role id and play time.
 * The five-argument constructor sets Name, CoverImg, Brief, Type and RoleId, and leaves
 * WeiPingName null and PlayTime 0. WeiPingName can be set later through its setter, but PlayTime
 * has only a getter.
 */
package com.jalleza.wpsc.bean;

import java.io.Serializable;

/**
 * Serializable, so an instance can be written out whole. Every field is a String or a number, so
 * this needs no further work.
 */
public class WPBean implements Serializable {
    /**
     * Kept apart from Name: each has its own accessors, and the five-argument constructor fills
     * only Name.
     */
    private String WeiPingName;
    private String Name;
    private String CoverImg;
    private String Brief;
    private String Type;
    private String RoleId;
    /**
     * Length of the WeiPing's video in seconds.
     */
    private long PlayTime;

    public WPBean() {
    }

    public WPBean(String name, String coverImg, String brief, String type, String roleId) {
        this.Name = name;
        this.CoverImg = coverImg;
        this.Brief = brief;
        this.Type = type;
        this.RoleId = roleId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCoverImg() {
        return CoverImg;
    }

    public void setCoverImg(String CoverImg) {
        this.CoverImg = CoverImg;
    }

    public String getBrief() {
        return Brief;
    }

    public void setBrief(String Brief) {
        this.Brief = Brief;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String RoleId) {
        this.RoleId = RoleId;
    }

    public long getPlayTime() {
        return PlayTime;
    }

    public String getWeiPingName() {
        return WeiPingName;
    }

    public void setWeiPingName(String weiPingName) {
        WeiPingName = weiPingName;
    }
}
