/*
 * Groups a list of Product objects under a ClassName string, with getters and setters that store
 * and return the caller's list as is.
 */
package com.jalleza.wpsc.bean;

import java.util.List;

public class ShopProductsBean {
    /**
     * Shows only ClassName and leaves out the product list; for example, ClassName "A" gives
     * ShopProductsBean{ClassName='A'}.
     */
    @Override
    public String toString() {
        return "ShopProductsBean{" +
                "ClassName='" + ClassName + '\'' +
                '}';
    }

    private String ClassName;

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public List<Product> getProdcuts() {
        return Prodcuts;
    }

    public void setProdcuts(List<Product> Prodcuts) {
        this.Prodcuts = Prodcuts;
    }

    private List<Product> Prodcuts;
}
