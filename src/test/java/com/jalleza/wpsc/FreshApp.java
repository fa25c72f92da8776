package com.jalleza.wpsc;

import com.jalleza.wpsc.util.ToastShow;
import com.jalleza.wpsc.util.WPSCConfig;

import org.junit.Before;

/**
 * The setup every test class shares. Each test runs in a fresh application, but the app keeps
 * these singletons, with the context they were first given, in statics.
 */
public abstract class FreshApp {
    @Before
    public void clearAppStatics() {
        WPSCConfig.dpConfig = null;
        ToastShow.mToastShow = null;
        ToastShow.toast = null;
    }
}
