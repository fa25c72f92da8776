/*
 * Carries a version record: its number, content text, date and file address as strings, plus two
 * flags for whether it is the latest version and whether an upgrade is required. Both flags stay
 * false until their setters are called. The flag getters keep the doubled prefix,
 * isIsLatestVersion and isIsMustUpgrade, so callers have to use those exact names.
 */
package com.jalleza.wpsc.bean;

public class VersionBean {

    private String VersionNum;
    private String VersionContent;
    private String VersionDate;
    private String FileAddress;
    private boolean IsLatestVersion;
    private boolean IsMustUpgrade;

    public String getVersionNum() {
        return VersionNum;
    }

    public void setVersionNum(String VersionNum) {
        this.VersionNum = VersionNum;
    }

    public String getVersionContent() {
        return VersionContent;
    }

    public void setVersionContent(String VersionContent) {
        this.VersionContent = VersionContent;
    }

    public String getVersionDate() {
        return VersionDate;
    }

    public void setVersionDate(String VersionDate) {
        this.VersionDate = VersionDate;
    }

    public String getFileAddress() {
        return FileAddress;
    }

    public void setFileAddress(String FileAddress) {
        this.FileAddress = FileAddress;
    }

    public boolean isIsLatestVersion() {
        return IsLatestVersion;
    }

    public void setIsLatestVersion(boolean IsLatestVersion) {
        this.IsLatestVersion = IsLatestVersion;
    }

    public boolean isIsMustUpgrade() {
        return IsMustUpgrade;
    }

    public void setIsMustUpgrade(boolean IsMustUpgrade) {
        this.IsMustUpgrade = IsMustUpgrade;
    }
}
