// Stand-in for AutoLayout's com.zhy.autolayout.AutoLinearLayout (no registry serves it): a plain
// LinearLayout; sizes stay as the layouts give them, nothing is rescaled to a design width.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {
    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
