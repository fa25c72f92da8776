// Stand-in for lib-zxing's com.uuzuche.lib_zxing.activity.CaptureActivity (no registry serves the
// library): the base of the app's scanner screen. The subclass sets the `camera` layout and puts a
// CaptureFragment into fl_zxing_container itself, so nothing more is needed here.
package com.uuzuche.lib_zxing.activity;

import android.support.v7.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {
}
