/*
 * Stores login, profile, version and first-run data in a private SharedPreferences file named
 * DPConfig. WPSCConfig is a lazily created singleton that forwards each call to its inner
 * DPSharePreference, which owns the preferences object and one key constant per value. Every write
 * goes through commit, so it is saved synchronously before the call returns. Every read falls back
 * to a default when the key is absent: an empty string, false, 0, or true for the first-run flag.
 */
package com.jalleza.wpsc.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalleza.wpsc.bean.UserInfoBean;

public class WPSCConfig {
    /**
     * getInstance fills this field only once, so the first caller's context is kept for all later
     * use.
     */
    public static WPSCConfig dpConfig;
    private Context context;
    private DPSharePreference mSharePreference;

    /**
     * context must be assigned before DPSharePreference is created, because that inner class reads
     * the outer context field in its constructor. Swapping the two lines would call
     * getSharedPreferences on a null context and throw NullPointerException.
     */
    public WPSCConfig(Context context) {
        super();
        this.context = context;
        mSharePreference = new DPSharePreference();
    }

    public static WPSCConfig getInstance(Context context) {
        if (dpConfig == null) {
            dpConfig = new WPSCConfig(context);
        }
        return dpConfig;
    }

    /**
     * Exposes the underlying preferences so callers can read or write keys that this class has no
     * method for.
     */
    public SharedPreferences getSharePreferences() {
        return mSharePreference.getSharePreferences();
    }

    public void setIsFirst(boolean isFirst) {
        mSharePreference.setIsFirst(isFirst);

    }

    public boolean getIsFirst() {
        return mSharePreference.isFirst();
    }

    /**
     * Each user field is written with its own commit, making eight separate disk writes, and flag
     * becomes the stored login status.
     */
    public void setUserInfo(UserInfoBean user, boolean flag) {
        mSharePreference.setUserCloudId(user.getCloudID());
        mSharePreference.setUserMoile(user.getMobile());
        mSharePreference.setUserName(user.getName());
        mSharePreference.setUserRoleID(user.getRoleID());
        mSharePreference.setLoginToken(user.getToken());
        mSharePreference.setNickName(user.getNickName());
        // An empty icon url, as judged by GeneralUtil.isEmpty, and the marker NoIcon are both
        // stored as an empty string, so "NoIcon" becomes "" and getUserIconUrl returns "" when
        // there is no icon.
        if(!GeneralUtil.isEmpty(user.getIconurl())){
            if(user.getIconurl().equals("NoIcon")){
                mSharePreference.setUserIcon("");
            }else{
                mSharePreference.setUserIcon(user.getIconurl());
            }
        }else{
            mSharePreference.setUserIcon("");
        }
        mSharePreference.setUserStatus(flag);
    }

    public String getUserRoleId() {
        return mSharePreference.getUserRoleID();
    }

    public String getVersion() {
        return mSharePreference.getVersionInfo();
    }

    public void setVersion(String appVersion) {
        mSharePreference.setVersionInfo(appVersion);
    }

    public String getUserMoile() {
        return mSharePreference.getUserMobile();
    }

    public void updatePassword(String password) {
        // The value from MD5Util.ToMD5 is stored in place of the plain password, so getPassword
        // returns that transformed string, not what was passed here.
        mSharePreference.setUserPassword(MD5Util.ToMD5(password));
    }

    /**
     * 获取当前用户的登录状态
     * @return
     */
    public boolean getLoginStatus() {
        // This is false when never set, so a fresh install counts as logged out.
        return mSharePreference.getUserStatus();
    }
    /**
     * 更新登录状态
     * @param userStatus
     */
    public void updateLoginStatus(boolean userStatus) {
        mSharePreference.setUserStatus(userStatus);
    }

    public String getUsername() {
        return mSharePreference.getUserName();
    }

    public String getCloudId() {
        return mSharePreference.getUserCloudId();
    }
    public String getNewLoginToken() {
        return mSharePreference.getLoginToken();
    }

    /**
     * The flag is stored under the IsTemporaryPwd key.
     */
    public void setFlagByPwd(boolean password) {
        mSharePreference.setLoginByPwd(password);
    }
    public String getPassword() {
        return mSharePreference.getUserPassword();
    }

    public String getUserIconUrl() {
        return mSharePreference.getUserIcon();
    }

    public void updateUserIcon(String iconurl) {
        mSharePreference.setUserIcon(iconurl);
    }

    public String getVersionNames() {
        return mSharePreference.getVersionName();
    }

    public void setVersionNames(String versionName) {
        mSharePreference.setVersionName(versionName);
    }



    /**
     * This is an inner, non-static class that needs the enclosing WPSCConfig for context, so it
     * can only be created through an instance, as in the constructor.
     */
    public class DPSharePreference {
        /**
         * These key names are what is written to the preferences file, and renaming one makes
         * values saved under the old name unreadable through these methods.
         */
        public static final String ISTEMPORARYPWD = "IsTemporaryPwd";
        public static final String IS_FIRST = "isFirst";
        private SharedPreferences sharePreferences;
        /**
         * This is the name of the preferences file, and MODE_PRIVATE keeps it readable only by
         * this app.
         */
        public static final String KEY_SHAREDPREFERENCES = "DPConfig";
        public static final String USER_ID = "userID";
        public static final String USER_NAME = "userName";
        public static final String CLOURDID = "userCloudId";
        public static final String USER_MOBILE = "userMobile";
        public static final String USER_PASSWORD = "userPassword";
        public static final String USER_ICON = "userIcon";
        public static final String USER_REGISTER_STATUS = "userRegisterStatus";
        public static final String USER_STATUS = "userStatus";
        public static final String LOGIN_TOKEN = "loginToken";
        public static final String LOGIN_DATE = "loginDate";
        public static final String NICKNAME = "NickName";
        public static final String SEARCH_RECORD = "searchRecord";
        public static final String ROLE_ID = "userRoleID";
        public static final String USER_VIP = "user_vip";
        public static final String VERSION_INFO = "VersionInfo";
        public static final String VERSION_NAME = "VersionName";
        public static final String REMEMBER_PWD = "remember_password";

