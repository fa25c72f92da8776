/*
 * Lists MediaNewsBean items as text rows inflated from item_media_news, showing each item's name
 * and a date formatted by DateUtil.formatDateY. setData replaces the list reference and rebinds
 * every row. A tap on the row's clickable layout calls the OnNewsItemLinstener with the bean plus
 * the row's title and date views, so the receiver can work with the exact views on screen.
 */
package com.jalleza.wpsc.ui.video.adapter;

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
import com.jalleza.wpsc.bean.MediaNewsBean;
import com.jalleza.wpsc.util.DateUtil;

import java.util.List;

public class MediaNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MediaNewsBean> mBeans;
    private Context context;
    private OnNewsItemLinstener onNewsItemLinstener;

    public void setOnNewsItemLinstener(OnNewsItemLinstener onNewsItemLinstener) {
        this.onNewsItemLinstener = onNewsItemLinstener;
    }


    /**
     * The list is kept by reference, not copied, and must be non-null because getItemCount and
     * onBindViewHolder use it directly.
     */
    public MediaNewsAdapter( Context context, List<MediaNewsBean> mBeans) {
        this.context = context;
        this.mBeans=mBeans;
    }

    public void setData( List<MediaNewsBean> mBeans){
        this.mBeans=mBeans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_media_news, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is final so that the click listener below can hand over its title and date
        // views.
        final MyViewHolder myholder=(MyViewHolder)holder;
        final MediaNewsBean bean = mBeans.get(position);
        // A null entry binds nothing and attaches no new listener.
        if (bean != null) {
            myholder.mediaItemNewsTitle.setText(bean.getName());
            myholder.mediaItemNewsData.setText(DateUtil.formatDateY(bean.getDateTime()));
            // Replacing the listener on each bind keeps a recycled row from reporting a bean it no
            // longer shows.
            myholder.mediaItemNewsLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onNewsItemLinstener!=null){
                        // Hands the row's title and date views to the listener with the bean.
                        onNewsItemLinstener.onNewsItemClick(bean,myholder.mediaItemNewsTitle,myholder.mediaItemNewsData);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    public interface OnNewsItemLinstener{
        /**
         * titleView and dateView are the tapped row's own TextViews, passed as plain View.
         */
        void onNewsItemClick(MediaNewsBean bean, View titleView, View dateView);
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.media_item_news_title)
        TextView mediaItemNewsTitle;
        @Bind(R.id.media_item_news_data)
        TextView mediaItemNewsData;
        @Bind(R.id.media_item_news_line)
        LinearLayout mediaItemNewsLine;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
