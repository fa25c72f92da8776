/*
 * Holds two strings, Url and PageUrl, set through the two-argument constructor or the setters; the
 * no-argument constructor leaves both null.
 */
package com.jalleza.wpsc.bean;

public class SplashBean {
    private String Url;
    private String PageUrl;

    public SplashBean() {
    }

    public SplashBean(String url, String pageUrl) {
        this.Url = url;
        PageUrl = pageUrl;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getPageUrl() {
        return PageUrl;
    }

    public void setPageUrl(String pageUrl) {
        PageUrl = pageUrl;
    }

}
