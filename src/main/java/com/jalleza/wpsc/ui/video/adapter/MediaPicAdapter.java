/*
 * Shows MediaPicBean items as image cards inflated from item_media_pic, each loading the bean's
 * URL into a PicassoImageView. The list is held by reference and replaced through setData, which
 * rebinds all rows. Clicks on an image go through a PicItemClickListener built on each bind. That
 * listener reads the adapter's package-visible callback field at tap time and forwards the bean,
 * the image view and the bound position.
 */
package com.jalleza.wpsc.ui.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.bean.MediaPicBean;
import com.jalleza.wpsc.widget.view.MyCardView;
import com.jalleza.wpsc.widget.view.PicassoImageView;

import java.util.List;

public  class MediaPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MediaPicBean> mList;
    private Context context;
    /**
     * Left package-private so that PicItemClickListener can read it at click time.
     */
    OnPhotoItemClickLinstener  onPhotoItemClickLinstener;
    public void setOnPhotoItemClickLinstener(OnPhotoItemClickLinstener onPhotoItemClickLinstener) {
        this.onPhotoItemClickLinstener = onPhotoItemClickLinstener;
    }

    public MediaPicAdapter(Context context,List<MediaPicBean> mList) {
        this.context = context;
        this.mList = mList;

    }

    public void setData( List<MediaPicBean>  mList){
        this.mList=mList;
        this.notifyDataSetChanged();
    }
    public interface OnPhotoItemClickLinstener{
        /**
         * position is the adapter position at the moment the row was bound.
         */
        void onPhotoItemClick(MediaPicBean bean, View view,int position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_media_pic, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder=(MyHolder)holder;
         final MediaPicBean picBean = mList.get(position);
        // The cast requires the card's layout params to be MyCardView.LayoutParams; any other type
        // throws ClassCastException.
        MyCardView.LayoutParams params = (MyCardView.LayoutParams) myHolder.mediaItemPicLine.getLayoutParams();
        params.setMargins(2,2,2,2);  //4个参数按顺序分别是左上右下
        // setMargins takes pixels, so each card gets a fixed 2px gap regardless of screen density,
        // and the margins are reapplied on every bind.
        myHolder. mediaItemPicLine.setLayoutParams(params);
        myHolder.ivGirl.load(picBean.getUrl());
        myHolder.ivGirl.setOnClickListener(new PicItemClickListener(this,picBean,myHolder,position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_girl)
        PicassoImageView ivGirl;
        @Bind(R.id.media_item_pic_line)
        MyCardView mediaItemPicLine;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
