/*
 * Holds a single cloudID string with a getter and setter.
 */
package com.jalleza.wpsc.bean;

public class CloudIDBean {
    private String cloudID;

    public String getCloudID() {
        return cloudID;
    }

    public void setCloudID(String cloudID) {
        this.cloudID = cloudID;
    }
}
