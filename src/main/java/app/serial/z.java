package app.serial;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

public class z extends r {

    private final static String a = "serial";

    static {
        // Binds the native method bodies of this class
        fixHelper.fixfunc(new int[]{2551, 2552});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public z() {
    }

    /**
     * Body is native and is bound by the static block above before first use.
     */
    @Override
    public native String f();
}
