package com.jalleza.wpsc.bean;

/**
 * One notice. PubDate starts with the date as yyyy-MM-dd.
 */
public class NoticeBean {
    private String Title;
    private String PubDate;
    private String Content;

    public String getTitle() {
        return Title;
    }

    public String getPubDate() {
        return PubDate;
    }

    public String getContent() {
        return Content;
    }
}
