/*
 * Lets the user type feedback and submit it through a FeedbackPresenter. initView creates and
 * attaches the presenter, blocks Enter in the text field, and wires the submit view to call
 * feedBack with the stored login token. The presenter reads the text back through
 * getTsukkomiContent and reports success through showDataSuccess, which thanks the user and closes
 * the screen.
 */
package com.jalleza.wpsc.ui.user.feedback;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.util.ToastShow;
import com.jalleza.wpsc.util.WPSCConfig;
import com.jalleza.wpsc.widget.view.MyToolbar;

/**
 * 意见反馈界面
 */

public class FeedBackActivity extends BaseActivity<FeedbackPresenter, String> implements FeedbackContract.View {


    @Bind(R.id.feedback_toolbar)
    MyToolbar mToolbar;

    @Bind(R.id.feedback_info_tv)
    EditText feedbackInfoTv;
    @Bind(R.id.feedback_submit_tv)
    TextView feedbackSubmitTv;


    @Override
    public int getLayoutId() {
        return R.layout.feedback_layout;
    }

    @Override
    protected void initToolbar() {
        new MyToolbar.Builder(mToolbar)
                .setTitle("意见反馈")
                .setLeftImg(R.mipmap.back)
                .setLeftImgListerner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void initView() {
        mPresenter = new FeedbackPresenter();
        mPresenter.attachView(this, this);

        // 屏蔽回车键
        feedbackInfoTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true, consuming the event, only for an Enter key event, so the text gets
                // no new line; IME action calls with a null event return false and get default
                // handling.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });

        feedbackSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mPresenter) {
                    mPresenter.feedBack(WPSCConfig.getInstance(getApplicationContext()).getNewLoginToken());
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showDataSuccess(String datas) {
        super.showDataSuccess(datas);
        ToastShow.getInstance(getApplicationContext()).toastShow("感谢您的反馈！", ToastShow.SUCCESS_FLAG);
        finish();
    }

    @Override
    public String getTsukkomiContent() {
        // Trimmed, so input made only of spaces reaches the presenter as an empty string.
        return feedbackInfoTv.getText().toString().trim();
    }

}
