package com.jalleza.wpsc.util;

import android.hardware.Camera;

public class PermissionTool {
    /**
     * Opens and releases the camera; false when it cannot be opened (refused or in use).
     */
    public static boolean isCameraCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
            return camera != null;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }
}
