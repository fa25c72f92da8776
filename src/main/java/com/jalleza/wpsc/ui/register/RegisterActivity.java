/*
 * Drives the sign-up form: a cloud code and password, identity and bank details, a product, a
 * service code with its role, a captcha answer and the agreement, all submitted through
 * RegisterPresenter. A single RegisterDateBean, mDateBean, carries the data. It is sent to the
 * identity, bank and product screens under REIGSTER_BENA and replaced by the copy they return in
 * onActivityResult. The cloud-code checkbox splits the form into two modes, and identity and bank
 * results are kept per mode in dataBeanHave and dataBeanNo so switching back restores them.
 * Presenter results return through the RegisterContract.View callbacks, which fill the captcha,
 * fetched code, role rows and default product, and on success open ConfirmActivity.
 */
package com.jalleza.wpsc.ui.register;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.bean.Product;
import com.jalleza.wpsc.bean.RegisterDateBean;
import com.jalleza.wpsc.bean.RoleBean;
import com.jalleza.wpsc.bean.ShopProductsBean;
import com.jalleza.wpsc.event.ConfirmOrderEvent;
import com.jalleza.wpsc.ui.confirm.ConfirmActivity;
import com.jalleza.wpsc.ui.register.bank.BankActivity;
import com.jalleza.wpsc.ui.register.identity.IdentityActivity;
import com.jalleza.wpsc.ui.register.product.ShopProductsActivity;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.MLog;
import com.jalleza.wpsc.util.ToastShow;
import com.jalleza.wpsc.util.WPSCConfig;
import com.jalleza.wpsc.widget.edittext.ClearEditText;
import com.jalleza.wpsc.widget.view.MyToolbar;

