/*
 * Shows a paged photo list with pull-to-refresh for the WPBean from the host activity's intent.
 * Tapping a photo opens PhotoDetialActivity with the whole loaded list. onCreateViewLazy binds the
 * views, attaches the presenter, reads the WPBean, wires the pull frame and footer, and asks for
 * page 1. showDataSuccess and showDataError answer the presenter and share pageIndex and mLists
 * with the request methods. Refresh and onReload return to page 1, while the footer asks for the
 * next page.
 */
package com.jalleza.wpsc.ui.video.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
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
import com.jalleza.wpsc.bean.MediaPicBean;
import com.jalleza.wpsc.bean.WPBean;
import com.jalleza.wpsc.ui.video.activity.PhotoDetialActivity;
import com.jalleza.wpsc.ui.video.adapter.MediaPicAdapter;
import com.jalleza.wpsc.ui.video.presenter.MediaPicPresenter;
import com.jalleza.wpsc.ui.video.presenter.contract.MediaPicContract;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FragmentMediaPic extends LazyFragment<MediaPicPresenter, List<MediaPicBean>> implements MediaPicContract.View, MediaPicAdapter.OnPhotoItemClickLinstener {
    @Bind(R.id.my_recycler)
    RecyclerView myRecycler;
    @Bind(R.id.load_more_list_view_ptr_frame)
    PtrClassicFrameLayout loadMoreListViewPtrFrame;
    /**
     * Items per request. It is also the end test: a shorter page marks the list finished.
     */
    private int pageSize = 10;
    /**
     * Page to request next. It is reset by initData and advanced only on success, so a retry
     * repeats the failed page.
     */
    private int pageIndex = 1;
    /**
     * Sent with every getPicList request, on page 1 and on later pages alike.
     */
    private String type = "Photo";
    /**
     * Shared with the adapter and passed whole to the detail screen. Page 1 replaces its contents
     * and later pages append to it.
     */
    private List<MediaPicBean> mLists = new ArrayList<>();
    private LoadView loadView;
    private MediaPicAdapter mAdapter;

    private WPBean wpBean;


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_media_pic);
        ButterKnife.bind(this, getContentView());
        // The presenter is attached before initData, which calls it.
        mPresenter = getPresenter();
        mPresenter.attachView(this, getActivity());
        // wpBean is read before initData below, which shows the tab as empty when there is none.
        this.wpBean = (WPBean) getActivity().getIntent().getSerializableExtra("wpBean");
        initView();
        initLazyLoadding();
        showLoadingView();
        initData();
    }

    private void initView() {
        loadMoreListViewPtrFrame.setLoadingMinTime(500);
        loadMoreListViewPtrFrame.setPullToRefresh(false);
        loadMoreListViewPtrFrame.setKeepHeaderWhenRefresh(true);
        loadMoreListViewPtrFrame.autoRefresh(false);
        loadMoreListViewPtrFrame.disableWhenHorizontalMove(true);
        // A pull can start only when the library's default check allows it. A refresh restarts
        // from page 1.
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

        mAdapter = new MediaPicAdapter(getActivity(), mLists);
        HeaderAndFooterRecyclerViewAdapter myAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        myRecycler.setAdapter(myAdapter);
        // LoadView is given pageSize. Its LoadPage callback asks for pageIndex as the last success
        // left it.
        loadView = new LoadView(getActivity(), myRecycler, pageSize);
        loadView.setExstagManager(2);
        loadView.setOnLoadRecyclerListener(new LoadView.OnLoadRecyclerListener() {
            @Override
            public void LoadPage(View view) {
                loadData();
            }
        });
        mAdapter.setOnPhotoItemClickLinstener(this);
    }

    /**
     * Starts over at page 1. Without a wpBean it shows the empty view and sends no request.
     */
    private void initData() {
        pageIndex = 1;
        if (wpBean == null) {
            showEmptyView("暂无相册", R.mipmap.no_pics);
            return;
        }
        mPresenter.getPicList(type, wpBean.getRoleId(), pageIndex, pageSize);
    }


    /**
     * Keeps pageIndex as it is. Used for load-more and for the footer's retry.
     */
    private void loadData() {
        mPresenter.getPicList(type, wpBean.getRoleId(), pageIndex, pageSize);
    }


    @Override
    public void onPhotoItemClick(MediaPicBean bean, View view, int position) {
        // The detail screen gets the full list plus the tapped position, so it can start at that
        // item.
        Intent intent = new Intent(getActivity(), PhotoDetialActivity.class);
        intent.putExtra("list", (Serializable) mLists);
        intent.putExtra("title", wpBean.getWeiPingName());
        intent.putExtra("position", position);
        // Lollipop and later animate the tapped view as a shared element named "shareView". Older
        // versions start the screen plainly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, "shareView");
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }


    @Override
    public void showDataSuccess(List<MediaPicBean> datas) {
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
                showEmptyView("暂无相册", R.mipmap.no_pics);
            } else {
                showLoadErrorView("加载失败", R.mipmap.msg_load_error);
            }
        }
    }


    @Override
    public MediaPicPresenter getPresenter() {
        return new MediaPicPresenter();
    }


    @Override
    public void onReload() {
        super.onReload();
        showLoadingView();
        initData();
    }

    @Override
    protected View getLoadingTargetView() {
        return loadMoreListViewPtrFrame;
    }
}
