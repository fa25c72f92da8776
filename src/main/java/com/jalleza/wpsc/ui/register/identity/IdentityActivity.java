/*
 * Collects a registrant's name, ID number and mobile number, plus birthday, sex, email and
 * province, city and district when the user has no cloud account. IdentityPresenter then validates
 * these on the server, and the filled RegisterDateBean is returned to the caller. Area data comes
 * from ACache or, failing that, from the presenter. It is built into a tree and laid out as three
 * index-aligned lists for the address wheel, and the chosen indices later locate the area id.
 * Listener classes in this package hold the activity and write into its package-private fields.
 */
package com.jalleza.wpsc.ui.register.identity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.jalleza.wpsc.Config;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.bean.AreaBean;
import com.jalleza.wpsc.bean.RegisterDateBean;
import com.jalleza.wpsc.util.ACache;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.ToastShow;
import com.jalleza.wpsc.widget.dialog.SexDialog;
import com.jalleza.wpsc.widget.edittext.ClearEditText;
import com.jalleza.wpsc.widget.view.MyToolbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 注册时验证用户身份
 */
public class IdentityActivity extends BaseActivity<IdentityPresenter, List<AreaBean>> implements IdentityContract.View, View.OnClickListener{

    private static final String TAG = "IdentityActivity";

    /**
     * Read with a default of true when the extra is absent, and put back in the result so the
     * caller keeps the same flag.
     */
    public static final String IS_HAVE_CLOULDID = "isHaveClouldId";//是否在云平台上有账号
    /**
     * Intent key for a boolean; when true, onCreate fills the fields from the passed RegisterBean
     * bean.
     */
    public static final String IS_COMPILE = "isCompile";//是否是修改

    @Bind(R.id.identity_toolbar)
    MyToolbar mToolbar;
    @Bind(R.id.register_address_tv)
    TextView registerAddressTv;
    @Bind(R.id.resiter_birthday_tv)
    TextView resiterBirthdayTv;
    @Bind(R.id.identity_birthday_view)
    LinearLayout identityBirthdayView;
    @Bind(R.id.identity_address_view)
    RelativeLayout identityAddressView;
    @Bind(R.id.identity_sex_tv)
    TextView identitySexTv;
    @Bind(R.id.identity_sex_view)
    LinearLayout identitySexView;
    //身份证号
    @Bind(R.id.identity_num_et)
    ClearEditText identityNumEt;
    //手机号
    @Bind(R.id.identity_phonenum_et)
    ClearEditText identityPhonenumEt;
    //企业邮箱
    @Bind(R.id.identity_email_et)
    ClearEditText identityEmailEt;
    //姓名
    @Bind(R.id.identity_name_et)
    ClearEditText identityNameEt;
    //出生日期等其他信息
    @Bind(R.id.identity_other_info_view)
    LinearLayout identityOtherInfoView;

    /**
     * Set only in initData. initOptions reads it without a null check, and showDataSuccess skips
     * the cache write when it is null.
     */
    private ACache mACache;

    /**
     * Replaced on every initTimePicker call; onClick shows it only once it exists.
     */
    private TimePickerView mPvTime;
    private OptionsPickerView mOptionsPicker;
    private SexDialog mSexDialog;
    //已加载省市数据
    private List<AreaBean> mAreaList;
    //是否是重新填写
    private boolean mIsCompile = false;
    //选择的省市区
    int mOptions1;
    int mOptions2;
    int mOptions3;

