/*
 * Shows a paged list of notices with pull-to-refresh at the top and load-more at the bottom. Each
 * request goes through loadDatas to the presenter with the current pageIndex. The result comes
 * back in showDataSuccess, showDataError or onNetworkError, and each of these clears mIsLoadData
 * so that a new request can start. Page 1 replaces mListNotices and later pages append to it.
 * pageIndex advances only after a page arrives, so a retry asks for the same page again.
 */
package com.jalleza.wpsc.ui.notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadView;
import com.cundong.recyclerview.LoadingFooter;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.adapter.NoticeListAdapter;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.bean.NoticeBean;
import com.jalleza.wpsc.widget.view.MyToolbar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告
 *
 */
public class NoticeActivity extends BaseActivity<NoticePresenter,List<NoticeBean>> implements NoticeContract.View {
    @Bind(R.id.notice_toolbar)
    MyToolbar mToolbar;
    @Bind(R.id.notice_recycler)
    RecyclerView noticeRecycler;
    @Bind(R.id.notice_ptr_frame)
    PtrClassicFrameLayout noticePtrFrame;

    private NoticeListAdapter mAdapter;
    private LoadView loadView;
    private List<NoticeBean> mListNotices=new ArrayList<>();
    /**
     * True while a request is pending; pulls, scroll loads, footer retries and reloads all check
     * it, so requests don't overlap.
     */
    private boolean mIsLoadData = false;
    /**
     * pageIndex is the next page to request, starting at 1; pageSize is also the threshold below
     * which a page counts as the last one.
     */
    private int pageIndex =1, pageSize = 20;


    @Override
    public int getLayoutId() {
        return R.layout.notice_actvity_layout;
    }

    @Override
    protected void initToolbar() {
        new MyToolbar.Builder(mToolbar).setTitle("公告").setLeftImg(R.mipmap.back).setLeftImgListerner(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        mPresenter = new NoticePresenter();
        mPresenter.attachView(this, this);

        // The header stays for at least 500 ms, a refresh fires on release rather than mid-pull,
        // and the header stays visible while loading.
        noticePtrFrame.setLoadingMinTime(500);
        noticePtrFrame.setPullToRefresh(false);
        noticePtrFrame.setKeepHeaderWhenRefresh(true);
        noticePtrFrame.autoRefresh(false);
        noticePtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull may start only when the list cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content,header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull restarts from page 1. While a request is still pending it is not taken
                // up, and the header closes again.
                if (!mIsLoadData) {
                    pageIndex =1;
                    loadDatas();
                } else {
                    frame.refreshComplete();
                }
            }
        });

        showLoadingView();
        loadDatas();
    }

    @Override
    protected void initData() {
        // The adapter chain is built only on the first call; later calls, such as the one after
        // each loaded page, push the updated list to the existing adapter.
        if(mAdapter==null){
            mAdapter = new NoticeListAdapter(this);
            mAdapter.setDatas(mListNotices);

            HeaderAndFooterRecyclerViewAdapter myAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
            noticeRecycler.setAdapter(myAdapter);

            // LoadView drives the footer state of the recycler and reports load-more requests
            // through LoadPage, using pageSize as its page size.
            loadView = new LoadView(this, noticeRecycler, pageSize);
            loadView.setLinearManager();
            loadView.setOnLoadRecyclerListener(new LoadView.OnLoadRecyclerListener() {
                @Override
                public void LoadPage(View view) {
                    // A list shorter than one page means page 1 was already the last, so no
                    // further page is requested; for example, 12 notices with pageSize 20 stop
                    // here.
                    if (!mIsLoadData&&mListNotices.size() >= pageSize) {
                        loadDatas();
                    }
                }
            });
        }else{
            mAdapter.refrenshDatas(mListNotices);
        }
    }



    private void loadDatas() {
        mIsLoadData = true;
        mPresenter.getNotices(pageIndex,pageSize);
    }


    @Override
    public void onReload() {
        super.onReload();
        if(!mIsLoadData) {
            showLoadingView();
            loadDatas();
        }
    }

    @Override
    public View getLoadingTargetView() {
        return noticePtrFrame;
    }


    @Override
    public void showDataSuccess(List<NoticeBean> data) {
        super.showDataSuccess(data);

        showContent();

        mIsLoadData = false;
        // A page-1 result replaces the old list, which covers both the first load and a
        // pull-to-refresh.
        if(pageIndex ==1&&noticePtrFrame!=null) {
            mListNotices.clear();
            noticePtrFrame.refreshComplete();
        }
        if(data!=null){
            mListNotices.addAll(data);

            // A short page marks the end: with pageSize 20, a page of 13 items sets TheEnd, while
            // exactly 20 keeps the footer Normal so that scrolling asks for the next page.
            if (data.size() < pageSize) {
                loadView.LoadState(LoadingFooter.State.TheEnd);
            } else{
                loadView.LoadState(LoadingFooter.State.Normal);
            }

            initData();

            // pageIndex moves on only for a non-null page, so null data leaves the next request on
            // the same page.
            pageIndex ++;
        }
    }

    @Override
    public void showDataError(String errorMessage, int errorCode) {
        super.showDataError(errorMessage, errorCode);
        mIsLoadData = false;
        // On page 1 the error replaces the whole content, and status 7 is shown as an empty list
        // rather than as a failure.
        if (pageIndex == 1 && noticePtrFrame != null) {
            noticePtrFrame.refreshComplete();
            switch (errorCode){
                case 7:
                    showEmptyView("暂无公告", R.mipmap.msg_ic_data);
                    break;
                default:
                    showLoadErrorView("加载失败", R.mipmap.msg_load_error);
                    break;
            }
        } else{
            // For later pages, status 7 ends paging in the footer, and other errors put a
            // tap-to-retry footer that asks for the same pageIndex again.
            if(errorCode==7){
                loadView.LoadState(LoadingFooter.State.TheEnd);
            }else if(mListNotices.size()>0){
                loadView.LoadStateError(LoadingFooter.State.NetWorkError, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mIsLoadData) {
                            loadDatas();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onNetworkError() {
        mIsLoadData = false;
        // The first page shows the full-screen network error; later pages show a retry footer only
        // when some notices are already listed.
        if (pageIndex == 1) {
            noticePtrFrame.refreshComplete();
            showNetErrorView();
        } else{
            if(mListNotices.size()>0) {
                loadView.LoadStateError(LoadingFooter.State.NetWorkError, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!mIsLoadData)
                            loadDatas();
                    }
                });
            }else if(loadView!=null){
                loadView.LoadState(LoadingFooter.State.TheEnd);
            }
        }
    }


}
