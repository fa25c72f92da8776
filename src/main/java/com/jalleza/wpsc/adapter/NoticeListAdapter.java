/*
 * Lists NoticeBean items in a RecyclerView, showing each notice's title, content and the first ten
 * characters of its publish date. Each row holds an ExpandableFramLayout whose open state follows
 * keyboard focus. A tap on the title or detail area gives or takes away focus, and the focus
 * listener expands or collapses the layout. Since a window has only one focused view, focusing one
 * row takes focus from another row's layout, which then collapses.
 */
package com.jalleza.wpsc.adapter;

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
import com.jalleza.wpsc.bean.NoticeBean;
import com.jalleza.wpsc.widget.expandablelayout.ExpandableFramLayout;

import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;


    public NoticeListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stays null until setDatas or refrenshDatas runs, so one of them must be called before the
     * RecyclerView asks getItemCount. The list is held by reference; setDatas does not notify,
     * while refrenshDatas redraws all rows.
     */
    private List<NoticeBean> mDatas;
    public void setDatas(List<NoticeBean> mDatas){
        this.mDatas=mDatas;
    }

    public void refrenshDatas(List<NoticeBean> mDatas){
        this.mDatas=mDatas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View convertView= LayoutInflater.from(context).inflate(R.layout.notice_item_layout,parent,false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder myholder, int position) {
        ViewHolder holder= (ViewHolder) myholder;
        // A null bean is skipped, leaving the holder's text views unchanged.
        NoticeBean noticeBean= mDatas.get(position);
        if(noticeBean!=null){
            holder.noticeTitleTv.setText(noticeBean.getTitle());
            holder.noticeDetailTv.setText(noticeBean.getContent());
            // getPubDate must be non-null and at least 10 characters long, since only its first
            // ten characters are kept. For example, a 19-character value shows just characters 0
            // to 9.
            holder.noticeTimeTv.setText(noticeBean.getPubDate().substring(0,10));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * One object handles both taps and focus changes for its row, and it reaches its views through
     * the fields that ButterKnife filled.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder implements View.OnFocusChangeListener, View.OnClickListener {
        @Bind(R.id.notice_title_tv)
        TextView noticeTitleTv;
        @Bind(R.id.notice_title_view)
        LinearLayout noticeTitleView;
        @Bind(R.id.notice_detail_tv)
        TextView noticeDetailTv;
        @Bind(R.id.notice_time_tv)
        TextView noticeTimeTv;
        @Bind(R.id.notice_detail_view)
        LinearLayout noticeDetailView;
        @Bind(R.id.notidce_expandablelayout)
        ExpandableFramLayout notidceExpandablelayout;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            notidceExpandablelayout= (ExpandableFramLayout) itemView.findViewById(R.id.notidce_expandablelayout);
            // Both the title and the detail area use the same toggle, so tapping either one opens
            // or closes the row.
            noticeTitleView.setOnClickListener(this);
            noticeDetailView.setOnClickListener(this);
            // In touch mode a view takes focus from requestFocus only if it is focusable in touch
            // mode. Without this line, taps could never expand the layout.
            notidceExpandablelayout.setFocusableInTouchMode(true);
            notidceExpandablelayout.setOnFocusChangeListener(this);

        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus expands the layout and losing it collapses it. Focus moving to another
            // row therefore closes this one.
            if(hasFocus){
                notidceExpandablelayout.expand();
            }else {
                notidceExpandablelayout.collapse();
            }
        }

        @Override
        public void onClick(View v) {
            // If the layout already has focus, a tap clears it and the row collapses; otherwise
            // the tap requests focus and the row expands.
            if (notidceExpandablelayout.isFocused()) {
                notidceExpandablelayout.clearFocus();
            } else {
                notidceExpandablelayout.requestFocus();
            }
        }

    }
}
