/*
 * Declares the app's HTTP API as a Retrofit interface: each method maps one server endpoint to an
 * RxJava Observable of the M_Base response envelope, typed by the bean it carries or left raw
 * where only the envelope is read. GET calls send their arguments as query strings through
 * @QueryMap or @Query, while @FormUrlEncoded POST calls send theirs as form fields through
 * @FieldMap. Paths that start with a slash are resolved by Retrofit against the host of the
 * configured base URL, and the full https URLs ignore that base. VideoModel reaches the
 * implementation through Http.getInstance().getWpscService() and adds the threading; the interface
 * itself sets no schedulers.
 */
package com.jalleza.wpsc.http;

import com.jalleza.wpsc.bean.AreaBean;
import com.jalleza.wpsc.bean.CloudIDBean;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.MediaNewsBean;
import com.jalleza.wpsc.bean.MediaPicBean;
import com.jalleza.wpsc.bean.MediaVideoBean;
import com.jalleza.wpsc.bean.NewsDetailBean;
import com.jalleza.wpsc.bean.NoticeBean;
import com.jalleza.wpsc.bean.ProductOrderBean;
import com.jalleza.wpsc.bean.RoleBean;
import com.jalleza.wpsc.bean.ServiceOrderBean;
import com.jalleza.wpsc.bean.ShopProductsBean;
import com.jalleza.wpsc.bean.SplashBean;
import com.jalleza.wpsc.bean.TransferPayInfoBean;
import com.jalleza.wpsc.bean.UnionpayBean;
import com.jalleza.wpsc.bean.UserInfoBean;
import com.jalleza.wpsc.bean.VersionBean;
import com.jalleza.wpsc.bean.WPBean;
import com.jalleza.wpsc.bean.WPLocationBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Several endpoints are reached by more than one method. WeiPing serves getWPDatas with query
 * parameters and getPositons without, and each declares a different bean list.
 * EncryptBankPayParams is read by GET in getPayStaus and posted to in upPay. News serves both a
 * list and a single detail. The two absolute RegisterRole URLs use the same paths that
 * registerRoleValid and registerRoleNoidValid reach relatively, but they declare a String payload
 * instead of a raw envelope. When editing any of these, keep the path, the HTTP method and the
 * response type in step with the server.
 */
public interface WPSCService {

    /***
     * 获取版本信息
     */
    @GET("/api/sourceAndroidWeiPingShuCheng/v1.0.1/Version")
    Observable<M_Base<VersionBean>> getVersionInfo();

    /***
     * 获取WP数据
     */
    @GET("/api/sourceAndroidWeiPingShuCheng/v1.0.1/WeiPing")
    Observable<M_Base<List<WPBean>>> getWPDatas(@QueryMap Map<String, String> params);

    /**
     * 获取维平通知
     */
    @GET("/api/sourceAndroidWeiPingShuCheng/v1.0.1/NoticeLog")
    Observable<M_Base<List<NoticeBean>>> getNotices(@QueryMap Map<String, String> params);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("/api/sourceAndroidWeiPingShuCheng/v1.0.1/Feedback")
    Observable<M_Base> feedback(@FieldMap Map<String, String> params);


    /**
     * 获取视频列表
     */
    @GET("/api/sourceAndroidWeiPingShuCheng/v1.0.1/Video")
    Observable<M_Base<List<MediaVideoBean>>> getVideoList(@QueryMap Map<String, String> params);

    /**
     * 获取图库列表
     */
    @GET("/api/sourceAndroidWeiPingShuCheng/v1.0.1/Photo")
    Observable<M_Base<List<MediaPicBean>>> getPicList(@QueryMap Map<String, String> params);


    /**
     * 新闻接口(附赠视频新闻)
     */
    @GET("/api/sourceAndroidWeiPingShuCheng/v1.0.1/News")
    Observable<M_Base<List<MediaNewsBean>>> getVideoNews(@QueryMap Map<String, String> params);


