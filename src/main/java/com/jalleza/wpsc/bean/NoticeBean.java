package com.jalleza.wpsc.bean;

/**
 * One notice. PubDate starts with the date as yyyy-MM-dd.
 */
public class NoticeBean {
    private String Title;
    private String PubDate;

    public String getTitle() {
        return Title;
    }

    public String getPubDate() {
        return PubDate;
    }
}
