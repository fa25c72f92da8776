// Stand-in for the app's paging helper com.cundong.recyclerview.LoadView (not in any served
// library), built on HeaderAndFooterRecyclerViewAdapter and LoadingFooter. It sets the list's
// layout manager, keeps a LoadingFooter at the end of the list (shown only while the list holds at
// least pageSize items) and asks for the next page when the user scrolls to the last item while
// the footer is Normal; it then shows Loading until the caller sets the next state.
package com.cundong.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class LoadView {

    public interface OnLoadRecyclerListener {
        void LoadPage(View view);
    }

    private final Context context;
    private final RecyclerView recyclerView;
    private final int pageSize;
    private final LoadingFooter footer;
    private OnLoadRecyclerListener listener;

    public LoadView(Context context, RecyclerView recyclerView, int pageSize) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.pageSize = pageSize;
        this.footer = new LoadingFooter(context);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            ((HeaderAndFooterRecyclerViewAdapter) adapter).addFooterView(footer);
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    updateFooterVisibility();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    updateFooterVisibility();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    updateFooterVisibility();
                }
            });
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkEnd();
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dx > 0 || dy > 0) {
                    checkEnd();
                }
            }
        });
        updateFooterVisibility();
    }

    public void setLinearManager() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void setExstagManager(int spanCount) {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
    }

    public void setOnLoadRecyclerListener(OnLoadRecyclerListener listener) {
        this.listener = listener;
    }

    public void LoadState(LoadingFooter.State state) {
        footer.setState(state);
        updateFooterVisibility();
    }

    public void LoadStateError(LoadingFooter.State state, View.OnClickListener retry) {
        footer.setState(state);
        footer.setOnClickListener(retry);
        updateFooterVisibility();
    }

    private int itemCount() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            return ((HeaderAndFooterRecyclerViewAdapter) adapter).getInnerAdapter().getItemCount();
        }
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void updateFooterVisibility() {
        footer.setVisibility(itemCount() >= pageSize ? View.VISIBLE : View.GONE);
    }

    private void checkEnd() {
        if (listener == null || footer.getState() != LoadingFooter.State.Normal || itemCount() < pageSize) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int lastItem = adapter.getItemCount() - 1;
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            lastItem -= ((HeaderAndFooterRecyclerViewAdapter) adapter).getFooterViewsCount();
        }
        if (lastVisiblePosition() >= lastItem) {
            footer.setState(LoadingFooter.State.Loading);
            listener.LoadPage(footer);
        }
    }

    private int lastVisiblePosition() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            for (int p : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
            return last;
        }
        return RecyclerView.NO_POSITION;
    }
}
