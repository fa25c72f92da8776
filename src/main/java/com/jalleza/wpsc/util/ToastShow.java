/*
 * Shows short, centered toasts with a custom layout holding a message and an icon chosen by a
 * flag. getInstance creates one shared Toast and one ToastShow, whose constructor inflates the
 * layout and attaches it to that toast. toastShow then rewrites the text and icon and shows the
 * same toast again. The toast and the instance both live in public static fields, so every caller
 * reuses the first context and the same view.
 */
package com.jalleza.wpsc.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalleza.wpsc.R;

public class ToastShow {
    public static ToastShow mToastShow;
    private Context context;
    /**
     * This field is shared by all callers, and it must exist before the constructor runs for the
     * custom view to be attached.
     */
    public static Toast toast = null;
    private View view;
    private ImageView mInfoIcon;
    private TextView mInfoTv;

    /**
     * Flags 0 to 5 select the icon in toastShow, and any other value leaves the previous icon in
     * place.
     */
    public static final int INFO_FLAG = 0;
    public static final int ERROR_FLAG = 1;
    public static final int NETWORK_FLAG = 2;
    public static final int SUCCESS_FLAG = 3;
    public static final int INQUIRY_FLAG = 4;
    public static final int PUSH_MESSAGE_FLAG = 5;

    public ToastShow(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.toast_layout,
                null, false);
        mInfoTv = (TextView) view.findViewById(R.id.toast_info);
        mInfoIcon = (ImageView) view.findViewById(R.id.toast_img);
        // A ToastShow built directly, before getInstance has run, finds toast null and leaves its
        // view unattached.
        if (toast != null) {
            toast.setView(view);
        }
    }

    public static ToastShow getInstance(Context context) {
        // Only the first call creates the toast and the instance, so contexts passed on later
        // calls are ignored.
        if (mToastShow == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            mToastShow = new ToastShow(context);

        }
        return mToastShow;
    }

    public void toastShow(String info,int toastFlag) {
        // This branch runs only while toast is null, as when an instance was built directly or the
        // public field was reset. It rebuilds the centered toast and attaches the existing view.
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            if (view != null) {
                toast.setView(view);
                mInfoTv.setText(info);
                switch (toastFlag){
                    case INFO_FLAG:
                        mInfoIcon.setImageResource(R.mipmap.info_icon);
                        break;
                    case ERROR_FLAG:
                        mInfoIcon
                                .setImageResource(R.mipmap.error_icon);
                        break;
                    case NETWORK_FLAG:
                        mInfoIcon
                                .setImageResource(R.mipmap.netework_error_icon);
                        break;
                    case SUCCESS_FLAG:
                        mInfoIcon
                                .setImageResource(R.mipmap.success_icon);
                        break;
                    case INQUIRY_FLAG:
                        mInfoIcon
                                .setImageResource(R.mipmap.inquiry_icon);
                        break;
                    case PUSH_MESSAGE_FLAG:
                        mInfoIcon
                                .setImageResource(R.mipmap.push_message_info_icon);
                        break;
                }
            }
        }else{
            // On the usual path the toast already carries view, so changing its text and icon
            // changes what show displays.
            if (view != null) {
                mInfoTv.setText(info);
                switch (toastFlag){
                    case INFO_FLAG:
                        mInfoIcon.setImageResource(R.mipmap.info_icon);
                        break;
                    case ERROR_FLAG:
                        mInfoIcon.setImageResource(R.mipmap.error_icon);
                        break;
                    case SUCCESS_FLAG:
                        mInfoIcon.setImageResource(R.mipmap.success_icon);
                        break;
                    case NETWORK_FLAG:
                        mInfoIcon.setImageResource(R.mipmap.netework_error_icon);
                        break;
                    case INQUIRY_FLAG:
                        mInfoIcon.setImageResource(R.mipmap.inquiry_icon);
                        break;
                    case PUSH_MESSAGE_FLAG:
                        mInfoIcon.setImageResource(R.mipmap.push_message_info_icon);
                        break;
                }
            }

        }

        toast.show();

    }

    public void toastShow(String message) {
        // With no toast this falls back to a plain system toast showing the message. Otherwise
        // only the text changes and the last icon stays.
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            mInfoTv.setText(message);
        }
        toast.show();
    }


}