    /**
     * Uses the same News path as getVideoNews, but sends only an id query, so the server answers
     * with one NewsDetailBean instead of a list. Retrofit leaves out a query parameter whose value
     * is null, so a null id sends a bare request to News, and the reply may not match this
     * declared type.
     */
    @GET("/api/sourceAndroidWeiPingShuCheng/v1.0.1/News")
    Observable<M_Base<NewsDetailBean>> getNewsById(@Query("id") String id);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/api/sourceAndroidWeiPingShuCheng/v1.0.1/Login")
    Observable<M_Base<UserInfoBean>> login(@FieldMap Map<String, String> params);

    /***
     * 获取启动页广告
     */
    @GET("/api/sourceAndroidWeiPingShuCheng/v1.0.1/StartPageInfo")
    Observable<M_Base<SplashBean>> getSplashImg(@QueryMap Map<String, String> params);

    /**
     * The passwords go in a form body, so they stay out of the URL and the logs that record it.
     */
    @FormUrlEncoded
    @POST("/api/sourceAndroidWeiPingShuCheng/v1.0.1/User")
    Observable<M_Base> changePwd(@FieldMap Map<String, String> params);

    /***
     * 获取地区列表
     */
    @GET("/api/sourceAndroidWeiPingShuCheng/v1.0.1/Area")
    Observable<M_Base<List<AreaBean>>> getAreaList();


    /**
     * The referrers of a service code; SerivceCode is the server's spelling of this path.
     */
    @GET("/api/sourceAndroidWeiPingShuCheng/v1.0.1/SerivceCode/GetServiceUser")
    Observable<M_Base<List<RoleBean>>> getRoles(@QueryMap Map<String, String> params);

    /**
     * 获取商城所有商品
     */
    @GET("/api/sourceAndroidWeiPingShuCheng/v1.0.1/Product/GetReg137")
    Observable<M_Base<List<ShopProductsBean>>> getProducts();

    /**
     * 维平流程账户注册（有云联id)
     */
    @FormUrlEncoded
    @POST("/api/sourceAndroidWeiPingShuCheng/v1.0.1/RegisterRole/Reg137_132")
    Observable<M_Base<String>> registerRoleHave(@FieldMap Map<String, String> params);


    /**
     * 维平流程账户注册（无云联id)
     */
    @FormUrlEncoded
    @POST("/api/sourceAndroidWeiPingShuCheng/v1.0.1/RegisterRole/Reg137_132NoCloudId")
    Observable<M_Base<String>> registerRoleNoid(@FieldMap Map<String, String> params);


    /**
     * 无云联id基本信息校验
     */
    @FormUrlEncoded
    @POST("/api/sourceAndroidWeiPingShuCheng/v1.0.1/RegisterRole/NoCloudIdBasicInfoValid")
    Observable<M_Base> noCloudIdBasicInfoValid(@FieldMap Map<String, String> params);

    /**
     * 基本信息校验
     */
    @FormUrlEncoded
    @POST("/api/sourceAndroidWeiPingShuCheng/v1.0.1/RegisterRole/BasicInfoValid")
    Observable<M_Base> basicInfoValid(@FieldMap Map<String, String> params);

    /**
     * 维平无云联id注册检验
     */
    @FormUrlEncoded
    @POST("/api/sourceAndroidWeiPingShuCheng/v1.0.1/RegisterRole/Reg137_132NoCloudIdValid")
    Observable<M_Base> registerRoleNoidValid(@FieldMap Map<String, String> params);

    /**
     * 基本校验
     */
    @FormUrlEncoded
    @POST("/api/sourceAndroidWeiPingShuCheng/v1.0.1/RegisterRole/Reg137_132Valid")
    Observable<M_Base> registerRoleValid(@FieldMap Map<String, String> params);


    /**
     * 银行卡信息校验
     */
    @FormUrlEncoded
    @POST("/api/sourceAndroidWeiPingShuCheng/v1.0.1/RegisterRole/Reg137_132ValidBankInfo")
    Observable<M_Base> bankInfoValid(@FieldMap Map<String, String> params);


    /**
     * Posts to the same BasicInfoValid path as basicInfoValid, with the same form encoding and
     * untyped M_Base result. The server therefore receives identical requests from both methods;
     * only the name the caller picks differs.
     */
    @FormUrlEncoded
    @POST("/api/sourceAndroidWeiPingShuCheng/v1.0.1/RegisterRole/BasicInfoValid")
    Observable<M_Base> registerRoleNoidBase(@FieldMap Map<String, String> params);

