/*
 * Shows orders as RecyclerView rows, each with a number, date, price, status, a summary of its
 * items, and delete and pay buttons. Rows are inflated from item_productorder, and MyViewHolder
 * binds their views with ButterKnife. onBindViewHolder fills each row from productList and sets
 * the buttons' visibility from the status text. Button clicks go to the MyOrderLinstener set on
 * the adapter, along with the bean and position, and the caller then uses refreshData or
 * removeItem to update the list.
 */
package com.jalleza.wpsc.ui.myorder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.bean.ProductOrderBean;
import com.jalleza.wpsc.ui.myorder.linstener.MyOrderLinstener;
import com.jalleza.wpsc.util.MLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 *
 * 多种类商品 订单条目的适配器
 *
 */

public class ProductOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list object passed in is used directly, so removeItem also changes the caller's list.
     */
    private List<ProductOrderBean.DataListBean> productList;
    private Context context;
    /**
     * Optional; while it is null, rows are bound without click handlers on the two buttons.
     */
    private MyOrderLinstener myOrderLinstener;
    private static final String TAG = "ProductOrderAdapter";

    public void setMyOrderLinstener(MyOrderLinstener myOrderLinstener) {
        this.myOrderLinstener = myOrderLinstener;
    }

    //更新条目
    public void refreshData(int position) {
        notifyItemChanged(position);
        productList.get(position).setOrderStatus("已付款");
        notifyItemRangeChanged(position,productList.size());
    }
    //移除条目
    public void removeItem(ProductOrderBean.DataListBean bean,int position) {
        notifyItemRemoved(position);
        productList.remove(bean);
        notifyItemRangeChanged(position,productList.size());
    }

    public ProductOrderAdapter(List<ProductOrderBean.DataListBean> productList, Context context) {
        this.productList = productList;
        this.context = context;
    }

    public void setData(List<ProductOrderBean.DataListBean> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(
                R.layout.item_productorder, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final ProductOrderBean.DataListBean bean = productList.get(position);
        if (bean != null) {
            myViewHolder.orderNumber.setText(bean.getOrderid());
            //格式化小数
            DecimalFormat df = new DecimalFormat("#0.00");
            NumberFormat format = NumberFormat.getNumberInstance();
            format.setMaximumFractionDigits(2);
            MLog.v(TAG, "" + bean.getMoney());
            myViewHolder.orderMoney.setText("￥" + df.format(bean.getMoney()));
            myViewHolder.orderDate.setText(bean.getOrderdate());
            myViewHolder.orderStatus.setText(bean.getOrderStatus());
            //订单简述
            List<ProductOrderBean.DataListBean.OrderItemsBean> orderItems = bean.getOrderItems();
            if (orderItems != null) {
                StringBuffer abstracts = new StringBuffer();
                for (int i = 0; i < orderItems.size(); i++) {
                    ProductOrderBean.DataListBean.OrderItemsBean orderItem = orderItems.get(i);
                    // Each item adds "[name*countunit]" plus two spaces, e.g. name Tea, count 2
                    // and unit box give "[Tea*2box]  ".
                    abstracts.append("[" + orderItem.getPRODUCTNAME() + "*"
                            + orderItem.getNum() + orderItem.getUNIT() + "]" + "  ");
                }
                myViewHolder.orderAbstract.setText(abstracts);
            }
            MLog.i("turan", bean.getOrderStatus()+"###########");
            //判断支付的与否改变相应的按钮
            switch (bean.getOrderStatus()) {
                case "已付款":
                    myViewHolder.orderDelete.setVisibility(View.GONE);
                    myViewHolder.orderGopay.setVisibility(View.GONE);
                    break;
                case "未付款":
                    myViewHolder.orderDelete.setVisibility(View.VISIBLE);
                    myViewHolder.orderGopay.setVisibility(View.VISIBLE);
                    break;
                case "已失效":
                    myViewHolder.orderDelete.setVisibility(View.VISIBLE);
                    myViewHolder.orderGopay.setVisibility(View.GONE);
                    break;
            }
            if (myOrderLinstener != null) {
                myViewHolder.orderDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myOrderLinstener.onOrderProDeleteClick(bean, position);
                    }
                });

                myViewHolder.orderGopay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        myOrderLinstener.onOrderProPayClick(bean,position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the current list's size, so productList must not be null.
        return productList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.order_number)
        TextView orderNumber;
        @Bind(R.id.order_date)
        TextView orderDate;
        @Bind(R.id.order_abstract)
        TextView orderAbstract;
        @Bind(R.id.order_money)
        TextView orderMoney;
        @Bind(R.id.order_status)
        TextView orderStatus;
        @Bind(R.id.order_delete)
        TextView orderDelete;
        @Bind(R.id.order_gopay)
        TextView orderGopay;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the seven annotated fields through this class's ButterKnife ViewBinder.
            ButterKnife.bind(this, itemView);
        }
    }
}
