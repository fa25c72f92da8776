/*
 * Shows a list of MediaVideoBean items as rows inflated from item_media_video, each with a cover
 * image loaded by Glide, a title and a date formatted by DateUtil.formatDateY. The adapter keeps
 * the caller's list by reference; setData swaps it and triggers a full rebind. Taps on a row's
 * clickable layout go to the OnVideoItemLinstener, which is read at tap time, so a listener set
 * after binding still receives clicks.
 */
package com.jalleza.wpsc.ui.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.bean.MediaVideoBean;
import com.jalleza.wpsc.util.DateUtil;

import java.util.List;

public class MediaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MediaVideoBean> mBeans;
    private Context context;
    private OnVideoItemLinstener onVideoItemLinstener;

    public void setOnVideoItemLinstener(OnVideoItemLinstener onVideoItemLinstener) {
        this.onVideoItemLinstener = onVideoItemLinstener;
    }

    /**
     * The list must not be null, since getItemCount and onBindViewHolder use it directly.
     */
    public MediaListAdapter( Context context,List<MediaVideoBean> mBeans) {
        this.context = context;
        this.mBeans=mBeans;
    }

    public void setData( List<MediaVideoBean> mBeans){
        this.mBeans=mBeans;
        // Tells the RecyclerView that every position may have changed, so it re-queries
        // getItemCount and rebinds the visible rows against the new list.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_media_video, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myholder=(MyViewHolder)holder;
        final MediaVideoBean bean = mBeans.get(position);
        // Null entries are skipped, so no views are updated for them.
        if (bean != null) {
            myholder.mediaItemVideoTitle.setText(bean.getName());
            myholder.mediaItemVideoData.setText(DateUtil.formatDateY(bean.getDateTime()));
            // The same default image covers both the loading phase and a failed or missing cover
            // URL.
            Glide.with(context).load(bean.getCoverUrl())
                    .asBitmap()
                    .placeholder(R.mipmap.video_defalt_img)
                    .error(R.mipmap.video_defalt_img)
                    .into(myholder.mediaItemVideoImg);

            // A fresh listener replaces the previous one on each bind, so a recycled row reports
            // the bean it now shows rather than an earlier one.
            myholder.mediaItemVideoLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onVideoItemLinstener!=null){
                        onVideoItemLinstener.onVideoItemClick(bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    /**
     * Callback for row taps; it receives the bean of the tapped row.
     */
    public interface OnVideoItemLinstener{
        void onVideoItemClick(MediaVideoBean bean);
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.media_item_video_img)
        ImageView mediaItemVideoImg;
        @Bind(R.id.media_item_video_title)
        TextView  mediaItemVideoTitle;
        @Bind(R.id.media_item_video_data)
        TextView  mediaItemVideoData;
        @Bind(R.id.media_item_video_line)
        LinearLayout mediaItemVideoLine;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