    /**
     * 微平数据列表
     */
    @GET("/api/sourceAndroidWeiPingShuCheng/v1.0.1/WeiPing")
    Observable<M_Base<List<WPLocationBean>>> getPositons();


    /***
     * 获取钱包支付参数
     */
    @GET("/api/sourceAndroidWeiPingShuCheng/v1.0.1/EncryptBankPayParams")
    Observable<M_Base> getPayStaus(@QueryMap Map<String, String> params);


    /**
     * 获取银行卡类型接口
     */
    @GET("/api/sourceAndroidWeiPingShuCheng/v1.0.1/BankCard")
    Observable<M_Base<TransferPayInfoBean>> getBankCardInfo();

    /***
     * 获取银联参数
     */
    @FormUrlEncoded
    @POST("/api/sourceAndroidWeiPingShuCheng/v1.0.1/EncryptBankPayParams")
    Observable<M_Base<UnionpayBean>> upPay(@FieldMap Map<String, String> params);


    /**
     * 获取微平人员云联id
     */
    @GET("https://api.shop-service.example/api/sourceAndroidWeiPingShuCheng/v1.0.1/CloudId")
    Observable<M_Base<CloudIDBean>> getCloudId();

    /**
     * 维平商城云联注册接口
     */
    @FormUrlEncoded
    @POST("https://api.shop-service.example/api/sourceAndroidWeiPingShuCheng/v1.0.1/RegisterRole/Reg137_132Valid")
    Observable<M_Base<String>> registerRoleHaveCloud(@FieldMap Map<String, String> params);


    /**
     *维平商城注册接口(无云联id)
     */
    @FormUrlEncoded
    @POST("https://api.shop-service.example/api/sourceAndroidWeiPingShuCheng/v1.0.1/RegisterRole/Reg137_132NoCloudIdValid")
    Observable<M_Base<String>> registerRole(@FieldMap Map<String, String> params);


    /***
     * 获取按钮状态
     */
    @GET("/api/sourceAndroidWeiPingShuCheng/v1.0.1/WeiPingShuCheng/GetButtonStatus")
    Observable<M_Base> getBtnStatus();


    /**
     * 获取维平钱包金额
     */
    @GET("/api/sourceAndroidWeiPingShuCheng/v1.0.1/Account/Getbalance")
    Observable<M_Base<Double>> getWltBalance(@QueryMap Map<String, String> params);


    /**
     * 维平流程钱包支付
     */
    @FormUrlEncoded
    @POST("/api/sourceAndroidWeiPingShuCheng/v1.0.1/MixedOrder")
    Observable<M_Base> wltPay(@FieldMap Map<String, String> params);

    /***
     * 服务订单钱包支付
     */
    @FormUrlEncoded
    @POST("/api/sourceAndroidWeiPingShuCheng/v1.0.1/ServiceOrder/YunTongPayment")
    Observable<M_Base> wltServicePay(@FieldMap Map<String, String> params);


    /**
     * 扫码登录
     */
    @GET("/api/sourceAndroidWeiPingShuCheng/v1.0.1/ScanQRCodeLogin")
    Observable<M_Base> scanLogin(@QueryMap Map<String, String> params);

    /**
     * 获取服务订单
     */

    @GET("/api/sourceAndroidWeiPingShuCheng/v1.0.1/ServiceOrder/GetServcieOrderRecords")
    Observable<M_Base<ServiceOrderBean>> getServiceOrder(@QueryMap Map<String, String> params);

    /**
     * 获取产品订单
     */
    @GET("/api/sourceAndroidWeiPingShuCheng/v1.0.1/ProductOrder/GetOrderPage")
    Observable<M_Base<ProductOrderBean>> getProductOrder(@QueryMap Map<String, String> params);


    /**
     * 删除产品订单
     */
    @GET("/api/sourceAndroidWeiPingShuCheng/v1.0.1/ProductOrder/DelOrder")
    Observable<M_Base<String>> deleteProductOrder(@QueryMap Map<String, String> params);

    /**
     * 删除服务订单
     */
    @GET("/api/sourceAndroidWeiPingShuCheng/v1.0.1/ServiceOrder/DelOrder")
    Observable<M_Base<String>> deleteServiceOrder(@QueryMap Map<String, String> params);


}
