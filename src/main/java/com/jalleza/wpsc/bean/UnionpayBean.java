/*
 * Carries a single string value, Tn, with a getter and setter.
 */
package com.jalleza.wpsc.bean;

public class UnionpayBean {

    private String Tn;

    public String getTn() {
        return Tn;
    }

    public void setTn(String Tn) {
        this.Tn = Tn;
    }
}
