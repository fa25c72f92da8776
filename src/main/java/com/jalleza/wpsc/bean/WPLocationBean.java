/*
 * Holds one board entry for a WeiPing: id, user, names, ranking, cover, type, brief, two
 * coordinates and a show flag. BoardFragment reads WeiPingName for each marker's label and title,
 * UserName for the marker snippet, and XValue and YValue for the marker position.
 */
package com.jalleza.wpsc.bean;

public class WPLocationBean {
    private int Id;
    private String UserName;
    private String WeiPingName;
    private String RoleId;
    private int Ranking;
    private String CoverImg;
    private String Type;
    private String Brief;
    /**
     * Used as latitude: BoardFragment passes it as the first argument to LatLng, ahead of YValue.
     */
    private double XValue;
    /**
     * Used as longitude, the second argument BoardFragment passes to LatLng.
     */
    private double YValue;
    private boolean IsShow;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getWeiPingName() {
        return WeiPingName;
    }

    public void setWeiPingName(String WeiPingName) {
        this.WeiPingName = WeiPingName;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String RoleId) {
        this.RoleId = RoleId;
    }

    public int getRanking() {
        return Ranking;
    }

    public void setRanking(int Ranking) {
        this.Ranking = Ranking;
    }

    public String getCoverImg() {
        return CoverImg;
    }

    public void setCoverImg(String CoverImg) {
        this.CoverImg = CoverImg;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getBrief() {
        return Brief;
    }

    public void setBrief(String Brief) {
        this.Brief = Brief;
    }

    public double getXValue() {
        return XValue;
    }

    public void setXValue(double XValue) {
        this.XValue = XValue;
    }

    public double getYValue() {
        return YValue;
    }

    public void setYValue(double YValue) {
        this.YValue = YValue;
    }

    public boolean isIsShow() {
        return IsShow;
    }

    public void setIsShow(boolean IsShow) {
        this.IsShow = IsShow;
    }

}
