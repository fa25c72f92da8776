package com.jalleza.wpsc.bean;

/**
 * A referrer role found by a service code: the user's name, the role's name and its id.
 */
public class RoleBean {
    private String Name;
    private String RoleName;
    private String RoleId;

    public String getName() {
        return Name;
    }

    public String getRoleName() {
        return RoleName;
    }

    public String getRoleId() {
        return RoleId;
    }
}