import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * The type arguments pair this screen with RegisterPresenter and with the list of ShopProductsBean
 * that showDataSuccess receives.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter, List<ShopProductsBean>> implements RegisterContract.View {
    /**
     * These are request codes. They are passed to startActivityForResult and matched against
     * requestCode in onActivityResult, so each must stay distinct. The bank and product screens
     * also return theirs as the result code.
     */
    public static final int IDENTITY_RESULT_CODE = 100;
    public static final int BANK_RESULT_CODE = 101;
    public static final int PRODUCT_RESULT_CODE = 102;
    /**
     * Extra key under which mDateBean travels to the identity, bank and product screens and back;
     * both sides must use the same key.
     */
    public static final String REIGSTER_BENA = "RegisterBean";
    private static final String TAG = "RegisterActivity";
    @Bind(R.id.register_toolbar)
    MyToolbar mToolbar;
    //是否有云码
    @Bind(R.id.clould_have_cb)
    CheckBox clouldHaveCb;
    /*-------------云码信息-----------*/
    @Bind(R.id.register_clould_view)//云码布局
            LinearLayout registerClouldView;
    @Bind(R.id.register_clould_et)//云码文本框
            ClearEditText registerClouldEt;
    @Bind(R.id.register_clould_tv)//云码文本显示
            TextView registerClouldTv;
    @Bind(R.id.register_refresh_img)//刷新云码按钮
            ImageView registerRefreshImg;
    @Bind(R.id.register_pwd_et)
    ClearEditText registerPwdEt;
    @Bind(R.id.register_repwd_et)
    ClearEditText registerRepwdEt;
    @Bind(R.id.register_repwd_view)
    RelativeLayout registerRepwdView;

    /*------------身份信息--------------*/
    @Bind(R.id.register_add_identity_view)//点击跳转身份信息完善页面。
    LinearLayout registerAddIdentityView;
    @Bind(R.id.register_identity_update_view)//点击跳转身份信息修改页面。
    LinearLayout registerIdentityUpdateView;
    @Bind(R.id.regiseter_identity_view)
    LinearLayout regiseterIdentityView;
    @Bind(R.id.register_sex_view)//性别
    LinearLayout registerSexView;
    @Bind(R.id.register_emial_view)//邮箱
    LinearLayout registerEmialView;
    @Bind(R.id.register_address_view)//地址
    RelativeLayout registerAddressView;
    @Bind(R.id.regiseter_birthday_view)//生日
    LinearLayout regiseterBirthdayView;
    @Bind(R.id.register_sex_tv)//性别
    TextView registerSexTv;
    @Bind(R.id.register_name_tv)//姓名
    TextView registerNameTv;
    @Bind(R.id.register_identity_tv)//身份证号
    TextView registerIdentityTv;
    @Bind(R.id.register_phonenum_tv)//手机号
    TextView registerPhonenumTv;
    @Bind(R.id.register_mail_tv)//邮箱
    TextView registerMailTv;
    @Bind(R.id.register_address_tv)//地址
    TextView registerAddressTv;
    @Bind(R.id.resiter_birthday_tv)//生日
    TextView resiterBirthdayTv;
    /*------------银行信息--------------*/
    @Bind(R.id.register_bank_info_update_view)//银行信息修改布局
    LinearLayout registerBankInfoUpdateView;
    @Bind(R.id.register_bank_adress_tv)//银行地址
    TextView registerBankAdressTv;
    @Bind(R.id.register_bank_num_tv)//银行卡号
    TextView registerBankNumTv;
    @Bind(R.id.resiter_bank_account_tv)//银行户名
    TextView resiterBankAccountTv;
    @Bind(R.id.register_add_bankinfo_view)//银行信息添加布局
    LinearLayout resiterAddBankInfoView;
    @Bind(R.id.register_bank_info_view)//银行信息布局
    LinearLayout registerBankInfoView;
    /*-----------商品信息--------------*/
    @Bind(R.id.register_product_info_tv)
    TextView registerProductInfoTv;
    @Bind(R.id.register_product_price_tv)
    TextView registerProductPriceTv;
    @Bind(R.id.register_product_view)
    LinearLayout registerProductView;

    /*-----------------创客信息--------*/
    @Bind(R.id.register_service_code_et)
    ClearEditText registerServiceCodeEt;
    @Bind(R.id.regiseter_servicecode_check_tv)
    TextView regiseterServicecodeCheckTv;
    //第一个服务码性质选项
    @Bind(R.id.role_checkbox1)
    CheckBox roleCheckbox1;
    @Bind(R.id.role_info_tv1)
    TextView roleInfoTv1;
    @Bind(R.id.reigster_service_role_view1)
    LinearLayout reigsterServiceRoleView1;
    @Bind(R.id.role_checkbox2)
    CheckBox roleCheckbox2;
    @Bind(R.id.role_info_tv2)
    TextView roleInfoTv2;
    @Bind(R.id.reigster_service_role_view2)
    LinearLayout reigsterServiceRoleView2;
    @Bind(R.id.role_checkbox3)
    CheckBox roleCheckbox3;
    @Bind(R.id.role_info_tv3)
    TextView roleInfoTv3;
    @Bind(R.id.reigster_service_role_view3)
    LinearLayout reigsterServiceRoleView3;
    @Bind(R.id.role_view)
    LinearLayout roleView;
    @Bind(R.id.no_role_tv)
    LinearLayout noRoleTv;
    /*--------验证码-------*/
    @Bind(R.id.register_validate_et)
    ClearEditText registerValidateEt;
    @Bind(R.id.register_validate_img)
    ImageView registerValidateImg;
    @Bind(R.id.regiseter_agreement_cb)
    CheckBox regiseterAgreementCb;
    @Bind(R.id.register_agreement_tv)
    TextView registerAgreementTv;
    @Bind(R.id.register_next_tv)
    TextView registerNextTv;
    /**
     * The bean the form currently edits and submits. It is replaced as a whole, never merged,
     * whenever a child screen returns or the cloud-code mode changes, so from then on the form
     * holds whatever that new bean holds.
     */
    private RegisterDateBean mDateBean;
    /**
     * Last bean returned by the identity or bank screen while the checkbox reported checked; it
     * becomes current again when the user switches back to that mode.
     */
    private RegisterDateBean dataBeanHave;
    /**
     * Same as dataBeanHave, for the unchecked mode.
     */
    private RegisterDateBean dataBeanNo;
    /**
     * Roles from the last service-code lookup. Row N uses index N-1 only when the list is long
     * enough.
     */
    private List<RoleBean> mRolesList;
    /**
     * Set only by a row click. rolesResult writes the first role's id into the bean without
     * touching this field.
     */
    private RoleBean mCheckRoleBean;//选中的角色选项


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and attached after the base setup. Three loads then start
        // together: a server cloud code, the product list and a captcha image, each answered later
        // through a View callback.
        super.onCreate(savedInstanceState);
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this, this);
        mPresenter.getClouldId();
        mPresenter.getProducts();
        mPresenter.getValidatePic(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_layout;
    }

    @Override
    protected void initToolbar() {
        // The left image finishes the activity; entered data is not kept anywhere.
        new MyToolbar.Builder(mToolbar).setTitle("申请食安创客").setLeftImg(R.mipmap.back)
                .setLeftImgListerner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void initView() {
        // A fresh bean exists before any listener can fire, since the listeners and callbacks
        // write into mDateBean.
        mDateBean = new RegisterDateBean();
        //刷新图片验证码
        registerValidateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new bitmap replaces the shown one in bitmapSuccess.
                mPresenter.getValidatePic(RegisterActivity.this);
            }
        });
        //查看注册协议
        registerAgreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RegisterActivity.this, DealActivity.class));
            }
        });
        //申请创客
        registerNextTv.setOnClickListener(new View.OnClickListener() {
            // Checks run in a fixed order and stop at the first failure with a toast. The order
            // is: cloud code and password (getClouldInfo also copies them into the bean), ID
            // number, bank card number, service code, product, captcha text, agreement. Only when
            // all pass is the bean sent to registerRole.
            @Override
            public void onClick(View view) {
                //1：获取基本信息
                if (getClouldInfo()) {//获取数据成功
                    if (GeneralUtil.isEmpty(mDateBean.getIndentityCardNum())) {
                        ToastShow.getInstance(getApplicationContext()).toastShow("请添加身份信息。", ToastShow.INFO_FLAG);
                    } else if (GeneralUtil.isEmpty(mDateBean.getBankCardnum())) {
                        ToastShow.getInstance(getApplicationContext()).toastShow("请添加银行信息。", ToastShow.INFO_FLAG);
                    } else {//已经完成了数据的填写
                        // A service code already in the bean, set by a role pick or by
                        // rolesResult, wins. Otherwise the trimmed field text is used. Example: no
                        // lookup done and the field holds "12345678", so that text becomes the
                        // service code. An empty field stops here with focus on it.
                        if (GeneralUtil.isEmpty(mDateBean.getServiceCode())) {
                            if (GeneralUtil.isEmpty(registerServiceCodeEt.getText().toString().trim())) {
                                ToastShow.getInstance(getApplicationContext()).toastShow("请输入服务码。", ToastShow.INFO_FLAG);
                                registerServiceCodeEt.requestFocus();
                                return;
                            }
                            mDateBean.setServiceCode(registerServiceCodeEt.getText().toString().trim());
                        }
                        // A product is present once showDataSuccess or the product screen has set
                        // one.
                        if (mDateBean.getProduct() == null) {
                            ToastShow.getInstance(getApplicationContext()).toastShow("请选购商品。", ToastShow.INFO_FLAG);
                        } else {
                            String imgCode = registerValidateEt.getText().toString().trim();
                            if (GeneralUtil.isEmpty(imgCode)) {
                                ToastShow.getInstance(getApplicationContext()).toastShow("请输入图片验证码。", ToastShow.INFO_FLAG);
                                registerValidateEt.requestFocus();
                            } else {
                                //是否同意注册条款
                                if (!regiseterAgreementCb.isChecked()) {
                                    ToastShow.getInstance(getApplicationContext()).toastShow("请阅读并同意注册协议。", ToastShow.INFO_FLAG);
                                } else {
                                    // The mode is stored in the bean and also passed separately.
                                    // The captcha answer goes beside the bean, not inside it.
                                    mDateBean.setHaveCloud(clouldHaveCb.isChecked());
                                    mPresenter.registerRole(mDateBean, imgCode, clouldHaveCb.isChecked());
                                }
                            }
                        }
                    }
                }
            }
        });
        // Each of these calls only attaches listeners (plus the refresh animation), so their
        // relative order does not matter.
        initClouldInfoView();
        initIdentityView();
        initBankInfoView();
        initProductView();
        initServiceCodeView();
    }

    /**
     * 初始化云码信息布局
     */
    private void initClouldInfoView() {
        // A full turn from 0 to 360 degrees about the image centre (0.5 of its own width and
        // height), lasting 500 ms and replayed on every refresh tap.
        final RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        registerRefreshImg.setAnimation(rotateAnimation);
        registerRefreshImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new code arrives in cloudIdResult, which keeps the old text if the reply is
                // empty.
                mPresenter.getClouldId();
                registerRefreshImg.startAnimation(rotateAnimation);
            }
        });
        clouldHaveCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                //切换选项后改用该选项下已填写的信息，没有则重新填写。
                mDateBean = null;
                // Checked means the user already has a code and types it. The fetched code, the
                // repeat password and the sex, email, address and birthday rows are hidden, and
                // the saved bean for this mode becomes current if there is one.
                if (isChecked) {
                    registerClouldEt.setVisibility(View.VISIBLE);
                    registerClouldView.setVisibility(View.GONE);
                    registerSexView.setVisibility(View.GONE);
                    registerEmialView.setVisibility(View.GONE);
                    registerAddressView.setVisibility(View.GONE);
                    regiseterBirthdayView.setVisibility(View.GONE);
                    registerRepwdView.setVisibility(View.GONE);
                    if (dataBeanHave != null) {
                        mDateBean = dataBeanHave;
                    }
                } else {
                    registerClouldEt.setVisibility(View.GONE);
                    registerClouldView.setVisibility(View.VISIBLE);
                    registerSexView.setVisibility(View.VISIBLE);
                    registerEmialView.setVisibility(View.VISIBLE);
                    registerAddressView.setVisibility(View.VISIBLE);
                    regiseterBirthdayView.setVisibility(View.VISIBLE);
                    registerRepwdView.setVisibility(View.VISIBLE);
                    if (dataBeanNo != null) {
                        mDateBean = dataBeanNo;
                    }
                }
                // Redraws the identity and bank blocks from the restored bean, showing the add row
                // for whichever part lacks its key number.
                if (mDateBean != null) {
                    //重新显示身份和银行信息
                    if (!GeneralUtil.isEmpty(mDateBean.getIndentityCardNum())) {
                        //已有数据的情况
                        setIdentityData();

                    } else {
                        registerAddIdentityView.setVisibility(View.VISIBLE);
                        regiseterIdentityView.setVisibility(View.GONE);
                    }
                    if (!GeneralUtil.isEmpty(mDateBean.getBankCardnum())) {
                        //已有数据的情况
                        setBankInfoData();
                    } else {
                        resiterAddBankInfoView.setVisibility(View.VISIBLE);
                        registerBankInfoView.setVisibility(View.GONE);
                    }
                } else {
                    resiterAddBankInfoView.setVisibility(View.VISIBLE);
                    registerBankInfoView.setVisibility(View.GONE);
                    registerAddIdentityView.setVisibility(View.VISIBLE);
                    regiseterIdentityView.setVisibility(View.GONE);
                    // With nothing saved for this mode, the form starts again from an empty bean.
                    mDateBean = new RegisterDateBean();
                }
                // Clears inputs from the previous mode and hides the role views until a new
                // lookup. getProducts runs again so the default product can be set on the new
                // bean.
                registerPwdEt.setText("");
                registerRepwdEt.setText("");
                registerValidateEt.setText("");
                mPresenter.getProducts();
                registerServiceCodeEt.setText("");
                roleView.setVisibility(View.GONE);
                noRoleTv.setVisibility(View.GONE);

            }
        });
    }

    /**
     * 获取云码信息
     *
     * @return 获取是否成功
     */
    private boolean getClouldInfo() {
        // The code comes from the field that matches the mode: the typed field when checked,
        // otherwise the fetched text. After trimming it must be exactly 8 characters; for example
        // "1234567" fails with the "enter a correct code" toast.
        String clouldId;
        if (clouldHaveCb.isChecked()) {
            clouldId = registerClouldEt.getText().toString().trim();
        } else {
            clouldId = registerClouldTv.getText().toString().trim();
        }
        if (GeneralUtil.isEmpty(clouldId)) {
            ToastShow.getInstance(getApplicationContext()).toastShow("请输入云码。", ToastShow.INFO_FLAG);
            registerClouldEt.requestFocus();
            return false;
        } else if (clouldId.length() != 8) {
            ToastShow.getInstance(getApplicationContext()).toastShow("请输入正确的云码。", ToastShow.INFO_FLAG);
            registerClouldEt.requestFocus();
            return false;
        }
        // Unlike the code, the password is not trimmed, so surrounding spaces count and must match
        // in the repeat field.
        String password = registerPwdEt.getText().toString();
        if (GeneralUtil.isEmpty(password)) {
            ToastShow.getInstance(getApplicationContext()).toastShow("请输入密码。", ToastShow.INFO_FLAG);
            registerPwdEt.requestFocus();
            return false;
        }
        // Repeat checks only apply in the no-code mode, where that row is visible.
        if (!clouldHaveCb.isChecked()) {
            //判断密码是否一致
            String repassword = registerRepwdEt.getText().toString();
            if (GeneralUtil.isEmpty(repassword)) {
                ToastShow.getInstance(getApplicationContext()).toastShow("请再次输入密码。", ToastShow.INFO_FLAG);
                registerRepwdEt.requestFocus();
                return false;
            }
            if (!password.equals(repassword)) {
                ToastShow.getInstance(getApplicationContext()).toastShow("两次密码输入不一致。", ToastShow.INFO_FLAG);
                registerRepwdEt.requestFocus();
                return false;
            }
            mDateBean.setRePasswordk(repassword);
        }

        // The bean is only written after every check passes, so a failed check leaves earlier
        // values in place.
        mDateBean.setClouldId(clouldId);
        mDateBean.setPasword(password);
        return true;
    }

    /**
     * 初始化身份信息布局
     */
    private void initIdentityView() {
        // Both rows open IdentityActivity with the current bean and the mode flag; the update row
        // also sets isCompile. The result returns under IDENTITY_RESULT_CODE.
        registerAddIdentityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this, IdentityActivity.class);
                intent.putExtra(REIGSTER_BENA, mDateBean);
                intent.putExtra("isHaveClouldId", clouldHaveCb.isChecked());
                startActivityForResult(intent, IDENTITY_RESULT_CODE);
            }
        });
        registerIdentityUpdateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this, IdentityActivity.class);
                intent.putExtra(REIGSTER_BENA, mDateBean);
                intent.putExtra("isCompile", true);
                intent.putExtra("isHaveClouldId", clouldHaveCb.isChecked());
                startActivityForResult(intent, IDENTITY_RESULT_CODE);
            }
        });
    }

    /***
     * 赋值身份信息
     */
    public void setIdentityData() {
        // Also writes the name into the bank account-name view, so that view shows the identity
        // name even before bank data is added.
        registerSexTv.setText(mDateBean.getSex());
        registerIdentityTv.setText(mDateBean.getIndentityCardNum());
        registerPhonenumTv.setText(mDateBean.getMobileNum());
        resiterBirthdayTv.setText(mDateBean.getBirthday());
        registerAddressTv.setText(mDateBean.getAddress());
        registerMailTv.setText(mDateBean.getE_mai());
        resiterBankAccountTv.setText(mDateBean.getName());
        registerNameTv.setText(mDateBean.getName());

        registerAddIdentityView.setVisibility(View.GONE);
        regiseterIdentityView.setVisibility(View.VISIBLE);
    }

    /**
     * 银行信息
     */
    private void initBankInfoView() {
        // The add row requires name, ID number and phone in the bean; without them it only toasts.
        // The update row below opens BankActivity without this check.
        resiterAddBankInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GeneralUtil.isEmpty(mDateBean.getName()) || GeneralUtil.isEmpty(mDateBean.getIndentityCardNum()) || GeneralUtil.isEmpty(mDateBean.getMobileNum())) {
                    ToastShow.getInstance(getApplicationContext()).toastShow("请添加身份信息。", ToastShow.INFO_FLAG);
                } else {
                    Intent intent = new Intent(RegisterActivity.this, BankActivity.class);
                    intent.putExtra("isHaveClouldId", clouldHaveCb.isChecked());
                    intent.putExtra(REIGSTER_BENA, mDateBean);
                    startActivityForResult(intent, BANK_RESULT_CODE);
                }
            }
        });
        registerBankInfoUpdateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this, BankActivity.class);
                intent.putExtra(REIGSTER_BENA, mDateBean);
                intent.putExtra("isHaveClouldId", clouldHaveCb.isChecked());
                startActivityForResult(intent, BANK_RESULT_CODE);
            }
        });
    }

    public void setBankInfoData() {
        // Shows bank address, card number and again the name as account name, then swaps the add
        // row for the filled block.
        registerBankAdressTv.setText(mDateBean.getBankAddress());
        registerBankNumTv.setText(mDateBean.getBankCardnum());
        resiterBankAccountTv.setText(mDateBean.getName());

        resiterAddBankInfoView.setVisibility(View.GONE);
        registerBankInfoView.setVisibility(View.VISIBLE);
    }

    /***
     * 产品信息
     */
    private void initProductView() {
        registerProductView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whatever the chooser returns replaces mDateBean in onActivityResult.
                Intent intent = new Intent(RegisterActivity.this, ShopProductsActivity.class);
                intent.putExtra(REIGSTER_BENA, mDateBean);
                startActivityForResult(intent, PRODUCT_RESULT_CODE);
            }
        });
    }

    public void setProductInfoData() {
        // Requires a product on the bean. For example, name "A" and unit 3 show "A*3"; the price
        // is "¥" followed by GeneralUtil.getProductPrice of the unit price.
        Product product = mDateBean.getProduct();
        registerProductInfoTv.setText(product.getProductName() + "*" + product.getUnit());
        registerProductPriceTv.setText("¥" + GeneralUtil.getProductPrice(product.getUnitPrice()));
    }

    /**
     * 服务码
     */
    private void initServiceCodeView() {
        registerServiceCodeEt.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void onTextChanged(int length) {
                // Below 8 characters the check button takes the error colour and stops being
                // clickable, the role views hide and the bean's service code is cleared, so an
                // earlier pick no longer counts. For example, deleting one character from 8 leaves
                // 7 and clears it.
                if (length < 8) {
                    regiseterServicecodeCheckTv.setBackgroundColor(getResources().getColor(R.color.error_text_color));
                    regiseterServicecodeCheckTv.setClickable(false);
                    noRoleTv.setVisibility(View.GONE);
                    roleView.setVisibility(View.GONE);
                    mDateBean.setServiceCode("");
                } else {
                    regiseterServicecodeCheckTv.setBackgroundColor(getResources().getColor(R.color.check_color));
                    regiseterServicecodeCheckTv.setClickable(true);
                }
            }
        });
        regiseterServicecodeCheckTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The answer comes back in rolesResult or rolesError.
                String serviceCode = registerServiceCodeEt.getText().toString().trim();
                if (!GeneralUtil.isEmpty(serviceCode)) {
                    mPresenter.getRoleByServiceCode(serviceCode);
                }
            }
        });
        reigsterServiceRoleView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the role only when the list has an entry at this index, but onRoleChange
                // updates the checkboxes either way.
                if (mRolesList != null && mRolesList.size() > 0) {
                    mCheckRoleBean = mRolesList.get(0);
                    mDateBean.setServiceCode(mCheckRoleBean.getRoleId());
                }
                onRoleChange(true, false, false);
            }
        });
        reigsterServiceRoleView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRolesList != null && mRolesList.size() > 1) {
                    mCheckRoleBean = mRolesList.get(1);
                    mDateBean.setServiceCode(mCheckRoleBean.getRoleId());
                }
                onRoleChange(false, true, false);
            }
        });
        reigsterServiceRoleView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRolesList != null && mRolesList.size() > 2) {
                    mCheckRoleBean = mRolesList.get(2);
                    mDateBean.setServiceCode(mCheckRoleBean.getRoleId());
                }
                onRoleChange(false, false, true);
            }
        });
    }

    /**
     * Sets all three checkboxes together so one row reads as chosen, like a radio group.
     */
    private void onRoleChange(boolean checked1, boolean checked2, boolean checked3) {
        roleCheckbox1.setChecked(checked1);
        roleCheckbox2.setChecked(checked2);
        roleCheckbox3.setChecked(checked3);
    }

    @Override
    protected void initData() {
        // Prefills the typed code field, which is only read while the checkbox is checked.
        if (WPSCConfig.getInstance(getApplicationContext()).getLoginStatus()) {
            registerClouldEt.setText(WPSCConfig.getInstance(getApplicationContext()).getCloudId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, and each branch also ignores a
        // missing bean, so the form keeps its previous data.
        if (resultCode != RESULT_CANCELED && data != null) {
            if (requestCode == IDENTITY_RESULT_CODE) {
                boolean isHave = data.getBooleanExtra("isHaveClouldId", false);//是否有云码
                RegisterDateBean bean = (RegisterDateBean) data.getSerializableExtra(REIGSTER_BENA);//填写的个人信息
                MLog.v(TAG, "选择成功，回调成功" + isHave);
                if (bean == null) {
                    return;
                }
                // The returned bean becomes current and is saved for the mode the identity screen
                // reports, which defaults to unchecked when the flag is missing.
                mDateBean = bean;
                if (isHave) {
                    dataBeanHave = bean;
                } else dataBeanNo = bean;
                setIdentityData();
            }
            if (requestCode == BANK_RESULT_CODE) {//添加银行信息
                RegisterDateBean bean = (RegisterDateBean) data.getSerializableExtra(REIGSTER_BENA);
                boolean isHave = data.getBooleanExtra("isHaveClouldId", false);
                if (bean == null) return;
                mDateBean = bean;
                if (isHave) {
                    dataBeanHave = bean;
                } else dataBeanNo = bean;
                setBankInfoData();
            }
            // The product result replaces the current bean but is not saved to dataBeanHave or
            // dataBeanNo.
            if (requestCode == PRODUCT_RESULT_CODE) {
                RegisterDateBean datebean = (RegisterDateBean) data.getSerializableExtra(REIGSTER_BENA);
                if (datebean != null) {
                    mDateBean = datebean;
                    setProductInfoData();
                }
            }
        }
    }


    @Override
    public void rolesResult(List<RoleBean> rolesList) {
        // A null list shows the no-role view and keeps the previous mRolesList. Otherwise up to
        // three rows are filled as "name（roleName）", the first is preselected with its id written
        // into the bean, and rows past the list size are hidden. Entries beyond three are ignored.
        if (rolesList != null) {
            mRolesList = rolesList;
            if (rolesList.size() > 0) {
                RoleBean role = rolesList.get(0);
                if (role != null) {
                    roleInfoTv1.setText(role.getName() + "（" + role.getRoleName() + "）");
                }
                roleCheckbox1.setChecked(true);
                reigsterServiceRoleView1.setVisibility(View.VISIBLE);
                roleView.setVisibility(View.VISIBLE);
                noRoleTv.setVisibility(View.GONE);
                mDateBean.setServiceCode(role.getRoleId());
            } else {
                reigsterServiceRoleView1.setVisibility(View.GONE);
                roleView.setVisibility(View.GONE);
                // An empty list shows the no-role view instead of the rows.
                noRoleTv.setVisibility(View.VISIBLE);
            }
            if (rolesList.size() > 1) {
                RoleBean role = rolesList.get(1);
                if (role != null) {
                    roleInfoTv2.setText(role.getName() + "（" + role.getRoleName() + "）");
                }
                roleCheckbox2.setChecked(false);
                reigsterServiceRoleView2.setVisibility(View.VISIBLE);
            } else {
                reigsterServiceRoleView2.setVisibility(View.GONE);
            }
            if (rolesList.size() > 2) {
                RoleBean role = rolesList.get(2);
                if (role != null) {
                    roleInfoTv3.setText(role.getName() + "（" + role.getRoleName() + "）");
                }
                reigsterServiceRoleView3.setVisibility(View.VISIBLE);
                roleCheckbox3.setChecked(false);
            } else {
                reigsterServiceRoleView3.setVisibility(View.GONE);
            }
        } else {
            roleView.setVisibility(View.GONE);
            noRoleTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void rolesError(String message, int status) {
        // Only status 7 switches to the no-role view; every other status leaves the role views
        // unchanged.
        if (status == 7) {
            roleView.setVisibility(View.GONE);
            noRoleTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bitmapSuccess(Bitmap bitmap) {
        // A null bitmap keeps the previous image.
        if (bitmap != null) {
            registerValidateImg.setImageBitmap(bitmap);
        }
    }

    @Override
    public void cloudIdResult(String clouldId) {
        if (!GeneralUtil.isEmpty(clouldId)) {
            registerClouldTv.setText(clouldId);
        }
    }

    @Override
    public void onNextSuccess(Double price) {
        // The priced bean goes to ConfirmActivity under "DateBean". This screen stays open until
        // confirmOrderEvent closes it.
        mDateBean.setPrice(price);
        Intent intent = new Intent(this, ConfirmActivity.class);
        intent.putExtra("DateBean", mDateBean);
        startActivity(intent);
    }

    @Override
    public void registerError(int status) {
        // Any registration error loads a new captcha, so the user must answer the new image.
        mPresenter.getValidatePic(this);
    }

    @Override
    public void showDataSuccess(List<ShopProductsBean> data) {
        super.showDataSuccess(data);
        // The default product is the first product of the first list entry; without one none is set.
        if (data != null && !data.isEmpty() && data.get(0).getProdcuts() != null && !data.get(0).getProdcuts().isEmpty()) {
            // This overwrites any product already on the bean, including one picked in the product
            // screen, each time this callback delivers a list.
            mDateBean.setProduct(data.get(0).getProdcuts().get(0));
            setProductInfoData();
        }
    }

    @Subscribe
    public void confirmOrderEvent(ConfirmOrderEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a presenter that was never assigned.
        if (mPresenter != null) {
            mPresenter.unsubcrible();
        }
    }
}
