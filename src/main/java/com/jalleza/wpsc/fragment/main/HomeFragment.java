/*
 * Shows WPBean items page by page in a pull-to-refresh RecyclerView and opens VideoListActivity
 * for a tapped item. Every request goes through loadData, which raises mIsLoadData and asks the
 * HomePresenter made in initView for page pageIndex of pageSize items. The answer comes back
 * through showDataSuccess, showDataError or onNetworkError, and each of them lowers the flag.
 * While pageIndex is 1, a reply replaces mWpBeanList and a failure fills the screen; on later
 * pages, replies append and failures show in the LoadView footer. initData builds the adapter
 * chain and footer once per view and afterwards only refreshes the adapter.
 */
package com.jalleza.wpsc.fragment.main;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadView;
import com.cundong.recyclerview.LoadingFooter;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.adapter.HomeListAdapter;
import com.jalleza.wpsc.base.BaseFragment;
import com.jalleza.wpsc.bean.WPBean;
import com.jalleza.wpsc.ui.video.activity.VideoListActivity;
import com.jalleza.wpsc.util.MLog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter, List<WPBean>> implements HomeListAdapter.HomeListItemClickLinstener, HomeContract.View {

    /**
     * Package-private so HomeFragment$$ViewBinder can assign them; ButterKnife.unbind in
     * onDestroyView sets them to null again, which the null checks below allow for.
     */
    @Bind(R.id.home_recycler)
    RecyclerView homeRecycler;
    @Bind(R.id.home_refresh_layout)
    PtrClassicFrameLayout homeRefreshLayout;

    private HomeListAdapter mAdapter;
    /**
     * Holds every item loaded across pages. The adapter is given this same list, and as a field it
     * outlives a recreated view.
     */
    private List<WPBean> mWpBeanList = new ArrayList<>();

    /**
     * Null until the first initData for a view; it sets the footer to Normal, TheEnd or
     * NetWorkError.
     */
    private LoadView loadView;//loadView控制器

    /**
     * Next page to request. After two full pages of 5 it is 3; it grows only in showDataSuccess,
     * so a failed page is requested again under the same number.
     */
    private int pageIndex = 1;    //开始页
    private int pageSize = 5;     //每页展示个数

    /**
     * Refresh, load-more, reload and retry check this flag before calling loadData, so only one
     * request is pending at a time.
     */
    private boolean mIsLoadData;//是否正在加载数据

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_layout;
    }

    @Override
    protected void initView(View view) {
        mPresenter = new HomePresenter();
        mPresenter.attachView(this, getActivity());
        homeRefreshLayout.setLoadingMinTime(500);
        homeRefreshLayout.setPullToRefresh(false);

        homeRefreshLayout.setKeepHeaderWhenRefresh(true);
        homeRefreshLayout.autoRefresh(false);
        homeRefreshLayout.disableWhenHorizontalMove(true);
        homeRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down starts only when the content cannot scroll further up, so a scrolled
                // list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down during a pending request is ignored, so pageIndex is not reset under
                // a page that is still loading; its header is closed at once.
                if (!mIsLoadData) {
                    MLog.i("mus", "下拉刷新了");
                    // Back to page 1 so that showDataSuccess clears the list before adding the
                    // reply.
                    pageIndex = 1;
                    loadData();
                } else {
                    frame.refreshComplete();
                }
            }
        });

        // mAdapter and loadView are created in initData, which runs right after initView and
        // again from showDataSuccess. A view made again over items already held shows them as
        // they are.
        if (mWpBeanList.isEmpty()) {
            showLoadingView();
            loadData();
        }

    }

    @Override
    protected View getLoadingTargetView() {
        return homeRefreshLayout;
    }

    @Override
    protected void initData() {
        // The first call for each view builds the adapter chain, holding mWpBeanList, and the
        // footer controller on its recycler; later calls push mWpBeanList into the existing adapter.
        if (homeRecycler != null && homeRecycler.getAdapter() == null) {
            mAdapter = new HomeListAdapter(getActivity());
            mAdapter.setData(mWpBeanList);
            mAdapter.setHomeListItemClickLinstener(this);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            homeRecycler.setLayoutManager(layoutManager);
            //Recycler控制器
            HeaderAndFooterRecyclerViewAdapter myadapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
            homeRecycler.setAdapter(myadapter);
            //loadView控制器
            loadView = new LoadView(getActivity(), homeRecycler, pageSize);
            loadView.setLinearManager();
            loadView.setOnLoadRecyclerListener(new LoadView.OnLoadRecyclerListener() {
                @Override

                public void LoadPage(View view) {
                    // Load-more runs only once at least one full page is held: with pageSize 5, a
                    // list of 3 items never requests page 2.
                    if (!mIsLoadData && mWpBeanList.size() >= pageSize) {
                        MLog.i("mus","加载更多");
                        loadData();
                    }
                }
            });
        } else {
            mAdapter.refreshData(mWpBeanList);
        }
    }

    private void loadData() {
        mIsLoadData = true;
        mPresenter.geWpDatas(pageIndex, pageSize);
    }


    @Override
    public void itemClick(WPBean wpBean, View itemImg, View briefTv, View typeTv, View nameTv) {
        Intent intent = new Intent(getActivity(), VideoListActivity.class);
        intent.putExtra("wpBean", wpBean);
        // From API 21 the tapped image is shared with VideoListActivity under the transition name
        // homeView; older devices start it without a transition.
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(getActivity(), itemImg,
                    "homeView");
            startActivity(intent, activityOptions.toBundle());
        } else {
            startActivity(intent);
        }

    }


    @Override
    public void showDataSuccess(List<WPBean> datas) {
        super.showDataSuccess(datas);
        mIsLoadData = false;
        showContent();
        // A null list leaves the items, the footer and pageIndex unchanged, though the flag is
        // already lowered.
        if (datas != null) {

            // Page 1 replaces the list: the header is closed and old items are dropped, but only
            // while the view is still bound.
            if (pageIndex == 1) {
                if (homeRefreshLayout != null) {
                    homeRefreshLayout.refreshComplete();
                    mWpBeanList.clear();
                }
            }

            mWpBeanList.addAll(datas);
            // Must come after addAll and before the footer update, because the first initData for
            // a view is what creates loadView.
            initData();
            // A short page ends the list. With pageSize 5, a reply of 3 gives TheEnd and a reply
            // of 5 gives Normal; after a last page of exactly 5, the next reply has fewer items
            // and ends it.
            if (datas.size() < pageSize) {
                loadView.LoadState(LoadingFooter.State.TheEnd);
            } else {
                loadView.LoadState(LoadingFooter.State.Normal);
            }
            pageIndex = pageIndex + 1;
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        if (!mIsLoadData) {
            showLoadingView();
            loadData();
        }
    }

    @Override
    public void onNetworkError() {
        mIsLoadData = false;
        // A page 1 failure shows the full-screen network error. Later pages keep their items, and
        // the footer becomes a retry button that requests the same pageIndex again.
        if (pageIndex == 1) {
            if (homeRefreshLayout != null) {
                homeRefreshLayout.refreshComplete();
            }
            showNetErrorView();
        } else {
            if (mWpBeanList.size() > 0) {
                loadView.LoadStateError(LoadingFooter.State.NetWorkError, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mIsLoadData) {
                            loadData();
                        }
                    }
                });
            } else {
                if (loadView != null) {
                    loadView.LoadState(LoadingFooter.State.TheEnd);
                }
            }
        }
    }

    @Override
    public void showDataError(String errorMessage, int tag) {
        super.showDataError(errorMessage, tag);
        mIsLoadData = false;

        // tag is the reply status, or 0 for a failed call. Tag 7 is handled as no more data: an
        // empty view on page 1 and the TheEnd footer on later pages. Other tags follow the same
        // pattern as onNetworkError, with a load-error view.
        if (pageIndex == 1) {
            if (homeRefreshLayout != null) {
                homeRefreshLayout.refreshComplete();
                if (tag == 7) {
                    showEmptyView("暂无内容", R.mipmap.msg_ic_data);
                } else {
                    showLoadErrorView("加载失败", R.mipmap.msg_load_error);
                }
            }
        } else {
            if (tag == 7) {
                loadView.LoadState(LoadingFooter.State.TheEnd);
            } else {
                if (mWpBeanList.size() > 0) {
                    loadView.LoadStateError(LoadingFooter.State.NetWorkError, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (!mIsLoadData) {
                                loadData();
                            }
                        }
                    });
                } else {
                    if (loadView != null) {
                        loadView.LoadState(LoadingFooter.State.TheEnd);
                    }
                }
            }

        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets homeRecycler and homeRefreshLayout to null; replies that arrive later meet the null
        // checks in initData and the result callbacks.
        ButterKnife.unbind(this);
    }

}
