package com.jalleza.wpsc.util;

import java.io.File;
import java.io.IOException;

public class FileUtil {
    /**
     * The app's writable data directory, without a trailing slash.
     */
    public static String getDataPath() {
        return GeneralUtil.getDataDirectory();
    }

    /**
     * Makes sure the file exists, creating its directory and an empty file when missing.
     */
    public static void createFileJpg(File file) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                MLog.i("FileUtil", e.getMessage());
            }
        }
    }
}
