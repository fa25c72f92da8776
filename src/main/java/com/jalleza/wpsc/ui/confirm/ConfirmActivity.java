/*
 * Collects shipping, delivery-time and invoice details for an order passed in by intent, submits
 * them through ConfirmPresenter and then opens the payment screen. On creation it builds a
 * three-level province, city and county picker, either from ACache when an "address" entry exists
 * or from the list the presenter hands to onOptionsSuccess. The level lists are built on a new
 * thread and given to the picker on the main thread. The submit button validates fields in a fixed
 * order, copying each into mDateBean as it passes. A successful reply posts ConfirmOrderEvent and
 * starts PayModeActivity with the order id and price.
 */
package com.jalleza.wpsc.ui.confirm;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.bean.AreaBean;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.RegisterDateBean;
import com.jalleza.wpsc.event.ConfirmOrderEvent;
import com.jalleza.wpsc.ui.pay.PayModeActivity;
import com.jalleza.wpsc.util.ACache;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.MLog;
import com.jalleza.wpsc.util.ToastShow;
import com.jalleza.wpsc.widget.dialog.CollectDialog;
import com.jalleza.wpsc.widget.edittext.ClearEditText;
import com.jalleza.wpsc.widget.view.MyToolbar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the presenter's view (showDataSuccess, showDataError, onOptionsSuccess), as the click
 * listener for three views and as the invoice radio group's listener; the base class types its
 * successful data as M_Base<String>.
 */
