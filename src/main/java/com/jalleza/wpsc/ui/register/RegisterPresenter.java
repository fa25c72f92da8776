/*
 * Turns registration-screen requests into server calls through ReigsterModel and reports each
 * outcome to the attached view. A response with status 1 hands its data on. Other statuses pass
 * the server's message and status. Transport errors become a generic failure with status 0.
 * getValidatePic downloads a captcha image to a file and decodes it into a bitmap. registerRole
 * sends, as ValidCodeId, a device hash computed the same way as the id in that image's URL.
 */
package com.jalleza.wpsc.ui.register;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalleza.wpsc.base.BasePresenter;
import com.jalleza.wpsc.bean.CloudIDBean;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.RegisterDateBean;
import com.jalleza.wpsc.bean.RoleBean;
import com.jalleza.wpsc.bean.ShopProductsBean;
import com.jalleza.wpsc.util.DeviceUtil;
import com.jalleza.wpsc.util.FileUtil;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.MD5Util;
import com.jalleza.wpsc.util.MLog;
import com.jalleza.wpsc.util.MyOkhttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    private static final String TAG = "RegisterPresenter";
    /**
     * Source of every server Observable except the captcha download; created once per presenter.
     */
    private ReigsterModel mModel;
    /**
     * Ends in '&' so getValidatePic can append the id, a random number and a file name directly.
     */
    private static String ValidateCode = "http://api.service.example/api/sourceAndroidApp/v1.0.1/ValidateCode?width=220&height=80&fontSize=50&";
    /**
     * getValidatePic overwrites this with the device hash before building the image URL.
     */
    private String UMid = "655";


    public RegisterPresenter(){
        mModel = new ReigsterModel();

    }
    @Override
    public void getProducts() {

        // No progress is shown before this request, yet hideProgress still runs on both the error
        // and the response path.
        addSubscription(mModel.getProducts().subscribe(new Subscriber<M_Base<List<ShopProductsBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                mView.showDataError("加载失败",0);
            }

            @Override
            public void onNext(M_Base<List<ShopProductsBean>> response) {
                MLog.i("mus","选购商品： "+ response.getStatus()+ "    message: "+response.getMssage());
                mView.hideProgress();
                // Status 1 means success. Any other status, for example 0, passes the server's
                // message and status to showDataError.
                if (response.getStatus() == 1){
                    mView.showDataSuccess(response.getData());
                } else {
                    mView.showDataError(response.getMssage(), response.getStatus());
                }
            }
        }));

    }

    @Override
    public void getClouldId() {
       mView.showProgress();
        addSubscription(mModel.getClouldId().subscribe(new Subscriber<M_Base<CloudIDBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                mView.showDataError("加载失败",0);
            }

            @Override
            public void onNext(M_Base<CloudIDBean> response) {
                mView.hideProgress();
                MLog.i("mus","云码： "+ response.getStatus()+ "    message: "+response.getMssage());
                if (response.getStatus() == 1){
                    CloudIDBean cloudIDBean = response.getData();
                    // A success with no data body ends quietly: progress is already hidden and no
                    // view callback fires.
                    if (cloudIDBean!=null){
                        mView.cloudIdResult(cloudIDBean.getCloudID());
                    }

                } else {
                    mView.showDataError(response.getMssage(), response.getStatus());
                }
            }
        }));
    }

    @Override
    public void getRoleByServiceCode(String clouldId) {
        // The cloud id goes under the key CloudId. HashMap accepts a null id too.
        Map<String, String> map = new HashMap<>();
        map.put("CloudId", clouldId);
        mView.showProgress();
        addSubscription(mModel.getRoles(map).
                subscribe(new Subscriber<M_Base<List<RoleBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        mView.showDataError("加载失败",0);
                    }

                    @Override
                    public void onNext(M_Base<List<RoleBean>> response) {
                        mView.hideProgress();
                        MLog.i("mus","角色： "+ response.getStatus()+ "    message: "+response.getMssage());

                        if (response.getStatus() == 1){
                            List<RoleBean> roles = response.getData();
                            // A null role list on success fires no callback; an empty list still
                            // reaches rolesResult.
                            if (roles!=null){
                                mView.rolesResult(response.getData());
                            }

                        } else {
                            // Failure is reported twice, through rolesError and the generic
                            // showDataError.
                            mView.rolesError(response.getMssage(), response.getStatus());
                            mView.showDataError(response.getMssage(), response.getStatus());
                        }
                    }
                }));
    }

    @Override
    public void registerRole(RegisterDateBean dateBean, String imgCode, boolean isHaveCloud) {
        // Form fields become request parameters; which keys are sent depends on isHaveCloud.
        Map<String, String> map = new HashMap<>();
        // 已有云码时密码经 MD5 处理，否则传原文
        String password = MD5Util.ToMD5(dateBean.getPasword());
        // Without a cloud id, the email, repeated password, birthday, address and sex are added as
        // well. With one, those keys are left out.
        if (!isHaveCloud){
            password = dateBean.getPasword();
            map.put("Email", dateBean.getE_mai());
            map.put("RePwd", dateBean.getRePasswordk());
            map.put("Birthday", dateBean.getBirthday());
            map.put("Address", dateBean.getAddress());
            map.put("Sex",dateBean.getSex());
        }
        // The bank name is fixed, and the card holder name reuses the registrant's Name.
        map.put("Bank","中国建设银行");
        map.put("BankInfo",dateBean.getBankAddress());
        map.put("BankCard", dateBean.getBankCardnum());
        map.put("BankCardName", dateBean.getName());
        map.put("CloudId", dateBean.getClouldId());
        map.put("IdNum", dateBean.getIndentityCardNum());
        map.put("Pwd", password);
        map.put("Name", dateBean.getName());
        map.put("Mobile",dateBean.getMobileNum());
        // getProduct() must be non-null here because its product id is read directly.
        map.put("pid",dateBean.getProduct().getProductID());
        map.put("ServiceCode", dateBean.getServiceCode());
        map.put("imgCode", imgCode);
        // Same MD5 of device info that getValidatePic put into the image URL as id, sent together
        // with the typed imgCode.
        map.put("ValidCodeId", MD5Util.ToMD5(DeviceUtil.getDeviceInfo(context)));
        MLog.i("mus","下一步："+ map.keySet().toString());

        mView.showProgress();
        // ReigsterModel picks the endpoint from isHaveCloud. Progress was shown just above.
        mModel.registerRole(map,isHaveCloud).subscribe(new Subscriber<M_Base<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                // A transport error reaches registerError with status 0 as well as the generic
                // message.
                mView.registerError(0);
                mView.showDataError("加载失败", 0);
            }

            @Override
            public void onNext(M_Base<String> response) {
                mView.hideProgress();
                if (response.getStatus() == 1){
                    if (!GeneralUtil.isEmpty(response.getData())){

                        // Data is parsed as a Double, so "12.5" becomes 12.5. A value
                        // GeneralUtil.isEmpty rejects fires no callback, and non-numeric text
                        // makes parseDouble throw.
                        mView.onNextSuccess(Double.parseDouble(response.getData()));
                    }

                } else {
                    // Any status other than 1 goes to both showDataError and registerError, so the
                    // view gets the server's status code.
                    mView.showDataError(response.getMssage(), response.getStatus());
                    mView.registerError(response.getStatus());

                }
            }
        });
    }

    public void getValidatePic(Context context){
        // UMid is set before the download starts, so the URL's id is the MD5 of this device's
        // info.
        UMid = MD5Util.ToMD5(DeviceUtil.getDeviceInfo(context));
        MLog.v(TAG, "开始"+UMid);
        // Wrapping the callback-based download in Observable.create lets its result flow through
        // the io and main-thread schedulers like the model's calls.
        addSubscription(Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(final Subscriber<? super Bitmap> subscriber) {
                // 1000 到 1999 之间的随机数
                double value = ((Math.random()+1)*1000);
                // The URL becomes the base plus "id=<hash>&1437&name.jpg" for a draw of 1437, so
                // each request URL differs. The download is saved as code.jpg in the data path.
                MyOkhttpUtils.dowmHttp(ValidateCode + "id="+UMid+"&"+(int)value+"&name.jpg", null, new FileCallBack(FileUtil.getDataPath()+"/", "code.jpg") {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MLog.v(TAG,"失败"+e.getLocalizedMessage());
                        subscriber.onError(e);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // The file is opened again by the same data path and name the FileCallBack
                        // wrote to, rather than through the File passed in.
                        File file = new File(FileUtil.getDataPath() +"/code.jpg");
                        FileUtil.createFileJpg(file);
                        // If the file is absent, nothing is emitted and the subscriber neither
                        // completes nor errors.
                        if (file.exists()){
                            MLog.v(TAG,file.getAbsolutePath());
                            Bitmap validatePic = BitmapFactory.decodeFile(file.getAbsolutePath());
                            // decodeFile returns null for data it cannot decode, so bitmapSuccess
                            // may receive null.
                            subscriber.onNext(validatePic);
                            subscriber.onCompleted();
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Download failures map to the generic message with status 0. This request
                        // showed no progress, so none is hidden.
                        mView.showDataError("加载失败", 0);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {

                        mView.bitmapSuccess(bitmap);
                    }
                }));
    }
}
