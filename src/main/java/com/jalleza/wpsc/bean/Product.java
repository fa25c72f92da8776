/*
 * Serializable product record holding id, name, unit price, freight, image URL, class id, unit and
 * brand, with plain getters and setters. Implementing Serializable is what lets RegisterDateBean,
 * which keeps a Product field, serialize along with it.
 */
package com.jalleza.wpsc.bean;

import java.io.Serializable;

public class Product implements Serializable{

    private String ProductID;
    private String ProductName;
    /**
     * UnitPrice and Freight are doubles that default to 0.0. Nothing here adds, rounds or checks
     * them.
     */
    private double UnitPrice;
    private double Freight;
    private String ImgUrl;
    private String ClassId;
    private String Unit;
    private String Brand;

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String ProductID) {
        this.ProductID = ProductID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(double UnitPrice) {
        this.UnitPrice = UnitPrice;
    }

    public double getFreight() {
        return Freight;
    }

    public void setFreight(double Freight) {
        this.Freight = Freight;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String Brand) {
        this.Brand = Brand;
    }
}
