/*
 * Shows a paged video list with pull-to-refresh for the WPBean from the host activity's intent. A
 * tapped video opens VideoJjActivity only when the network is available. onCreateViewLazy binds
 * the views, attaches the presenter, wires the pull frame and footer, and requests page 1.
 * showDataSuccess and showDataError answer the presenter and share pageIndex and mLists with the
 * request methods. Pull-to-refresh and onReload go back to page 1, and the footer asks for the
 * next page.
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
import com.jalleza.wpsc.bean.MediaVideoBean;
import com.jalleza.wpsc.bean.WPBean;
import com.jalleza.wpsc.ui.video.activity.VideoJjActivity;
import com.jalleza.wpsc.ui.video.adapter.MediaListAdapter;
import com.jalleza.wpsc.ui.video.presenter.MediaVideoPresenter;
import com.jalleza.wpsc.ui.video.presenter.contract.MediaVideoContract;
import com.jalleza.wpsc.util.NetUtil;
import com.jalleza.wpsc.util.ToastShow;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class FragmentMediaVideo extends LazyFragment<MediaVideoPresenter, List<MediaVideoBean>> implements MediaVideoContract.View, MediaListAdapter.OnVideoItemLinstener {
    @Bind(R.id.my_recycler)
    RecyclerView myRecycler;
    @Bind(R.id.load_more_list_view_ptr_frame)
    PtrClassicFrameLayout loadMoreListViewPtrFrame;
    /**
     * Items per request. showDataSuccess also treats a shorter page as the last.
     */
    private int pageSize = 10;
    /**
     * Page to request next. initData resets it to 1 and only success advances it, so after a
     * failure the same page is requested again.
     */
    private int pageIndex = 1;
    /**
     * Sent with every getVideoList request.
     */
    private String type = "Video";
    /**
     * The same instance is given to the adapter. Page 1 replaces its contents and later pages
     * append to it.
     */
    private List<MediaVideoBean> mLists = new ArrayList<>();
    private LoadView loadView;
    private MediaListAdapter mAdapter;

    private WPBean wpBean;


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_media_list);
        ButterKnife.bind(this, getContentView());
        // Without "wpBean" in the intent, initData shows the tab as empty; loadData and item
        // clicks are reached only once it has loaded items.
        this.wpBean = (WPBean) getActivity().getIntent().getSerializableExtra("wpBean");
        initLazyLoadding();
        // Attached before initView and initData, whose requests go through mPresenter.
        mPresenter = getPresenter();
        mPresenter.attachView(this, getActivity());
        initView();
        showLoadingView();
        initData();
    }

    private void initView() {
        loadMoreListViewPtrFrame.setLoadingMinTime(500);
        loadMoreListViewPtrFrame.setPullToRefresh(false);
        loadMoreListViewPtrFrame.setKeepHeaderWhenRefresh(true);
        loadMoreListViewPtrFrame.autoRefresh(false);
        loadMoreListViewPtrFrame.disableWhenHorizontalMove(true);
        // A pull can start only when the library's default check allows it. The refresh itself
        // goes back to page 1.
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

        mAdapter = new MediaListAdapter(getActivity(), mLists);
        HeaderAndFooterRecyclerViewAdapter myAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        myRecycler.setAdapter(myAdapter);
        // LoadView is given pageSize. Its LoadPage callback requests the page pageIndex names
        // after the last success.
        loadView = new LoadView(getActivity(), myRecycler, pageSize);
        loadView.setLinearManager();
        loadView.setOnLoadRecyclerListener(new LoadView.OnLoadRecyclerListener() {
            @Override
            public void LoadPage(View view) {
                loadData();
            }
        });
        mAdapter.setOnVideoItemLinstener(this);
    }


    @Override
    public void onVideoItemClick(MediaVideoBean bean) {
        if (!NetUtil.isNetworkAvailable()) {
            ToastShow.getInstance(getActivity()).toastShow("您的网络情况不太稳定，请过会儿再试。", ToastShow.NETWORK_FLAG);
        } else {
            Intent intent = new Intent(getActivity(), VideoJjActivity.class);
            intent.putExtra("video", bean);
            startActivity(intent);
        }
    }

    /**
     * Starts over at page 1. Without a wpBean it shows the empty view and sends no request.
     */
    private void initData() {
        pageIndex = 1;
        if (wpBean == null) {
            showEmptyView("暂无视频", R.mipmap.no_videos);
            return;
        }
        mPresenter.getVideoList(type, wpBean.getRoleId(), pageIndex, pageSize);
    }


    /**
     * Leaves pageIndex unchanged. Used by load-more and by the footer's retry.
     */
    private void loadData() {
        mPresenter.getVideoList(type, wpBean.getRoleId(), pageIndex, pageSize);
    }


    @Override
    public MediaVideoPresenter getPresenter() {
        return new MediaVideoPresenter();
    }

    @Override
    public void showDataSuccess(List<MediaVideoBean> datas) {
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
                showEmptyView("暂无视频", R.mipmap.no_videos);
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
        // The network error view is shown after the base handling runs.
        super.onNetworkError();
        showNetErrorView();
    }

    @Override
    protected View getLoadingTargetView() {
        return loadMoreListViewPtrFrame;
    }


}
