/*
 * Screen opened from the scanner's scan-tip callback that inflates its layout and sets up a titled
 * toolbar whose back image closes the activity, with no data or extra views to set up.
 */
package com.jalleza.wpsc.ui.login.scan;

import android.view.View;

import butterknife.Bind;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.widget.view.MyToolbar;

public class FindQRCode extends BaseActivity {

    @Bind(R.id.find_qr_toolbar)
    MyToolbar mToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.aty_findqrcode;
    }

    @Override
    protected void initToolbar() {
        // The builder is used only for its effect on mToolbar, and its return value is not kept.
        new MyToolbar.Builder(mToolbar)
                .setTitle("找到二维码")
                .setLeftImg(R.mipmap.back)
                .setLeftImgListerner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