        public DPSharePreference() {
            sharePreferences = context.getSharedPreferences(
                    KEY_SHAREDPREFERENCES, Context.MODE_PRIVATE);
        }

        public SharedPreferences getSharePreferences() {
            return sharePreferences;
        }

        public void setUserID(String mId) {
            // Each setter opens an editor and commits at once, blocking until the write finishes,
            // and the boolean result of commit is discarded.
            sharePreferences.edit().putString(USER_ID, mId).commit();
        }

        public String getUserID() {
            // String getters return "" for a missing key, so callers cannot tell an unset value
            // from one saved as empty.
            return sharePreferences.getString(USER_ID, "");
        }

        public void setUserName(String mName) {
            sharePreferences.edit().putString(USER_NAME, mName).commit();
        }

        public void setUserRoleID(String mRoleID) {
            sharePreferences.edit().putString(ROLE_ID, mRoleID).commit();
        }

        public String getUserRoleID() {
            return sharePreferences.getString(ROLE_ID, "");
        }

        public String getUserName() {
            return sharePreferences.getString(USER_NAME, "");
        }

        public void setUserPassword(String mPassword) {
            sharePreferences.edit().putString(USER_PASSWORD, mPassword)
                    .commit();
        }

        public String getUserPassword() {
            return sharePreferences.getString(USER_PASSWORD, "");
        }

        public void setUserCloudId(String mUserCloudId) {
            sharePreferences.edit().putString(CLOURDID, mUserCloudId).commit();
        }

        public String getUserCloudId() {
            return sharePreferences.getString(CLOURDID, "");
        }

        public void setUserMoile(String mMobile) {
            sharePreferences.edit().putString(USER_MOBILE, mMobile).commit();
        }

        public String getUserMobile() {
            return sharePreferences.getString(USER_MOBILE, "");
        }

        public void setUserIcon(String mIconUrl) {
            sharePreferences.edit().putString(USER_ICON, mIconUrl).commit();
        }

        public String getUserIcon() {
            return sharePreferences.getString(USER_ICON, "");
        }



        public void setUserStatus(boolean mUserStatus) {
            sharePreferences.edit()
                    .putBoolean(USER_STATUS, mUserStatus).commit();
        }

        public boolean getUserStatus() {
            return sharePreferences
                    .getBoolean(USER_STATUS, false);
        }
        public void setSearchRecord(String searchData){
            sharePreferences.edit().putString(SEARCH_RECORD, searchData).commit();
        }
        public String getSearchRecord(){
            return sharePreferences.getString(SEARCH_RECORD, "");
        }
        /**
         * The record is cleared by storing an empty string rather than removing the key, which
         * reads back the same as never set.
         */
        public void deleteSearchRecord(){
            sharePreferences.edit().putString(SEARCH_RECORD,"").commit();
        }

        public void setLoginByPwd(boolean password) {
            sharePreferences.edit().putBoolean(ISTEMPORARYPWD, password).commit();
        }

        public boolean getLoginByPwd() {
            return sharePreferences.getBoolean(ISTEMPORARYPWD, false);
        }
        public void setLoginToken(String newLoginToken){
            sharePreferences.edit().putString(LOGIN_TOKEN, newLoginToken).commit();
        }
        public String getLoginToken(){
            return sharePreferences.getString(LOGIN_TOKEN, "");
        }
        public void setUserVip(int vipValue){
            sharePreferences.edit().putInt(USER_VIP, vipValue).commit();
        }
        public int getUserVip(){
            // This returns 0 when no vip value has been stored.
            return sharePreferences.getInt(USER_VIP, 0);
        }

        public void setRememberPwd(boolean flag){
            sharePreferences.edit().putBoolean(REMEMBER_PWD, flag).commit();
        }

        public boolean getRememberPwd() {
            return sharePreferences.getBoolean(REMEMBER_PWD, false);
        }

        public void setIsFirst(boolean isFirst) {
            sharePreferences.edit().putBoolean(IS_FIRST, isFirst).commit();
        }

        public boolean isFirst() {
            // Unlike the other boolean getters this defaults to true, so a fresh install reads as
            // first run until setIsFirst(false) is stored.
            return sharePreferences.getBoolean(IS_FIRST, true);
        }

        /**
         * Version info and version name use separate keys, and setVersion and setVersionNames
         * write them independently.
         */
        public void setVersionInfo(String versionInfo) {
            sharePreferences.edit().putString(VERSION_INFO, versionInfo).commit();
        }

        public String getVersionInfo() {
            return sharePreferences.getString(VERSION_INFO, "");
        }
        public void setVersionName(String versionName) {
            sharePreferences.edit().putString(VERSION_NAME, versionName).commit();
        }

        public String getVersionName() {
            return sharePreferences.getString(VERSION_NAME, "");
        }

        public void setNickName( String nickName) {
            sharePreferences.edit().putString(NICKNAME, nickName).commit();
        }
        public String getNickName() {
            return sharePreferences.getString(NICKNAME, "");
        }

    }

}
