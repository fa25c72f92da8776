/*
 * Lets the user pick a product class and then a product within it, and returns the choice to the
 * caller in the RegisterBean extra. onCreate creates ShopProductsPresenter and asks it for
 * products. The result arrives in showDataSuccess, which passes it to initSpinnerData to build the
 * class list and then to initViewPager to show that class's product images. Class taps, pager
 * swipes and the arrows share state: mCheckShipProduts for the current class, mCheckIndex for the
 * current page, and mRegisterData, which carries the class position, product position and product
 * in and out. The confirm button finishes the screen only once a product has been chosen.
 */
package com.jalleza.wpsc.ui.register.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.bean.Product;
import com.jalleza.wpsc.bean.RegisterDateBean;
import com.jalleza.wpsc.bean.ShopProductsBean;
import com.jalleza.wpsc.ui.register.RegisterActivity;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.widget.view.MyToolbar;

import java.util.ArrayList;
import java.util.List;

public class ShopProductsActivity extends BaseActivity<ShopProductsPresenter,List<ShopProductsBean>> implements ShopProductsContract.View, View.OnClickListener{
    @Bind(R.id.product_toolbar)
    MyToolbar mToolbar;
    @Bind(R.id.product_spinner_img)
    ImageView productSpinnerImg;
    @Bind(R.id.product_class_rv)
    RecyclerView productClassRv;
    @Bind(R.id.class_check_tv)
    TextView classCheckTv;
    @Bind(R.id.class_check_view)
    RelativeLayout classCheckView;
    @Bind(R.id.product_pager)
    ViewPager productPager;
    @Bind(R.id.product_desc_tv)
    TextView productDescTv;
    @Bind(R.id.product_price_tv)
    TextView productPriceTv;
    @Bind(R.id.product_left_img)
    ImageView productLeftImg;
    @Bind(R.id.product_right_img)
    ImageView productRightImg;
    @Bind(R.id.product_confirm_btn)
    TextView productConfirmBtn;
    /**
     * Built once data arrives; it receives mClassesList by reference, so adapter and activity read
     * the same names.
     */
    private ProductClassAdapter mClassAdapter;
    private List<ShopProductsBean> mShopProducts;

