/*
 * Shows a list of WPBean items in a RecyclerView, one home_item row per bean. Each row shows
 * brief, type and name text and a cover image that Glide loads. The caller hands in the list
 * through setData or refreshData and can register a HomeListItemClickLinstener. Tapping a row
 * passes the bean and four of the row's views to that listener. All rows use the single ViewHolder
 * type, whose fields ButterKnife fills from the inflated layout.
 */
package com.jalleza.wpsc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.bean.WPBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private HomeListItemClickLinstener homeListItemClickLinstener;
    public HomeListAdapter(Context context) {
        this.context=context;
    }

    /**
     * Starts as an empty list, so getItemCount returns 0 until data is supplied. The setters keep
     * the caller's list object itself, not a copy, and it must not be null or getItemCount will
     * throw.
     */
    private List<WPBean> mDatas=new ArrayList<>();

    public void setHomeListItemClickLinstener(
            HomeListItemClickLinstener homeListItemClickLinstener) {
        this.homeListItemClickLinstener = homeListItemClickLinstener;
    }

    /**
     * Swaps the list without notifying the RecyclerView, so rows already on screen keep their old
     * content. refreshData does the same swap and then calls notifyDataSetChanged to redraw every
     * row.
     */
    public void setData(List<WPBean> wp_items){
        this.mDatas=wp_items;
    }

    public void refreshData(List<WPBean> wp_items){
        this.mDatas=wp_items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View  convertView= LayoutInflater.from(context).inflate(R.layout.home_item,parent,false);
        return  new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder myholder, int position) {
        // The cast holds because onCreateViewHolder returns this ViewHolder for every viewType.
        final  ViewHolder holder= (ViewHolder) myholder;
        final WPBean wpBean= mDatas.get(position);
        // Null entries are skipped, so nothing in the holder is set for them.
        if(wpBean!=null){
            holder.wpBriefTv.setText(wpBean.getBrief());
            holder.wpTypeTv.setText(wpBean.getType());
            holder.wpNameTv.setText(wpBean.getName());
            // The default image is shown while loading and again if the load fails.
            Glide.with(context).load(wpBean.getCoverImg()).error(R.mipmap.wp_default_img).
                    placeholder(R.mipmap.wp_default_img).into(holder.wpItemImg);
            // A new listener replaces the old one on each bind, so a recycled row reports the bean
            // it currently shows. Capturing wpBean and holder here needs both to be final.
            holder.homeItemLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at tap time, so a listener set after rows were bound still
                    // receives clicks, and taps do nothing while it is null.
                    if (homeListItemClickLinstener != null) {
                        homeListItemClickLinstener.itemClick(wpBean,holder.wpItemImg,
                                holder.wpBriefTv,holder.wpTypeTv,holder.wpNameTv);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface HomeListItemClickLinstener {
        void itemClick(WPBean wpBean,View itemImg,View briefTv,View typeTv,View nameTv);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.home_item_line)
        AutoLinearLayout homeItemLine;
        @Bind(R.id.wp_brief_tv)
        TextView wpBriefTv;
        @Bind(R.id.wp_type_tv)
        TextView wpTypeTv;
        @Bind(R.id.wp_name_tv)
        TextView wpNameTv;
        @Bind(R.id.home_item_img)
        ImageView wpItemImg;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
