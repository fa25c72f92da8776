/*
 * Serializable area record made of string fields, which also serves as a picker item.
 * getPickerViewText supplies AreaName as the text the picker shows. A lazily built child list lets
 * one record hold other records beneath it.
 */
package com.jalleza.wpsc.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AreaBean implements Serializable,IPickerViewData {
    private String Id;
    private String MenuClass;
    private String UpID;
    private String AreaName;
    private String Area1;
    private String Area2;
    private String Area3;
    /**
     * Child areas, hung here from the flat list by IdentityActivity; the server sends none.
     */
    private transient List<AreaBean> son_area_slt;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getMenuClass() {
        return MenuClass;
    }

    public void setMenuClass(String MenuClass) {
        this.MenuClass = MenuClass;
    }

    public String getUpID() {
        return UpID;
    }

    public void setUpID(String UpID) {
        this.UpID = UpID;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getArea1() {
        return Area1;
    }

    public void setArea1(String Area1) {
        this.Area1 = Area1;
    }

    public String getArea2() {
        return Area2;
    }

    public void setArea2(String Area2) {
        this.Area2 = Area2;
    }

    public String getArea3() {
        return Area3;
    }

    public void setArea3(String Area3) {
        this.Area3 = Area3;
    }

    /**
     * Never returns null. The first call creates the list, and later calls return that same list,
     * so callers can add children straight into it.
     */
    public List<AreaBean> getSon_area_slt() {
        if (son_area_slt == null) {
            son_area_slt = new ArrayList<>();
        }
        return son_area_slt;
    }

    @Override
    public String getPickerViewText() {
        return AreaName;
    }
}
