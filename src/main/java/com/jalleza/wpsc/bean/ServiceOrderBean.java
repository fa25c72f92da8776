/*
 * Gson target for one page of service orders, with fields matched to JSON keys by exact name and
 * case, so renaming a field stops it from being filled. Only DateTime and StatusName can be
 * changed after parsing.
 */
package com.jalleza.wpsc.bean;

import java.util.List;

/**
 * One page of service orders. Relationorderid, when set, names the mixed order the service order
 * belongs to and is paid under.
 */
public class ServiceOrderBean {
    private List<DataListBean> DataList;

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public static class DataListBean {
        private String OrderId;
        /**
         * Null when the JSON leaves the key out.
         */
        private String Relationorderid;
        /**
         * 0.0 when the answer lacks a value.
         */
        private double Money;
        private String Purpose;
        private String DateTime;
        private String StatusName;

        public String getOrderId() {
            return OrderId;
        }

        public String getRelationorderid() {
            return Relationorderid;
        }

        public double getMoney() {
            return Money;
        }

        public String getPurpose() {
            return Purpose;
        }

        public String getDateTime() {
            return DateTime;
        }

        public void setDateTime(String DateTime) {
            this.DateTime = DateTime;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }
    }
}