    //省市区三级选项数据
    ArrayList<AreaBean> options1Items;
    /**
     * Parallel to options1Items: options2Items.get(p) lists the cities of province p, and
     * options3Items.get(p).get(c) lists the districts of city c. AddressSelectListener indexes
     * them the same way.
     */
    ArrayList<ArrayList<AreaBean>> options2Items;
    ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items;
    /**
     * Comes from the RegisterBean extra and may be null until getData creates it. This object is
     * what checkInfoSuccess returns to the caller.
     */
    RegisterDateBean mRegisterData;
    //云平台上是否有帐号
    boolean mIsHaveCloulds;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // RegisterBean and both flags are read from the launching Intent. With IS_COMPILE true the
        // bean must be non-null, because its getters are called without a check.
        if(null != getIntent()){
            mRegisterData = (RegisterDateBean) getIntent().getSerializableExtra("RegisterBean");
            mIsHaveCloulds = getIntent().getBooleanExtra(IS_HAVE_CLOULDID,true);

            //修改时设置各个值
            mIsCompile = getIntent().getBooleanExtra(IS_COMPILE, false);
            if(mIsCompile){
                identityNameEt.getEditText().setText(mRegisterData.getName());
                identityNumEt.getEditText().setText(mRegisterData.getIndentityCardNum());
                identityPhonenumEt.getEditText().setText(mRegisterData.getMobileNum());
                identityEmailEt.getEditText().setText(mRegisterData.getE_mai());
                identitySexTv.setText(mRegisterData.getSex());
                resiterBirthdayTv.setText(mRegisterData.getBirthday());
                registerAddressTv.setText(mRegisterData.getAddress());

                //如果whichCard是2说明是从基本信息过来的
                int whichCard  = getIntent().getIntExtra("WHICH_CARD",1);
                if(whichCard == 2){
                    //云平台上没有账号时显示邮箱和地址
                    if(!mIsHaveCloulds){
                        identityEmailEt.setVisibility(View.VISIBLE);
                        identityAddressView.setVisibility(View.VISIBLE);

                        identityEmailEt.getEditText().setText(mRegisterData.getE_mai());
                        registerAddressTv.setText(mRegisterData.getAddress());
                    }
                }
                //按已填写的生日重建选择器
                Observable.create(new InitOptionsOnSubscribe(this)).subscribe(InitOptionsResultAction.create(this),
                        InitOptionsErrorAction.create(this), InitOptionsCompletedAction.create(this));
            }
        }
    }


    @Override
    protected void initData() {
        // With cached area data both pickers are built at once. Without it, the pickers wait for
        // showDataSuccess after the presenter's request. Passing null leaves the picker date unset
        // by this code unless birthday text is already present.
        mACache = ACache.get(this);

        mAreaList = (List<AreaBean>) mACache.getAsObject(Config.ACACHE_KEY_ADDRS);
        if (mAreaList != null) {
            initOptionsDatas();
            initOptionsView();
            initTimePicker(null);
        } else {
            //请求省市区数据
            mPresenter.getAddress();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity;
    }

    @Override
    protected void initView() {
        // The activity's own onClick handles these three rows, and each row opens its own picker.
        identitySexView.setOnClickListener(this);
        identityBirthdayView.setOnClickListener(this);
        identityAddressView.setOnClickListener(this);
    }

    @Override
    protected void initToolbar() {
        // A title click finishes the page through BackClickListener. The right-hand 完成 text starts
        // validation and the server check through ConfirmClickListener.
        mToolbar.setTitle("填写信息");
        mToolbar.setTitleClick(new BackClickListener(this));
        mToolbar.setRightVisibility(View.VISIBLE);
        mToolbar.setRightText("完成");
        mToolbar.setRightClick(new ConfirmClickListener(this));
    }

    @Override
    public IdentityPresenter getPresenter() {
        return new IdentityPresenter();
    }

    /**
     * 点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.identity_sex_view:
                // The current sex text is passed so the dialog can mark the matching choice when
                // it is first created.
                sexDialoShow(identitySexTv.getText().toString());
                break;
            case R.id.identity_birthday_view:
                // mPvTime stays null until initData, showDataSuccess or onInitOptionsCompleted has
                // built it, so an earlier tap does nothing.
                if (null != mPvTime)
                    mPvTime.show();
                break;
            case R.id.identity_address_view:
                // Subscribing at once calls showAddressOptions; the result, error and completion
                // handlers are all empty.
                Observable.create(new AddressOptionsOnSubscribe(this)).subscribe(AddressOptionsResultAction.create(this),
                        AddressOptionsErrorAction.create(this), AddressOptionsCompletedAction.create(this));
                break;
        }
    }

    private void initOptionsDatas(){
        // mAreaList is replaced by its province list, so later readers such as checkInfoSuccess
        // index provinces directly. Each province adds one entry, at the same position, to each of
        // the three lists. For example, two provinces with three cities and one city give
        // options2Items inner sizes 3 and 1, and options3Items gets one district list per city.
        mAreaList = toAreaTree(mAreaList);
        //选项1
        options1Items = new ArrayList<>();

        //选项2
        options2Items = new ArrayList<>();

        //选项3
        options3Items = new ArrayList<>();

        //省市区三级数据
        for (AreaBean firstAreaBean : mAreaList) {
            options1Items.add(firstAreaBean);

            ArrayList<AreaBean> options2 = new ArrayList<>();
            ArrayList<ArrayList<AreaBean>> options3 = new ArrayList<>();

            for (AreaBean areaBean : firstAreaBean.getSon_area_slt()) {
                options2.add(areaBean);

                ArrayList<AreaBean> options3_son = new ArrayList<>();
                for (AreaBean innerAreaBean : areaBean.getSon_area_slt())
                    options3_son.add(innerAreaBean);
                options3.add(options3_son);
            }

            options2Items.add(options2);
            options3Items.add(options3);
        }
    }

    /**
     * Hangs each area of the flat list under its parent (UpID is the parent's Id) and returns the
     * provinces (MenuClass "0"), whose getSon_area_slt lead to their cities and districts.
     */
    private static List<AreaBean> toAreaTree(List<AreaBean> flat) {
        // Every area is indexed by Id first, so a child listed before its parent still finds it; a
        // later duplicate Id replaces the earlier one in the map.
        Map<String, AreaBean> byId = new HashMap<>();
        for (AreaBean area : flat) {
            byId.put(area.getId(), area);
        }
        List<AreaBean> provinces = new ArrayList<>();
        for (AreaBean area : flat) {
            AreaBean parent = byId.get(area.getUpID());
            // An area with MenuClass "0" always counts as a province, even if its UpID matches an
            // Id. Other areas whose UpID matches no Id are left out of the tree. Children are
            // appended to each parent's existing son list.
            if ("0".equals(area.getMenuClass())) {
                provinces.add(area);
            } else if (null != parent) {
                parent.getSon_area_slt().add(area);
            }
        }
        return provinces;
    }

    /**
     * 初始化选项，添加省市区的滚轮结果
     */
    private void initOptionsView(){
        //初始化options
        mOptionsPicker = new OptionsPickerView.Builder(this,
                new AddressSelectListener(this))
                .setTitleText("省市区")
                .setTitleSize(15)
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color)).build();

        // The picker reports positions into these three lists to AddressSelectListener, so the
        // lists must stay index-aligned.
        mOptionsPicker.setPicker(options1Items, options2Items, options3Items);
    }

    private void initTimePicker(Date currentTime) {
        // Birthday text already on screen, whether prefilled or picked earlier, overrides the
        // currentTime argument.
        if(null != resiterBirthdayTv.getText() && !TextUtils.isEmpty(resiterBirthdayTv.getText().toString())){
            String datestr = resiterBirthdayTv.getText().toString();
            // Splits the shown birthday at 年 and 月; for example "1990年5月12" becomes "1990/5/12".
            // Text lacking either marker throws on the array index.
            String[] parts = datestr.split("年");
            String month = parts[1].split("月")[0];
            String day = parts[1].split("月")[1];
            String slashDate = parts[0]+"/"+month+"/"+day;

            currentTime = new Date(slashDate);
        }
        //时间选择器
        mPvTime = new TimePickerView.Builder(this, new BirthdaySelectListener(this)).setDate(currentTime)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLunarVisible(false)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleText("日期选择")
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.main_color))//取消按钮文字颜色
                .build();
    }

    /**
     * 初始化选项
     * @return
     */
    int initOptions(){
        // Reads the cache again rather than using mAreaList, and mACache must already be set by
        // initData. Without cached areas the address picker stays unbuilt, and showAddressOptions
        // then does nothing. The returned number only reaches onInitOptionsResult, which ignores
        // it.
        Object cached = mACache.getAsObject(Config.ACACHE_KEY_ADDRS);
        if(null != cached){
            mAreaList = (List<AreaBean>)cached;
            initOptionsDatas();
            initOptionsView();
        }
        return 6;
    }

    final void onInitOptionsResult(Integer result){}

    final void onInitOptionsError(Throwable e){}

    /**
     * Runs after initOptions in the prefill path, so a prefilled birthday becomes the picker's
     * start date.
     */
    final void onInitOptionsCompleted(){
        initTimePicker(null);
    }

    /**
     * 显示地址选择器
     * @return
     */
    int showAddressOptions(){
        // Same null check as showAddress. The return value only reaches the empty
        // onAddressOptionsResult.
        if(null != mOptionsPicker)
            mOptionsPicker.show();
        return 7;
    }

    final void onAddressOptionsResult(Integer result){}

    final void onAddressOptionsError(Throwable e){}

    final void onAddressOptionsCompleted(){}

    /**
     * 显示地址选择条
     */
    private void showAddress(){
        // Used by showDataSuccess to open the wheel as soon as fresh area data has built it.
        if(null != mOptionsPicker)
            mOptionsPicker.show();
    }

    private void sexDialoShow(String sex){
        // The dialog is built once. Its highlight from setSexColor is 1 for the man string, 2 for
        // the woman string and 0 otherwise, and it reflects the sex text at that first call only.
        if(null == mSexDialog)
            mSexDialog = SexDialog.createDialog(this).setMessage(new SexSelectListener(this))
                    .setSexColor(sex.equals(getString(R.string.man_text)) ? 1 : sex.equals(getString(R.string.woman_text)) ? 2 : 0);
        mSexDialog.show();
    }

    /**
     * 弹框消失
     */
    final void dismissSexDialog(){
        // Expects mSexDialog to exist; SexSelectListener calls this only from that dialog.
        mSexDialog.dismiss();
    }

    /**
     * 获取数据
     * @return
     */
    public boolean getData(){
        // The checks run in order and stop at the first failure, which shows a toast and returns
        // false. Name, ID number and mobile are written to mRegisterData before the no-cloud
        // checks, so a later failure still leaves those three updated.
        if (TextUtils.isEmpty(identityNameEt.getText())) {
            ToastShow.getInstance(this).toastShow("请填写你的姓名", ToastShow.INFO_FLAG);
            return false;
        }
        if (TextUtils.isEmpty(identityNumEt.getText())) {
            ToastShow.getInstance(this).toastShow("请填写你的身份证号码", ToastShow.INFO_FLAG);
            return false;
        }
        if (TextUtils.isEmpty(identityPhonenumEt.getText())) {
            ToastShow.getInstance(this).toastShow("请填写手机号码", ToastShow.INFO_FLAG);
            return false;
        }
        // Reached only with a non-empty number; GeneralUtil.isMobile decides whether its format is
        // accepted.
        if (!GeneralUtil.isMobile(identityPhonenumEt.getText())) {
            ToastShow.getInstance(this).toastShow("请填写正确的11位手机号码", ToastShow.INFO_FLAG);
            return false;
        }

        if (mRegisterData == null) {
            mRegisterData = new RegisterDateBean();
        }

        mRegisterData.setIndentityCardNum(identityNumEt.getText().toString());
        mRegisterData.setName(identityNameEt.getText().toString());
        mRegisterData.setMobileNum(identityPhonenumEt.getText().toString());

        //如果云平台上没有账号，需要验证下面的信息
        if(!mIsHaveCloulds){
            // Without a cloud account, birthday, sex, email and address are required as well. They
            // are copied into the bean only after all four checks pass.
            if(TextUtils.isEmpty(resiterBirthdayTv.getText().toString())){
                ToastShow.getInstance(this).toastShow("请选择出生年月日", ToastShow.INFO_FLAG);
                return false;
            }
            if(TextUtils.isEmpty(identitySexTv.getText().toString())){
                ToastShow.getInstance(this).toastShow("请选择性别", ToastShow.INFO_FLAG);
                return false;
            }
            if(TextUtils.isEmpty(identityEmailEt.getText().toString())){
                ToastShow.getInstance(this).toastShow("请选择填写邮箱", ToastShow.INFO_FLAG);
                return false;
            }
            if(TextUtils.isEmpty(registerAddressTv.getText().toString())){
                ToastShow.getInstance(this).toastShow("请选择省市区", ToastShow.INFO_FLAG);
                return false;
            }


            mRegisterData.setE_mai(identityEmailEt.getText().toString());
            mRegisterData.setSex(identitySexTv.getText().toString());
            mRegisterData.setBirthday(resiterBirthdayTv.getText().toString());
            mRegisterData.setAddress(registerAddressTv.getText().toString());
        }


        return true;
    }

    @Override
    public void showDataSuccess(List<AreaBean> datas) {
        // The list is stored as received, before initOptionsDatas replaces mAreaList with its
        // province tree.
        if (mACache != null)
            mACache.put(Config.ACACHE_KEY_ADDRS, (Serializable) datas);

        mAreaList = datas;

        initOptionsDatas();
        initOptionsView();
        initTimePicker(null);
        //弹出出来，点击确定才显示
        showAddress();
    }

    /**
     * Hands the checked bean back to RegisterActivity, which goes on with the role choice.
     */
    @Override
    public void checkInfoSuccess() {
        //实名认证成功,把要提交的数据交回注册页
        if (null != mAreaList && !TextUtils.isEmpty(registerAddressTv.getText())) {
            //根据选中的省市区寻找区域id（areaId）
            // The lookup uses the same province, city and district index order that
            // initOptionsDatas built.
            AreaBean province = mAreaList.get(mRegisterData.getOptions1());
            // For example, indices 2, 0 and 5 select the third province, its first city and that
            // city's sixth district, whose Id becomes areaid. The indices are read from
            // mRegisterData, where AddressSelectListener stored them.
            AreaBean city = province.getSon_area_slt().get(mRegisterData.getOptions2());
            AreaBean district = city.getSon_area_slt().get(mRegisterData.getOptions3());
            mRegisterData.setAreaid(district.getId());
        }
        // The bean and the cloud flag go back with RESULT_OK under the same keys that launched
        // this page.
        Intent intent = new Intent();
        intent.putExtra("RegisterBean", mRegisterData);
        intent.putExtra(IS_HAVE_CLOULDID, mIsHaveCloulds);
        setResult(RESULT_OK, intent);
        finish();
    }
}
