package com.jalleza.wpsc.bean;

/**
 * The logged-in user as the login call returns it. A new instance holds only nulls, which is how
 * the stored user is wiped on logout. Iconurl is "NoIcon" when the user has no head image.
 */
public class UserInfoBean {
    private String CloudID;
    private String Mobile;
    private String Name;
    private String RoleID;
    private String Token;
    private String NickName;
    private String Iconurl;

    public String getCloudID() {
        return CloudID;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getName() {
        return Name;
    }

    public String getRoleID() {
        return RoleID;
    }

    public String getToken() {
        return Token;
    }

    public String getNickName() {
        return NickName;
    }

    public String getIconurl() {
        return Iconurl;
    }
}