    /**
     * Read from the intent in initView and changed in place; its stored class and product
     * positions restore the previous choice.
     */
    private RegisterDateBean mRegisterData;
    private List<String> mClassesList=new ArrayList<>();
    private Animation animationIn;
    private Animation animationOut;
    private ProductPagerAdapter mPagerAdapter;
    private ArrayList<ImageView> mImageViews=new ArrayList<>();
    /**
     * Class whose products the pager currently shows; page i shows its product i.
     */
    private ShopProductsBean mCheckShipProduts;
    /**
     * Index of the shown page, set by the pager listener and reset on class change; the arrows and
     * the confirm button read it.
     */
    private int mCheckIndex=0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter=new ShopProductsPresenter();
        mPresenter.attachView(this,this);
        // Starts loading; a successful response comes back through showDataSuccess.
        mPresenter.getProducts();
    }

    @Override
    public int getLayoutId() {
        return R.layout.check_prodduc_layout;
    }

    @Override
    protected void initToolbar() {
        new MyToolbar.Builder(mToolbar).setTitle("选购商品").setLeftImg(R.mipmap.back).setLeftImgListerner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // initSpinnerData reads the class position from this bean, so it must be non-null by the
        // time products arrive.
        mRegisterData=(RegisterDateBean) getIntent().getSerializableExtra("RegisterBean");
        classCheckView.setOnClickListener(this);
        productLeftImg.setOnClickListener(this);
        productRightImg.setOnClickListener(this);
        productConfirmBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    public void initSpinnerData() {
        // With no classes, no adapter is built and the pager stays empty.
        if(mShopProducts==null||mShopProducts.size()<1){
            return;
        }
        // Names are appended in server order, so list position i matches mShopProducts index i.
        for(ShopProductsBean shopProductsBean:mShopProducts){
            mClassesList.add(shopProductsBean.getClassName());
        }
        mClassAdapter = new ProductClassAdapter(ShopProductsActivity.this, new ProductClassAdapter.ClassItemClikListener() {
            @Override
            public void onItemClick(int position) {
                // A tap closes the list, shows the class name, highlights the row, stores the
                // position, and rebuilds the pages for that class.
                dissMiss();
                classCheckTv.setText(mClassesList.get(position));
                mClassAdapter.setCheckItem(position);
                mRegisterData.setClassposition(position);
                mCheckShipProduts = mShopProducts.get(position);
                initViewPager();
            }
        });
        mClassAdapter.setDatas(mClassesList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        productClassRv.setLayoutManager(linearLayoutManager);
        productClassRv.setAdapter(mClassAdapter);
        // Restores the stored class; the stored position must be a valid index into mShopProducts,
        // or get throws.
        mClassAdapter.setCheckItem(mRegisterData.getClassposition());
        mRegisterData.setClassposition(mRegisterData.getClassposition());
        mCheckShipProduts = mShopProducts.get(mRegisterData.getClassposition());
        if (mCheckShipProduts != null) {
            classCheckTv.setText(mCheckShipProduts.getClassName());
        }
        initViewPager();
    }

    /**
     * Builds one ImageView per product of mCheckShipProduts and shows the product at mCheckIndex;
     * nothing happens while no class is selected.
     */
    private void initViewPager() {
        if (mCheckShipProduts != null) {
            List<Product> productList = mCheckShipProduts.getProdcuts();
            if (productList == null || productList.size() < 1) {
                // A class without products drops the previous class's pages and product.
                mImageViews.clear();
                if (mPagerAdapter != null) {
                    mPagerAdapter.refreshData(mImageViews);
                }
                mRegisterData.setProduct(null);
                productPriceTv.setText("");
                productDescTv.setText("");
                return;
            }
            mImageViews.clear();
            View convertView;
            for (Product product : productList) {
                // Inflated without a parent; only the ImageView inside is kept as a pager page.
                convertView = LayoutInflater.from(ShopProductsActivity.this).inflate(R.layout.product_item_layout, null);
                ImageView img = (ImageView) convertView.findViewById(R.id.product_imageview);
                String imgUrl = product.getImgUrl();
                // Without a URL the image keeps what the layout gives it; otherwise wp_default_img
                // is shown while loading and on failure.
                if (!GeneralUtil.isEmpty(imgUrl)) {
                    Glide.with(this).load(imgUrl).error(R.mipmap.wp_default_img)
                            .placeholder(R.mipmap.wp_default_img).into(img);
                }
                mImageViews.add(img);
            }
            // First class shown: create the adapter, register the listener once, and move to the
            // stored product page.
            if (mPagerAdapter == null) {
                mPagerAdapter = new ProductPagerAdapter(mImageViews);
                productPager.setAdapter(mPagerAdapter);
                productPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Reads mCheckShipProduts from the field rather than a captured list, so
                        // the same listener keeps working after later class changes.
                        mCheckIndex = position;
                        Product product = mCheckShipProduts.getProdcuts().get(position);
                        if (product != null) {
                            // Shows ￥ followed by GeneralUtil.getProductPrice of the unit price,
                            // and name and unit joined by *, for example "Rice*bag".
                            productPriceTv.setText("￥" + GeneralUtil.getProductPrice(product.getUnitPrice()));
                            productDescTv.setText(product.getProductName() + "*" + product.getUnit());
                        }
                        mRegisterData.setProduct(product);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Restores the stored product page; a resulting onPageSelected records that page
                // in mCheckIndex.
                productPager.setCurrentItem(mRegisterData.getProdductPosition());
            } else {
                // A later class starts again at page 0: the old pages are removed, and the adapter
                // gets the new list and is set again.
                productPager.removeAllViews();
                mPagerAdapter.refreshData(mImageViews);
                productPager.setAdapter(mPagerAdapter);
                mCheckIndex = 0;
            }
            // Fills the labels and the chosen product directly, so they are set even when no
            // page-change callback runs.
            Product product = productList.get(mCheckIndex);
            if (product != null) {
                mRegisterData.setProduct(product);
                productPriceTv.setText("￥" + GeneralUtil.getProductPrice(product.getUnitPrice()));
                productDescTv.setText(product.getProductName() + "*" + product.getUnit());
            }
        }
    }

    @Override
    public void showDataSuccess(List<ShopProductsBean> data) {
        super.showDataSuccess(data);
        // A null list is ignored and the screen stays empty.
        if(data!=null){
            mShopProducts=data;
            initSpinnerData();
        }
    }

    public void show() {
        productClassRv.setVisibility(View.VISIBLE);
    }

    /**
     * The list's visibility is the open or closed state that class_check_view toggles.
     */
    public void dissMiss() {
        productClassRv.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.class_check_view:
                if(productClassRv.getVisibility()==View.VISIBLE){
                    dissMiss();
                }else{
                    show();
                }
                break;
            case R.id.product_left_img:
                // Keeps the page within 0 to mImageViews.size()-1; with three images and
                // mCheckIndex 2, the right arrow does nothing.
                if(mCheckIndex!=0) {
                    productPager.setCurrentItem(mCheckIndex - 1);
                }
                break;
            case R.id.product_right_img:
                if(mCheckIndex<mImageViews.size()-1){
                    productPager.setCurrentItem(mCheckIndex+1);
                }
                break;
            case R.id.product_confirm_btn:
                // The page index is stored even when the early return below leaves the screen
                // open.
                mRegisterData.setProdductPosition(mCheckIndex);
                if (mRegisterData.getProduct() == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("RegisterBean", mRegisterData);
                // PRODUCT_RESULT_CODE carries the updated RegisterBean; without a product the
                // screen stays open.
                setResult(RegisterActivity.PRODUCT_RESULT_CODE, intent);
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked so that teardown works even if no presenter was created.
        if(mPresenter!=null){
            mPresenter.unsubcrible();
        }
    }



}
