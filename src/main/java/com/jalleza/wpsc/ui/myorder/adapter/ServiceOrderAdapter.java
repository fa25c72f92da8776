/*
 * Shows service orders in a RecyclerView, one item_serviceorder row per entry, with order number,
 * date, purpose, price and status. The adapter keeps the caller's list by reference. setData swaps
 * the whole list, while refreshData and removeItem edit it in place and send the matching
 * notifications. The delete and pay buttons call back into a MyOrderLinstener, which has to be set
 * before rows are bound, because handlers are attached only while binding.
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
import com.jalleza.wpsc.bean.ServiceOrderBean;
import com.jalleza.wpsc.ui.myorder.linstener.MyOrderLinstener;
import com.jalleza.wpsc.util.MLog;

import java.text.DecimalFormat;
import java.util.List;

public class ServiceOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * getItemCount and onBindViewHolder read this directly, so it must not be null.
     */
    private  List<ServiceOrderBean.DataListBean> serviceList;
private MyOrderLinstener myOrderLinstener;

    private  Context context;

    private static final String TAG = "ServiceOrderAdapter";

    public void setMyOrderLinstener(MyOrderLinstener myOrderLinstener) {
        this.myOrderLinstener = myOrderLinstener;
    }

    public ServiceOrderAdapter(List<ServiceOrderBean.DataListBean> serviceList, Context context) {
    this.serviceList = serviceList;
        this.context = context;

    }

public  void setData(List<ServiceOrderBean.DataListBean> serviceList){

    this.serviceList = serviceList;
        notifyDataSetChanged();

}



    /**
     * Marks the order at position as paid (已付款), which makes onBindViewHolder hide both of its
     * buttons, then re-binds the rows from position onward.
     */
    public  void refreshData(int position){


        notifyItemChanged(position);
        serviceList.get(position).setStatusName("已付款");
        notifyItemRangeChanged(position, serviceList.size());
    }



    /**
     * Removes the first entry equal to bean, which is not necessarily the entry at position.
     * Re-binding from position onward matters because each row's click handlers keep the index
     * they were bound with. For example, removing index 2 of 5 moves the old rows 3 and 4 to 2 and
     * 3, and only a re-bind gives their buttons those new indices.
     */
    public  void removeItem(ServiceOrderBean.DataListBean bean,int position){

        notifyItemRemoved(position);
        serviceList.remove(bean);
        notifyItemRangeChanged(position, serviceList.size());

    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_serviceorder,parent,false);

        return  new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;


        final ServiceOrderBean.DataListBean bean = serviceList.get(position);



        if (null != bean) {
            myViewHolder.orderNumber.setText(bean.getOrderId());

            // Always two decimals and no grouping: 5 becomes 5.00 and 1234.5 becomes 1234.50,
            // shown after the ￥ sign.
            DecimalFormat df = new DecimalFormat("#0.00");

            myViewHolder.orderMoney.setText("￥" + df.format(bean.getMoney()));

            myViewHolder.orderDate.setText(bean.getDateTime());
            myViewHolder.orderAbstract.setText(bean.getPurpose());
            myViewHolder.orderStatus.setText(bean.getStatusName());


            MLog.v(TAG,""+bean.getStatusName());

            // Paid (已付款) hides both buttons, unpaid (未付款) shows both, and expired (已失效) shows only
            // delete. Any other name leaves the visibility of both buttons as it was.
            switch (bean.getStatusName()){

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


            // The handlers pass on the bean and the position captured when this row was bound.
            if(myOrderLinstener != null) {
                myViewHolder.orderDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myOrderLinstener.onOrderSevDeleteClick(bean, position);

                    }
                });

                myViewHolder.orderGopay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myOrderLinstener.onOrderSevPayClick(bean, position);
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {

        return serviceList.size();
    }


    public class MyViewHolder extends  RecyclerView.ViewHolder{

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
            ButterKnife.bind(this,itemView);

        }
    }
}
