/*
 * Plain holder for a news record's id, name, role id, content, closed flag, date-time string and
 * share URL. Every field has a getter and setter that store and return the value unchanged, with
 * no checks.
 */
package com.jalleza.wpsc.bean;

public class NewsDetailBean {
    private String Id;
    private String Name;
    private String RoleId;
    private String Content;
    /**
     * Read through isClosed and defaults to false until set.
     */
    private boolean Closed;
    private String DateTime;
    private String ShareUrl;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String RoleId) {
        this.RoleId = RoleId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public boolean isClosed() {
        return Closed;
    }

    public void setClosed(boolean Closed) {
        this.Closed = Closed;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String ShareUrl) {
        this.ShareUrl = ShareUrl;
    }
}
