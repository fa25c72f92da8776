/*
 * Holds the app's HTTP endpoints as static strings. Each endpoint constant is built on BASE_URL,
 * which puts URL_SOURCE and the interface version under /api/; for example, WPDATA becomes
 * "/api/sourceAndroidWeiPingShuCheng/v1.0.1/WeiPing". Four of them, REGISTERROLE_HAVE_CLOUD,
 * REGISTERROLE_NOT_HAVE, CLOUDID and ValidateCode, also start with URL_HEAD and are full URLs; the
 * rest are paths without a host. ISUPLOAD is the only field that is not final, so any code can
 * change it at run time.
 */
package com.jalleza.wpsc.http;

/**
 * Every final String here is a compile-time constant, so Java copies its value into each class
 * that reads it; changing BASE_URL takes effect only in classes compiled again. REGISTER_NOID_BASE
 * and BasicInfoValid hold the same path.
 */
public class ConstantValues {
    /**
     * 应用的上传状态
     */
    public static boolean ISUPLOAD = false;

    /**
     * Joined only to the four full-URL constants. REGISTERROLE_HAVE_CLOUD is this prefix plus the
     * same path as REGISTER_VALID, and REGISTERROLE_NOT_HAVE is this prefix plus the same path as
     * REGISTER_NOID_VALID.
     */
    public static final String URL_HEAD = "https://api.app.example";
    /**
     * 数据接口来源
     */
    public static final String URL_SOURCE = "sourceAndroidWeiPingShuCheng";

    /**
     * 接口路径前缀（含网络接口版本号）
     */
    public static final String BASE_URL = "/api/" + URL_SOURCE + "/v1.0.1/";

    /**
     * Same text as the root package of the classes shown here, held as an ordinary string
     * constant.
     */
    public static final String packageName = "com.jalleza.wpsc";

    /**
     * 登录
     */
    public static final String LOGIN = BASE_URL + "Login";
    /**
     * 注册接口，
     * 仅用于老项目用户登录
     */
    public static final String REGISTERROLE_HAVE_CLOUD = URL_HEAD + BASE_URL + "RegisterRole/Reg137_132Valid";
    /**
     * 注册接口，
     * 仅用于手机号注册
     */
    public static final String REGISTERROLE_NOT_HAVE = URL_HEAD + BASE_URL + "RegisterRole/Reg137_132NoCloudIdValid";
    /**
     * 注册
     */
    public static final String REGISTER = BASE_URL + "RegisterRole/Reg137_132";
    /**
     * 带有效性用户角色完整信息注册（新）
     */
    public static final String REGISTER_VALID = BASE_URL + "RegisterRole/Reg137_132Valid";
    /**
     * 不带有效性用户角色完整信息注册（新）
     */
    public static final String REGISTER_NOID = BASE_URL + "RegisterRole/Reg137_132NoCloudId";
    /**
     * 通过身份证号、姓名或公司名称、角色识别码或二维码、绑定手机号码、绑定身份证号码、登录密码、验证码注册用户,
     * 带有效性验证(表单中绑定身份证号码绑定手机号码、短信验证码)
     */
    public static final String REGISTER_NOID_VALID = BASE_URL + "RegisterRole/Reg137_132NoCloudIdValid";
    /**
     * 用户角色的基本信息和业务信息的有效性验证
     */
    public static final String REGISTER_NOID_BASE = BASE_URL + "RegisterRole/BasicInfoValid";

    /**
     * 绑定CLOUDID
     */
    public static final String CLOUDID = URL_HEAD + BASE_URL + "CloudId";
    /**
     * 用户角色的基本信息有效性验证
     */
    public static final String BasicInfoValid = BASE_URL + "RegisterRole/BasicInfoValid";
    /**
     * 中国大陆手机号码/香港手机号码/手机号/摩尔电话号码获取验证码（带有效性不存在验证）
     */
    public static final String ValidateCode = URL_HEAD + BASE_URL + "ValidateCode";
    /**
     * 扫码登录
     */
    public static final String ScanQRCodeLogin = BASE_URL + "ScanQRCodeLogin";
    /**
     * 获取微平视频列表
     */
    public static final String WPDATA = BASE_URL + "WeiPing";
    /**
     * 意见反馈
     */
    public static final String FEEDBACK = BASE_URL + "Feedback";
    /**
     * 检查更新
     */
    public static final String Version = BASE_URL + "Version";
    /**
     * 获取消息通知
     */
    public static final String NOITCE = BASE_URL + "NoticeLog";
    /**
     * 获取财经新闻列表
     */
    public static final String News = BASE_URL + "News";
    /**
     * 获取地区
     */
    public static final String Area = BASE_URL + "Area";
    /**
     * 上传/更新个人头像接口
     */
    public static final String Photo = BASE_URL + "Photo";
    /**
     * 获取用户银行卡列表
     */
    public static final String BankCard = BASE_URL + "BankCard";
    /**
     * 用户基本信息
     */
    public static final String User = BASE_URL + "User";
    /**
     * 获取未入账信息中的金额
     */
    public static final String WLT_BALANCE = BASE_URL + "Account/Getbalance";
    /**
     * 微平我的订单
     */
    public static final String WLT_APY = BASE_URL + "MixedOrder";
    /**
     * 微平易通宝支付
     */
    public static final String WLT_SERVICEAPY = BASE_URL + "ServiceOrder/YunTongPayment";
    /**
     * 获取易通宝服务订单集合
     */
    public static final String ServiceOrder = BASE_URL + "ServiceOrder/GetServcieOrderRecords";
    /**
     * 获取商品订单分页
     */
    public static final String ProductOrder = BASE_URL + "ProductOrder/GetOrderPage";
    /**
     * 获取商品信息
     */
    public static final String Product = BASE_URL + "Product/GetReg137";
    /**
     * 获取服务用户
     */
    public static final String SERVICEUSER = BASE_URL + "SerivceCode/GetServiceUser";

    /**
     * 猜你喜欢
     */
    public static final String Video = BASE_URL + "Video";

    /**
     * 启动页图片
     */
    public static final String SPLASH_PAGE_INFO = BASE_URL + "StartPageInfo";
    /**
     * 微平输入银行账号前有效性验证
     * 银行账号、手机号、验证码提交银行卡或手机号信息的有效性验证
     */
    public static final String CHECK_BANK_INFO = BASE_URL + "RegisterRole/Reg137_132ValidBankInfo";
    /**
     * 删除服务订单记录
     */
    public static final String DelServiceOrder = BASE_URL + "ServiceOrder/DelOrder";
    /**
     * 删除商品订单记录
     */
    public static final String DelProductOrder = BASE_URL + "ProductOrder/DelOrder";
    /**
     * 获取服务中心、易通宝配置
     * 获取按钮（服务中心、App下载）显示状态
     */
    public static final String BTN_STATUS = BASE_URL + "WeiPingShuCheng/GetButtonStatus";
    /**
     * 前端获取加密的易通宝支付参数
     * 用户传入通用支付参数获取签名后的易通宝支付参数
     */
    public static final String UNIPAY = BASE_URL + "EncryptBankPayParams";
    /**
     * 用户角色的基本信息有效性验证(无用户身份识别码或二维码)
     */
    public static final String NoCloudIdBasicInfoValid = BASE_URL + "RegisterRole/NoCloudIdBasicInfoValid";

}
