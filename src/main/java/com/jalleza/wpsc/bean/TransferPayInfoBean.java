/*
 * Gson target for the transfer account. Each field is filled from the JSON key of the same name,
 * and none can be changed after parsing.
 */
package com.jalleza.wpsc.bean;

/**
 * The account a bank transfer is paid into.
 */
public class TransferPayInfoBean {
    private String Bank;
    private String Branch;
    private String CardNumber;
    private String CardName;

    public String getBank() {
        return Bank;
    }

    public String getBranch() {
        return Branch;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public String getCardName() {
        return CardName;
    }
}
