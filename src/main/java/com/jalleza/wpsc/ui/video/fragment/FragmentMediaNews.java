/*
 * Shows a paged news list with pull-to-refresh for the WPBean read from the host activity's
 * intent, and opens a tapped item in NewWebDetailActivity. onCreateViewLazy binds the views,
 * attaches the presenter, wires the pull frame and the load-more footer, and then asks for page 1.
 * The presenter answers through showDataSuccess or showDataError. These callbacks share pageIndex
 * and mLists with the request methods. Pull-to-refresh and onReload start over at page 1, while
 * the footer's load callback asks for the page that pageIndex names next.
 */
package com.jalleza.wpsc.ui.video.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadView;
import com.cundong.recyclerview.LoadingFooter;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.LazyFragment;
import com.jalleza.wpsc.bean.MediaNewsBean;
import com.jalleza.wpsc.bean.WPBean;
import com.jalleza.wpsc.ui.video.activity.NewWebDetailActivity;
import com.jalleza.wpsc.ui.video.adapter.MediaNewsAdapter;
import com.jalleza.wpsc.ui.video.presenter.MediaNewsPresneter;
import com.jalleza.wpsc.ui.video.presenter.contract.MediaNewsContract;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class FragmentMediaNews extends LazyFragment<MediaNewsPresneter,List<MediaNewsBean>> implements MediaNewsContract.View,MediaNewsAdapter.OnNewsItemLinstener{

    @Bind(R.id.my_recycler)
    RecyclerView myRecycler;
    @Bind(R.id.load_more_list_view_ptr_frame)
    PtrClassicFrameLayout loadMoreListViewPtrFrame;
    /**
     * Items per request. showDataSuccess also treats a page shorter than this as the last one.
     */
    private int pageSize = 10;
    /**
     * Page to request next. initData resets it to 1 and only showDataSuccess advances it, so after
     * a failure the same page is asked for again.
     */
    private int pageIndex = 1;
    /**
     * The same instance is handed to the adapter. Page 1 replaces its contents and later pages
     * append to it.
     */
    private List<MediaNewsBean> mLists = new ArrayList<>();
    private LoadView loadView;
    private MediaNewsAdapter mAdapter;

    private WPBean wpBean;


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_media_news);
        ButterKnife.bind(this, getContentView());
        // Without a WPBean under "wpBean" in the activity intent, initData shows the tab as
        // empty; loadData and item clicks are reached only once it has loaded items.
        this.wpBean = (WPBean) getActivity().getIntent().getSerializableExtra("wpBean");
        initLazyLoadding();
        mPresenter = getPresenter();
        mPresenter.attachView(this, getActivity());
        initView();
        showLoadingView();
        initData();
    }


    /**
     * 初始化视图
     */

    private void initView() {
        loadMoreListViewPtrFrame.setLoadingMinTime(500);
        loadMoreListViewPtrFrame.setPullToRefresh(false);
        loadMoreListViewPtrFrame.setKeepHeaderWhenRefresh(true);
        loadMoreListViewPtrFrame.autoRefresh(false);
        loadMoreListViewPtrFrame.disableWhenHorizontalMove(true);
        // A pull can start only when the library's default check allows the content to be pulled
        // down. A refresh restarts from page 1.
        loadMoreListViewPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
            }
        });

        mAdapter = new MediaNewsAdapter(getActivity(), mLists);
        HeaderAndFooterRecyclerViewAdapter myAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        myRecycler.setAdapter(myAdapter);
        // LoadView is given pageSize as well. Its LoadPage callback asks for the page pageIndex
        // names, which the last success has already advanced.
        loadView = new LoadView(getActivity(), myRecycler, pageSize);
        loadView.setLinearManager();
        loadView.setOnLoadRecyclerListener(new LoadView.OnLoadRecyclerListener() {
            @Override
            public void LoadPage(View view) {
                loadData();
            }
        });
        mAdapter.setOnNewsItemLinstener(this);
    }


    /**
     * desc : 点击事件
     */
    @Override
    public void onNewsItemClick(MediaNewsBean bean, View titleView, View dateView) {
        // The bean goes under "news" and the WPBean's name under "title". Items exist only after a
        // load, and initData loads nothing without a wpBean.
        Intent intent = new Intent(getActivity(), NewWebDetailActivity.class);
        intent.putExtra("news", bean);
        intent.putExtra("title", wpBean.getWeiPingName());
        startActivity(intent);
    }


    /**
     * Starts over at page 1. Without a wpBean it shows the empty view and sends no request.
     */
    private void initData() {
        pageIndex = 1;
        if (wpBean == null) {
            showEmptyView("暂无新闻", R.mipmap.no_news);
            return;
        }
        mPresenter.getVideoNews(wpBean.getRoleId(), pageIndex, pageSize);
    }


    /**
     * Requests the current pageIndex without resetting it. Used by the footer's load-more and by
     * its retry.
     */
    private void loadData() {
        mPresenter.getVideoNews(wpBean.getRoleId(), pageIndex, pageSize);
    }


    @Override
    public MediaNewsPresneter getPresenter() {
        return new MediaNewsPresneter();
    }

    @Override
    public void showDataSuccess(List<MediaNewsBean> datas) {
        super.showDataSuccess(datas);
        if (datas != null) {
            showContent();
            if (pageIndex == 1) {
                if (loadMoreListViewPtrFrame != null) {
                    mLists.clear();
                    loadMoreListViewPtrFrame.refreshComplete();
                }
            }
            mLists.addAll(datas);
            if (datas.size() < pageSize) {
                loadView.LoadState(LoadingFooter.State.TheEnd);
            } else {
                loadView.LoadState(LoadingFooter.State.Normal);
            }
            mAdapter.setData(mLists);
            pageIndex++;
        }

    }

    @Override
    public void showDataError(String errorMessage, int tag) {
        super.showDataError(errorMessage, tag);
        if (pageIndex == 1) {
            if (loadMoreListViewPtrFrame != null) {
                loadMoreListViewPtrFrame.refreshComplete();
            }
        }

        if (mLists.size() > 0 && pageIndex > 1) {
            if (tag == 7) {
                loadView.LoadState(LoadingFooter.State.TheEnd);
            } else {
                loadView.LoadStateError(LoadingFooter.State.NetWorkError, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadView.LoadState(LoadingFooter.State.Loading);
                        loadData();
                    }
                });
            }
        } else {
            if (tag == 7) {
                showEmptyView("暂无新闻", R.mipmap.no_news);
            } else {
                showLoadErrorView("加载失败", R.mipmap.msg_load_error);
            }
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        showLoadingView();
        initData();
    }

    @Override
    public void onNetworkError() {
        super.onNetworkError();
    }

    @Override
    protected View getLoadingTargetView() {
        return loadMoreListViewPtrFrame;
    }
}
