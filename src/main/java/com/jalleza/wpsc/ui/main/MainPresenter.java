/*
 * Drives the main screen's version check, APK download and region loading, and passes the results
 * to the MainContract view. getVersionInfo asks the model for version data and tells the view
 * whether a newer build exists. downApp then either reuses an APK already on disk or starts a
 * download whose percentage is pushed to the view. getAddress fetches a flat region list, caches
 * it and hands it to initOptionsDatas, which builds three nested option lists on a background
 * thread and caches each one. The option lists and mAreaList are shared state, rewritten on each
 * successful getAddress call.
 */
package com.jalleza.wpsc.ui.main;

import android.content.Context;

import com.google.gson.Gson;
import com.jalleza.wpsc.base.BasePresenter;
import com.jalleza.wpsc.bean.AreaBean;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.VersionBean;
import com.jalleza.wpsc.util.ACache;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.MLog;
import com.jalleza.wpsc.util.MyOkhttpUtils;
import com.jalleza.wpsc.util.ToastShow;
import com.jalleza.wpsc.util.WPSCConfig;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {


    /**
     * Last percentage sent to the view; startVersionDownload resets it to 0, so inProgress only
     * reports rises of at least one point.
     */
    private int LastProgress;
    private MainModel mModel;
    private Context context;
    private File mfile;
    /**
     * Flat region list from the last successful getAddress; initOptions reads it to build all
     * three option levels.
     */
    public List<AreaBean> mAreaList;

    private static final String TAG = "MainPresenter";
    // 省 市 区
    private ArrayList<AreaBean> options1Items = new ArrayList<>();
    /**
     * For each first-level entry, at the same index, holds its level "1" children.
     */
    private ArrayList<ArrayList<AreaBean>> options2Items = new ArrayList<>();
    /**
     * Indexed [first-level][second-level]; each inner list holds the level "2" entries whose up ID
     * matches that second-level entry.
     */
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();
    private ACache mACache;

    public MainPresenter(Context context) {

        mModel = new MainModel();
        this.context = context;
        mACache = ACache.get(context);
    }

    @Override
    public void getVersionInfo(String currentVersion) {

        MLog.i("turan", "/api/sourceAndroidWeiPingShuCheng/v1.0.1//api/sourceAndroidWeiPingShuCheng/v1.0.1/Version");
        addSubscription(mModel.getVersionInfo()
                .subscribe(new Subscriber<M_Base<VersionBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        mView.hideProgress();
                        mView.showDataError("获取版本信息失败", 0);

                    }

                    @Override
                    public void onNext(M_Base<VersionBean> m_base) {

                        String newVersionNum = null;
                        String newVersionDate = null;
                        String newVersionAdd = null;
                        boolean isIsMustUpgrade = false;
                        MLog.i("turan", m_base.getStatus() + String.valueOf(m_base.getData()));
                        // Status 1 is treated as success; any other status sends the server
                        // message and status code to the view.
                        if (m_base.getStatus() == 1) {

                            VersionBean versionBean = m_base.getData();
                            if (versionBean != null) {
                                newVersionNum = versionBean.getVersionNum();
                                newVersionDate = versionBean.getVersionDate();
                                newVersionAdd = versionBean.getFileAddress();
                                isIsMustUpgrade = versionBean.isIsMustUpgrade();
                                // Saves the version number and date joined by "&", e.g. number 1.2
                                // and date d are stored as "1.2&d".
                                WPSCConfig.getInstance(context.getApplicationContext()).setVersion(newVersionNum + "&" + newVersionDate);
                            }
                            MLog.i("turan", "" + isIsMustUpgrade);
                            // A missing bean and a bean flagged as latest both report no update,
                            // passing the collected values through, which stay null when the bean
                            // is missing.
                            if (versionBean != null && !versionBean.isIsLatestVersion()) {


                                mView.hasNewVersion(true, isIsMustUpgrade, newVersionNum, newVersionAdd);
                            } else {
                                mView.hasNewVersion(false, isIsMustUpgrade, newVersionNum, newVersionAdd);
                            }
                        } else {
                            mView.showDataError(m_base.getMssage(), m_base.getStatus());
                        }
                        mView.hideProgress();
                    }
                }));
    }


    @Override
    public void downApp(String versionNum, String versionAdd) {

        if (!GeneralUtil.isEmpty(versionAdd)) {

            // The version is part of the file name, so each version gets its own APK; this is the
            // same directory and name that FileCallBack writes to.
            String saveLocation = GeneralUtil.getDataDirectory() + "/com.jalleza.wpsc" + "_" + versionNum + ".apk";
            mfile = new File(saveLocation);
            //download PackageName
            String downloadedPackage = GeneralUtil.getOneApkPackageName(saveLocation, context.getApplicationContext());
            // When GeneralUtil reads a package name from the file, it is taken as a finished
            // earlier download and reported at 100 percent with no request; otherwise any leftover
            // file is deleted before downloading again.
            if (downloadedPackage != null) {

                mView.downAppProgress(100, saveLocation);
            } else {
                if (mfile != null) {
                    mfile.delete();
                }

                startVersionDownload(versionAdd, saveLocation, versionNum);
            }

        }

    }

    private void startVersionDownload(String versionAdd, final String saveLocation, String versionNum) {
        LastProgress = 0;

        MyOkhttpUtils.dowmHttp(versionAdd, null, new FileCallBack(GeneralUtil.getDataDirectory(), "com.jalleza.wpsc" + "_" + versionNum + ".apk") {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.downAppError();
            }

            @Override
            public void onResponse(File response, int id) {

            }

            @Override
            public void inProgress(float progressf, long total, int id) {
                super.inProgress(progressf, total, id);

                // The fraction is scaled to a whole percent and sent only after a rise of at least
                // one point, e.g. 0.257 becomes 25, which is sent if LastProgress was 24 and then
                // stored.
                int progress = (int) (progressf * 100);

                if (progress - LastProgress >= 1) {
                    mView.downAppProgress(progress, saveLocation);
                    LastProgress = progress;
                }
            }
        });
    }

    public void getAddress() {

        // Errors are dropped silently; only status 1 replaces mAreaList, caches it under "address"
        // and rebuilds the option lists.
        mModel.getAreaList().subscribe(new Subscriber<M_Base<List<AreaBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(M_Base<List<AreaBean>> listM_base) {

                MLog.i("mus", "收货地址: " + listM_base.getStatus() + "   ,   message: " + listM_base.getMssage());
                if (listM_base.getStatus() == 1) {
                    mAreaList = listM_base.getData();
                    mACache.put("address", (Serializable) mAreaList);

                    initOptionsDatas();
                }
            }
        });
    }

    private void initOptionsDatas() {
        // A null or empty list leaves the option lists and their cache entries as they were.
        if (mAreaList != null && mAreaList.size() >= 1) {

            // initOptions runs on a new thread and its outcome is observed on the main thread,
            // where a failure shows an error toast; the returned value is only logged.
            Observable.create(new Observable.OnSubscribe<Integer>() {
                @Override
                public void call(Subscriber<? super Integer> subscriber) {

                    subscriber.onNext(initOptions());

                    subscriber.onCompleted();

                }
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<Integer>() {
                                   @Override
                                   public void call(Integer result) {

                                       MLog.v(TAG, "地址联动成功了");
                                   }
                               }, new rx.functions.Action1<Throwable>() {
                                   @Override
                                   public void call(Throwable throwable) {


                                       ToastShow.getInstance(context).toastShow("获取地址信息失败！", ToastShow.ERROR_FLAG);
                                   }
                               }, new rx.functions.Action0() {
                                   @Override
                                   public void call() {

                                   }
                               }
                    );
        }
    }

    /**
     * Clears each level before rebuilding, so repeated calls do not append duplicates; children
     * are found by scanning the whole of mAreaList once per parent.
     */
    int initOptions() {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        // 选项1
        for (AreaBean areaBean : mAreaList) {

            if (areaBean.getMenuClass().equals("0")) {

                options1Items.add(areaBean);
            }
        }

        //一次性添加选项1
        mACache.put("address_option1", options1Items);

        // 选项2
        for (AreaBean provinceBean : options1Items) {

            ArrayList<AreaBean> provinceList = new ArrayList<>();
            for (AreaBean areaBean : mAreaList) {
                // A child matches on class "1" and an up ID equal to the parent's ID; a parent
                // with no children still gets an empty list, so indexes stay aligned with
                // options1Items.
                if (areaBean.getMenuClass().equals("1") && areaBean.getUpID().equals(provinceBean.getId())) {

                    provinceList.add(areaBean);

                }
            }
            options2Items.add(provinceList);
        }
        String optionsStr1 = new Gson().toJson(options2Items);
        MLog.v(TAG, "toJson" + optionsStr1);
        //一次性添加选项2
        mACache.put("address_option2", options2Items);


        // 选项3
        for (int i = 0; i < options1Items.size(); i++) {

            ArrayList<ArrayList<AreaBean>> cityAllList = new ArrayList<>();
            List<AreaBean> cities = options2Items.get(i);

            for (AreaBean cityBean : cities) {

                ArrayList<AreaBean> cityList = new ArrayList<>();
                for (AreaBean areaBean : mAreaList) {
                    if (areaBean.getMenuClass().equals("2") && areaBean.getUpID().equals(cityBean.getId())) {

                        cityList.add(areaBean);
                    }
                }
                cityAllList.add(cityList);
            }

            options3Items.add(cityAllList);

        }
        String optionsStr2 = new Gson().toJson(options3Items);
        MLog.v(TAG, "toJson" + optionsStr2);
        //一次性添加选项3
        mACache.put("address_option3", options3Items);
        // Always returns 0; the value only signals completion to the subscriber.
        return 0;
    }
}
