// Stand-in for the list footer of HeaderAndFooterRecyclerView (com.cundong.recyclerview.LoadingFooter;
// not in any served library): one view per state (Normal shows nothing, Loading a spinner and
// text, TheEnd an end note, NetWorkError a retry note).
package com.cundong.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalleza.wpsc.R;

public class LoadingFooter extends FrameLayout {

    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    private State state = State.Normal;
    private final View loadingView;
    private final View endView;
    private final View errorView;

    public LoadingFooter(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cundong_loading_footer, this, true);
        loadingView = findViewById(R.id.cundong_footer_loading);
        endView = findViewById(R.id.cundong_footer_end);
        errorView = findViewById(R.id.cundong_footer_error);
        setState(State.Normal);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        loadingView.setVisibility(state == State.Loading ? VISIBLE : GONE);
        endView.setVisibility(state == State.TheEnd ? VISIBLE : GONE);
        errorView.setVisibility(state == State.NetWorkError ? VISIBLE : GONE);
        if (state != State.NetWorkError) {
            setOnClickListener(null);
            setClickable(false);
        }
    }
}
