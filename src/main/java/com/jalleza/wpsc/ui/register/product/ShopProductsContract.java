/*
 * Pairs a presenter that loads products with a view that receives a ShopProductsBean list.
 */
package com.jalleza.wpsc.ui.register.product;

import com.jalleza.wpsc.base.BaseViewI;
import com.jalleza.wpsc.bean.ShopProductsBean;

import java.util.List;

public interface ShopProductsContract {

    interface Presenter{
        void getProducts();
    }
    interface View extends BaseViewI<List<ShopProductsBean>> {
    }
}
