/*
 * Gson target for one page of product orders: each order carries its total, date, status text and
 * product lines. Fields are matched to JSON keys by exact name and case. Only the date and status
 * have setters, so they are the only fields that can change after parsing.
 */
package com.jalleza.wpsc.bean;

import java.util.List;

/**
 * One page of product orders. OrderStatus is one of "已付款", "未付款", "已失效".
 */
public class ProductOrderBean {
    /**
     * Stays null when the JSON has no DataList, since Gson leaves absent fields unset.
     */
    private List<DataListBean> DataList;

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public static class DataListBean {
        private String Orderid;
        /**
         * Total of the whole order; 0.0 when the key is absent.
         */
        private double Money;
        private String Orderdate;
        private String OrderStatus;
        /**
         * Null when the order comes without product lines.
         */
        private List<OrderItemsBean> OrderItems;

        public String getOrderid() {
            return Orderid;
        }

        public double getMoney() {
            return Money;
        }

        public String getOrderdate() {
            return Orderdate;
        }

        public void setOrderdate(String Orderdate) {
            this.Orderdate = Orderdate;
        }

        public String getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(String OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

        public List<OrderItemsBean> getOrderItems() {
            return OrderItems;
        }

        /**
         * One product line of an order: name, count and unit.
         */
        public static class OrderItemsBean {
            private String PRODUCTNAME;
            /**
             * Count of the product, measured in UNIT; 0 when absent.
             */
            private int Num;
            private String UNIT;

            public String getPRODUCTNAME() {
                return PRODUCTNAME;
            }

            public int getNum() {
                return Num;
            }

            public String getUNIT() {
                return UNIT;
            }
        }
    }
}
