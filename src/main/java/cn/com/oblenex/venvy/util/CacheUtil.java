package cn.com.oblenex.venvy.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The player's cache directory, which holds the ffconcat list of a segmented video, and small file
 * helpers.
 */
public final class CacheUtil {
    private static final String CACHE_DIR = "venvy";
    private static final String CONCAT_FILE = "video.ffconcat";

    private static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), CACHE_DIR);
    }

    public static void createCacheDir(Context context) {
        getCacheDir(context).mkdirs();
    }

    /**
     * The ffconcat list the segments of a video are written to.
     */
    public static String getCachePath(Context context) {
        return new File(getCacheDir(context), CONCAT_FILE).getPath();
    }

    public static void clearCache(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * The file's text (UTF-8), or null when it cannot be read.
     */
    public static String readFile(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // nothing left to read
                }
            }
        }
    }

    /**
     * The file name at the end of a path or file URI; null when there is none.
     */
    public static String getName(String uri) {
        String name = uri.substring(uri.lastIndexOf('/') + 1);
        return name.length() == 0 ? null : name;
    }
}
