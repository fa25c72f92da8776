/*
 * Shows product class names as a vertical, single-selection list and reports taps by position. The
 * activity supplies the names through setDatas, marks the chosen row with setCheckItem, and
 * receives taps through ClassItemClikListener. onBindViewHolder sets each row's text and click
 * handler, then fillValue paints the checked row check_color on content_color and every other row
 * black on white. checkItemPosition is the only selection state, and each change to it redraws the
 * whole list.
 */
package com.jalleza.wpsc.ui.register.product;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.util.GeneralUtil;

import java.util.List;

public class ProductClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<String> mDatas;
    private ClassItemClikListener classItemClikListener;
    /**
     * Starts at 0, so the first row is highlighted until setCheckItem is called; -1 makes
     * fillValue leave the row colors untouched.
     */
    private int checkItemPosition=0;
    public ProductClassAdapter(Context context,ClassItemClikListener classItemClikListener) {
        this.context = context;
        this.classItemClikListener=classItemClikListener;
    }

    /**
     * Redraws every row, because both the previously checked row and the new one must be
     * repainted.
     */
    public void setCheckItem(int position){
        this.checkItemPosition=position;
        notifyDataSetChanged();
    }

    /**
     * Only swaps the list reference and does not notify, so rows already on screen keep their old
     * content; the activity calls it before setAdapter, and refrenshDatas is the variant that also
     * redraws.
     */
    public void setDatas(List<String> datas) {
        mDatas = datas;
    }

     public void refrenshDatas(List<String> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.product_class_layout,parent,false);
        return new ProductClassAdapter.ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder myholder, final int position) {
        ViewHolder holder=(ViewHolder)myholder;
        // Rows whose name GeneralUtil.isEmpty rejects get no text, click listener or highlight.
        String className = mDatas.get(position);
        if(GeneralUtil.isEmpty(className)){
            holder.productClassTv.setText("");
            holder.productClassTv.setBackgroundResource(R.color.white);
            holder.classItemView.setOnClickListener(null);
            return;
        }
        holder.productClassTv.setText(className);
        holder.classItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time; the activity uses it as an index into
                // its own class list.
                classItemClikListener.onItemClick(position);
            }
        });
        fillValue(position, holder);
    }


    @Override
    public int getItemCount() {
        // mDatas must be set before the RecyclerView first asks for the count.
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.product_class_tv)
        TextView productClassTv;
        @Bind(R.id.class_item_view)
        LinearLayout classItemView;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Rewrites the row text and, unless checkItemPosition is -1, chooses colors; with
     * checkItemPosition 2, row 2 gets check_color on content_color and rows 0, 1 and 3 get black
     * on white.
     */
    private void fillValue(int position, ViewHolder viewHolder) {
        viewHolder.productClassTv.setText(mDatas.get(position));
        if(checkItemPosition!=-1){
            if(checkItemPosition==position){
                viewHolder.productClassTv.setTextColor(context.getResources().getColor(R.color.check_color));
                viewHolder.productClassTv.setBackgroundResource(R.color.content_color);
            }else{
                viewHolder.productClassTv.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.productClassTv.setBackgroundResource(R.color.white);
            }
        }
    }

    /**
     * Package-private; onItemClick receives the adapter position of the tapped row.
     */
    interface ClassItemClikListener{
        void onItemClick(int position);
    }
}
