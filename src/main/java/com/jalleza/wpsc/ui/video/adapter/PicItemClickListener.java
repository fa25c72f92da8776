/*
 * Forwards a tap on a picture card to the MediaPicAdapter's photo callback, passing the bean, the
 * card's image view and the position captured when the row was bound; nothing happens if no
 * callback is set.
 */
package com.jalleza.wpsc.ui.video.adapter;

import android.view.View;

import com.jalleza.wpsc.bean.MediaPicBean;

class PicItemClickListener implements  View.OnClickListener{
final MediaPicAdapter adapter;
    final MediaPicBean bean;
    final MediaPicAdapter.MyHolder holder;
    final int position ;
    PicItemClickListener(MediaPicAdapter adapter,MediaPicBean bean, MediaPicAdapter.MyHolder  holder,int position ){
       this.adapter=adapter;
        this.bean=bean;
        this. holder=holder;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        if (adapter.onPhotoItemClickLinstener!=null){
            adapter.onPhotoItemClickLinstener.onPhotoItemClick(bean,holder.ivGirl,position);
        }
    }
}