public class ConfirmActivity extends BaseActivity<ConfirmPresenter, M_Base<String>> implements ConfirmContract.View, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.confirm_toolbar)
    MyToolbar mToolbar;

    @Bind(R.id.confirm_address_name)
    ClearEditText confirm_address_name;
    @Bind(R.id.confirm_address_area)
    TextView confirm_address_area;
    @Bind(R.id.confirm_address_detail)
    ClearEditText confirm_address_detail;
    @Bind(R.id.confirm_address_tel)
    ClearEditText confirm_address_tel;
    @Bind(R.id.confirm_post_code)
    ClearEditText confirm_post_code;
    @Bind(R.id.confirm_post_time)
    TextView confirm_post_time;

    @Bind(R.id.confirm_company_name)
    ClearEditText confirm_company_name;

    @Bind(R.id.confirm_next)
    Button confirm_next;

    @Bind(R.id.confirm_address_area_lay)
    LinearLayout confirm_address_area_lay;

    @Bind(R.id.confirm_radio_group)
    RadioGroup confirm_radio_group;
    @Bind(R.id.confirm_company_lay)
    LinearLayout confirm_company_lay;

    @Bind(R.id.confirm_sendtime_lay)
    LinearLayout confirm_sendtime_lay;

    @Bind(R.id.radio_null)
    RadioButton radio_null;
    @Bind(R.id.radio_person)
    RadioButton radio_person;
    @Bind(R.id.radio_company)
    RadioButton radio_company;

    @Bind(R.id.confirm_price)
    TextView confirm_price;


    /**
     * Parallel picker levels: options2Items.get(i) holds the cities of options1Items.get(i), and
     * options3Items.get(i).get(j) holds the counties of that province's j-th city, so the
     * positions the picker returns index straight into all three.
     */
    private ArrayList<AreaBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<AreaBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();
    /**
     * Flat area list, from the cache or the presenter, that initOptions groups into the three
     * levels.
     */
    private List<AreaBean> mAreaList;
    /**
     * Positions the picker opens on; nothing in this class changes them afterwards, so it starts
     * at the first province, city and county.
     */
    private int mOptions1 = 0;
    private int mOptions2 = 0;
    private int mOptions3 = 0;
    private OptionsPickerView mOptionsPicker;
    /**
     * Set only when the user confirms a picker choice; onClick copies it into mDateBean once the
     * area text is non-empty.
     */
    private String Area3;//区域县级Id，发送

    private String addressName;
    private String addressArea;
    private String addressDetail;
    private String addressTel;
    private String confirmPostCode;
    private String confirmPostTime;
    private String confirmCompanyName;

    /**
     * Read from the "DateBean" intent extra in initData. onClick fills its shipping and invoice
     * fields and sends it to the presenter, and showDataSuccess reads the password and cloud id
     * from it.
     */
    private RegisterDateBean mDateBean;//订单信息，传回

    private ACache mACache;

    /**
     * Created lazily in colletDialoShow and set back to null by dismissColletDialog, so each
     * opening after a pick builds a new dialog.
     */
    private CollectDialog mCollectDialog;//时间选择对话框

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created and attached before the address branch below, because that
        // branch may call mPresenter.getAddress straight away.
        mPresenter = new ConfirmPresenter();
        mACache = ACache.get(context);
        mPresenter.attachView(this, this);
        // The picker must exist before either branch, because initOptionsView configures it once
        // the level lists are ready.
        mOptionsPicker = new OptionsPickerView(this);
        /**
         * 请求加载地址联动数据
         */
        if (mACache.getAsObject("address") != null) {
            showAddress();
        } else {
            //初始化
            mPresenter.getAddress();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initToolbar() {
        new MyToolbar.Builder(mToolbar)
                .setTitle("申请食安创客")
                .setLeftImg(R.mipmap.back)
                .setLeftImgListerner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void initView() {
        // Registers the three views that onClick dispatches on, and this activity as the invoice
        // group's listener.
        confirm_next.setOnClickListener(this);
        confirm_address_area_lay.setOnClickListener(this);
        confirm_sendtime_lay.setOnClickListener(this);

        confirm_radio_group.setOnCheckedChangeListener(this);


    }

    @Override
    protected void initData() {
        // When the extra is absent, mDateBean stays null and no price is shown.
        mDateBean = (RegisterDateBean) getIntent().getSerializableExtra("DateBean");
        MLog.i("mus", "mDateBean： " + (mDateBean != null && mDateBean.getProduct() != null ? mDateBean.getProduct().getUnitPrice() : null));
        if (mDateBean != null) {
            // The price is turned into a string before the emptiness check, then formatted by
            // GeneralUtil.getProductPrice and shown after a ¥ sign.
            if (!GeneralUtil.isEmpty("" + mDateBean.getPrice()))
                confirm_price.setText("¥" + GeneralUtil.getProductPrice(mDateBean.getPrice()));
        }


    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in initView reach this switch.
        switch (v.getId()) {
            case R.id.confirm_address_area_lay://地址选择点击事件
                mOptionsPicker.show();//地址联动
                break;
            case R.id.confirm_sendtime_lay://配送时间选择
                // The current delivery-time text is passed so the dialog can preselect the
                // matching option.
                colletDialoShow(confirm_post_time.getText().toString());//时间选择
                break;
            case R.id.confirm_next://确认提交报名信息


                addressName = confirm_address_name.getText().toString();//收货人姓名
                addressArea = confirm_address_area.getText().toString();//收货地址：省市区县
                addressDetail = confirm_address_detail.getText().toString();//详细地址
                addressTel = confirm_address_tel.getText().toString();//收货人电话
                confirmPostCode = confirm_post_code.getText().toString();//邮政编码
                confirmPostTime = confirm_post_time.getText().toString();//配送时间

                // Checks run in a fixed order. Each failure shows a toast, focuses the field where
                // there is one and breaks out of the switch before submission. Fields that passed
                // earlier checks have already been written into mDateBean and stay there. The area
                // row gets no focus call because it is a picker, not an input.
                if (GeneralUtil.isEmpty(addressName)) {
                    ToastShow.getInstance(getApplicationContext()).toastShow("请输入收货人姓名。", ToastShow.INFO_FLAG);
                    confirm_address_name.requestFocus();
                    break;
                } else {
                    mDateBean.setContactName(addressName);
                }
                if (GeneralUtil.isEmpty(addressArea)) {
                    ToastShow.getInstance(getApplicationContext()).toastShow("请选择收货地区。", ToastShow.INFO_FLAG);
                    break;
                } else {
                    mDateBean.setArea3(Area3);
                }
                if (GeneralUtil.isEmpty(addressDetail)) {
                    ToastShow.getInstance(getApplicationContext()).toastShow("请输入详细地址。", ToastShow.INFO_FLAG);
                    confirm_address_detail.requestFocus();
                    break;
                } else {
                    mDateBean.setShippingAddress(addressDetail);
                }
                if (GeneralUtil.isEmpty(addressTel)) {
                    ToastShow.getInstance(getApplicationContext()).toastShow("请输入收货人电话。", ToastShow.INFO_FLAG);
                    confirm_address_tel.requestFocus();
                    break;
                } else {
                    mDateBean.setContactTel(addressTel);
                }
                if (GeneralUtil.isEmpty(confirmPostCode)) {
                    ToastShow.getInstance(getApplicationContext()).toastShow("请输入邮政编码。", ToastShow.INFO_FLAG);
                    confirm_post_code.requestFocus();
                    break;
                } else if (confirmPostCode.length() != 6) {
                    ToastShow.getInstance(getApplicationContext()).toastShow("请输入正确的邮政编码。", ToastShow.INFO_FLAG);
                    confirm_post_code.requestFocus();
                    break;
                } else {
                    mDateBean.setPostCode(confirmPostCode);
                }
                mDateBean.setConvenientTime(confirmPostTime);//服务时间，不必验证

                // Maps the invoice choice to a string: "-1" for none, "1" for personal, or the
                // typed company name. If no button is checked, the id matches no case and
                // confirmCompanyName keeps whatever value it had, which is null on the first
                // submit.
                switch (confirm_radio_group.getCheckedRadioButtonId()) {
                    case R.id.radio_null://不需要选项
                        confirmCompanyName = "-1";
                        break;
                    case R.id.radio_person://开具个人发票选项
                        confirmCompanyName = "1";
                        break;
                    case R.id.radio_company://开具公司发票选项
                        confirmCompanyName = confirm_company_name.getText().toString();//发票抬头公司名
                        if (GeneralUtil.isEmpty(confirmCompanyName)) {
                            ToastShow.getInstance(getApplicationContext()).toastShow("请输入发票抬头。", ToastShow.INFO_FLAG);
                            confirm_company_name.requestFocus();
                            return;//此处直接返回，不提交订单
                        }

                        break;
                }
                mDateBean.setInvoice(confirmCompanyName);//发票类型，",个人,公司"
                // The presenter's reply arrives in showDataSuccess or showDataError.
                mPresenter.confirmOrder(mDateBean);//提交信息
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Highlights the checked button with check_color and resets the other two to
        // register_text_color. The company-name row is shown only for radio_company; INVISIBLE
        // keeps its space in the layout.
        switch (checkedId) {
            case R.id.radio_null:
                radio_null.setTextColor(getResources().getColor(R.color.check_color));
                radio_null.setTextColor(getResources().getColor(R.color.check_color));

                radio_person.setTextColor(getResources().getColor(R.color.register_text_color));
                radio_company.setTextColor(getResources().getColor(R.color.register_text_color));

                confirm_company_lay.setVisibility(View.INVISIBLE);
                break;
            case R.id.radio_person:
                radio_null.setTextColor(getResources().getColor(R.color.register_text_color));
                radio_person.setTextColor(getResources().getColor(R.color.check_color));
                radio_company.setTextColor(getResources().getColor(R.color.register_text_color));

                confirm_company_lay.setVisibility(View.INVISIBLE);
                break;
            case R.id.radio_company:
                radio_null.setTextColor(getResources().getColor(R.color.register_text_color));
                radio_person.setTextColor(getResources().getColor(R.color.register_text_color));
                radio_company.setTextColor(getResources().getColor(R.color.check_color));

                confirm_company_lay.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 验证信息成功，回调，传值到付款页面
     */
    @Override
    public void showDataSuccess(M_Base<String> datas) {
        super.showDataSuccess(datas);
        // Posted before the price is checked, so subscribers such as confirmOrderEvent below,
        // which finishes this activity, are notified even when the early return skips the payment
        // screen.
        EventBus.getDefault().post(new ConfirmOrderEvent());
        // The reply's message field carries the order id and its data field carries the price as
        // text; for example, data "99.5" becomes price 99.5, while text that is not a number makes
        // parseDouble throw.
        String orderId = datas.getMssage();
        Double price;
        if(!GeneralUtil.isEmpty(datas.getData())){
           price= Double.parseDouble(datas.getData());
        }else {
            MLog.v("DaLong","确认订单，price为空了，本来返回error的！！！！！");
            return;
        }
        // PayModeActivity receives the order id, a fixed order type, the password and cloud id
        // from mDateBean, and the parsed price as a Double extra.
        Intent intent = new Intent(this, PayModeActivity.class);
        intent.putExtra("OrderId", orderId);
        intent.putExtra("OrderType", "MixedOrder");
        intent.putExtra("Password", mDateBean.getPasword());
        intent.putExtra("CloudId", mDateBean.getClouldId());
        intent.putExtra("Price", price);

        startActivity(intent);
    }

    /**
     * 验证信息失败
     */
    @Override
    public void showDataError(String errorMessage, int tag) {
        // Error display is left entirely to the base class.
        super.showDataError(errorMessage, tag);
    }

    /**
     * 选择框显示
     */
    private void initOptionsView() {
        // Runs on the main thread once the three level lists are filled; it hands the parallel
        // lists to the picker and turns off cycling on all three wheels.
        mOptionsPicker.setPicker(options1Items, options2Items, options3Items, true);
        mOptionsPicker.setTitle("选择城市");
        mOptionsPicker.setCyclic(false, false, false);
        //设置默认选中的三级项目
        mOptionsPicker.setSelectOptions(mOptions1, mOptions2, mOptions3);
        //监听确定选择按钮
        mOptionsPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                MLog.i("mus", "onOptionsSelect");
                // Example: with province P at 0, its city C at 0 and C's county D at 0, choosing
                // (0,0,0) shows the names of P, C and D run together with no separator, and sets
                // Area3 to D's id.
                String address = options1Items.get(options1).getAreaName()
                        + options2Items.get(options1).get(option2).getAreaName()
                        + options3Items.get(options1).get(option2).get(options3).getAreaName();
                confirm_address_area.setText(address);
                Area3 = options3Items.get(options1).get(option2).get(options3).getId();
            }
        });
    }


    /**
     * 视图加载数据
     */
    private void initOptionsDatas() {
        // Nothing is built for a null or empty list, and in that case the progress bar is not
        // shown.
        if (mAreaList == null || mAreaList.size() < 1) {
            return;
        }
        showProgress();//显示进度条

        // initOptions runs on a new thread and its result is delivered on the main thread. onNext
        // configures the picker and completion hides the progress bar. Any exception thrown while
        // building goes to the error branch, which hides the progress bar and shows a toast.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                subscriber.onNext(initOptions());
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        integer -> initOptionsView(),
                        throwable -> {
                            hideProgress();
                            ToastShow.getInstance(context).toastShow("获取地址信息失败！", ToastShow.ERROR_FLAG);
                        },
                        () -> {
                            hideProgress();
                        }

                );
    }

    /**
     * 根据数据处理显示地址
     */
    int initOptions() {
        // It only appends, so each call needs the three level lists empty, as the field
        // initialisers and showAddressOptions provide. The level comes from getMenuClass: "0" for
        // provinces, "1" for cities linked by getUpID to a province id, and "2" for counties
        // linked to a city id.
        for (AreaBean areaBean : mAreaList) {
            if (areaBean.getMenuClass().equals("0")) {
                options1Items.add(areaBean);
            }
        }
        // Each level is written to ACache as soon as it is built, so a later showAddressOptions
        // can load all three without rebuilding.
        mACache.put("address_option1", options1Items);
        for (AreaBean provinceBean : options1Items) {//遍历省份
            // A province with no matching cities still gets an empty list, which keeps
            // options2Items aligned with options1Items by index.
            ArrayList<AreaBean> provinceList = new ArrayList<>();
            //该省的城市列表（第二级）
            for (AreaBean areaBean : mAreaList) {//遍历区域列表
                if (areaBean.getMenuClass().equals("1") && areaBean.getUpID().equals(provinceBean.getId())) {
                    provinceList.add(areaBean);
                }
            }
            options2Items.add(provinceList);
        }
        mACache.put("address_option2", options2Items);

        // Indexes by province position so options3Items.get(i) lines up with options2Items.get(i);
        // every city gets its own county list, empty when it has none.
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<ArrayList<AreaBean>> cityAllList = new ArrayList<>();
            List<AreaBean> cities = options2Items.get(i);//获取该省的所有城市列表
            for (AreaBean cityBean : cities) {//遍历该省的城市列表
                ArrayList<AreaBean> cityList = new ArrayList<>();//该省的区县列表（第三级）
                for (AreaBean areaBean : mAreaList) {//遍历区域列表
                    if (areaBean.getMenuClass().equals("2") && areaBean.getUpID().equals(cityBean.getId())) {
                        cityList.add(areaBean);
                    }
                }
                cityAllList.add(cityList);
            }
            options3Items.add(cityAllList);
        }
        mACache.put("address_option3", options3Items);
        // The returned 0 only serves as the Observable's single item.
        return 0;
    }

    /**
     * 显示地址信息
     */
    private void showAddress() {
        // Uses the same thread hand-off as initOptionsDatas, but the lists come from the cache
        // rather than from a fresh presenter reply.
        showProgress();//显示进度条

        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                subscriber.onNext(showAddressOptions());
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        integer -> {
                            initOptionsView();
                            MLog.v("DaLong", "联动成功了");
                        },
                        throwable -> {
                            hideProgress();
                            ToastShow.getInstance(context).toastShow("获取地址信息失败！", ToastShow.ERROR_FLAG);
                        },
                        () -> {
                            hideProgress();
                        }

                );
    }

    /**
     * 根据本地数据加载地址
     */
    int showAddressOptions() {
        // Unchecked casts of cached objects; if any of the three level entries is missing, the
        // lists are rebuilt from mAreaList.
        mAreaList = (List<AreaBean>) mACache.getAsObject("address");
        options1Items = (ArrayList<AreaBean>) mACache.getAsObject("address_option1");
        options2Items = (ArrayList<ArrayList<AreaBean>>) mACache.getAsObject("address_option2");
        options3Items = (ArrayList<ArrayList<ArrayList<AreaBean>>>) mACache.getAsObject("address_option3");
        if (options1Items == null || options2Items == null || options3Items == null) {
            // Other screens cache only "address": build the three lists from it here.
            options1Items = new ArrayList<>();
            options2Items = new ArrayList<>();
            options3Items = new ArrayList<>();
            return initOptions();
        }
        return 0;
    }

    /**
     * 地址请求成功！
     */
    @Override
    public void onOptionsSuccess(List<AreaBean> areaBeanList) {
        // A null list is ignored and leaves the picker empty. Otherwise the raw list is cached
        // under "address" so the next onCreate takes the cached path, and the levels are built
        // from it.
        if (areaBeanList != null) {
            mAreaList = areaBeanList;
            mACache.put("address", (Serializable) mAreaList);
            initOptionsDatas();
        }
    }

    private void colletDialoShow(String postTime) {
        // Built with a listener that writes the chosen time into confirm_post_time and then
        // dismisses the dialog.
        if (mCollectDialog == null) {
            mCollectDialog = CollectDialog.createDialog(this);
            mCollectDialog
                    .setMessage(new CollectDialog.CollectCheckListener() {

                        @Override
                        public void onTimeCheck(String time) {
                            confirm_post_time.setText(time);
                            dismissColletDialog();
                        }

                    });

        }
        // Preselects by the current text: empty text gives 0, each of the three known phrases
        // gives 1, 2 or 3, and any other text leaves the dialog's previous setting.
        if (!GeneralUtil.isEmpty(postTime)) {
            if (postTime.equals("每天都可以配送")) {
                mCollectDialog.setTimeColor(1);
            } else if (postTime.equals("仅限工作日配送")) {
                mCollectDialog.setTimeColor(2);
            } else if (postTime.equals("仅限节假日配送")) {
                mCollectDialog.setTimeColor(3);
            }
        } else {
            mCollectDialog.setTimeColor(0);
        }
        mCollectDialog.show();
    }

    /**
     * Nulling the field makes colletDialoShow create a fresh dialog next time.
     */
    private void dismissColletDialog() {
        if (mCollectDialog != null) {
            mCollectDialog.dismiss();
            mCollectDialog = null;
        }
    }
    /**
     * Finishes this screen when a ConfirmOrderEvent arrives, including the one posted by
     * showDataSuccess, as long as EventBus has this activity registered.
     */
    @Subscribe
    public void confirmOrderEvent(ConfirmOrderEvent event) {
        finish();
    }
}
