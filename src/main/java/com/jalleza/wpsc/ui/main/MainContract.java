/*
 * Pairs the main screen's presenter with its view. The presenter checks for and downloads updates,
 * and the view receives the check result, download progress with the file path, and download
 * failure.
 */
package com.jalleza.wpsc.ui.main;

import com.jalleza.wpsc.base.BaseViewI;
import com.jalleza.wpsc.bean.M_Base;

public interface MainContract {

    interface Presenter {
        void getVersionInfo(String currentVersion);

        void downApp(String versionNum, String versionAdd);
    }

    interface View extends BaseViewI<M_Base> {
        void hasNewVersion(Boolean have,Boolean is_must_upgrade, String new_version_num, String new_version_add);

        void downAppError();

        void downAppProgress(int progress, String appPath);

    }
}
