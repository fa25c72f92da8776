/*
 * Main screen: a toolbar with scan, user and notice entries, a bottom radio group that swaps two
 * content fragments, and the app update flow. initView asks for storage permission, attaches the
 * presenter, builds the fragment factory, registers for push, shows the first tab, then requests
 * version info and address. The presenter answers through hasNewVersion, whose dialog leads to
 * downTask. downTask opens a download dialog and notification and starts the download. Progress
 * comes back through downAppProgress, which at 100 installs and ends the process. versionNum and
 * versionAdd pass from hasNewVersion to downTask, and the notification builder passes from
 * showNoti to updateNotifi, so that order is required.
 */
package com.jalleza.wpsc.ui.main;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.NotificationCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.event.VersionEvent;
import com.jalleza.wpsc.fragment.FragmentFactory;
import com.jalleza.wpsc.ui.login.login.LoginActivity;
import com.jalleza.wpsc.ui.login.scan.McaptureActivity;
import com.jalleza.wpsc.ui.notice.NoticeActivity;
import com.jalleza.wpsc.ui.user.UserActivity;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.MLog;
import com.jalleza.wpsc.util.PermissionTool;
import com.jalleza.wpsc.util.ToastShow;
import com.jalleza.wpsc.util.WPSCConfig;
import com.jalleza.wpsc.widget.dialog.ConfirmDialog;
import com.jalleza.wpsc.widget.dialog.DialogView;
import com.jalleza.wpsc.widget.radiobutton.MyRadioButton;
import com.jalleza.wpsc.widget.view.ArrowDownloadButton;
import com.jalleza.wpsc.widget.view.MyToolbar;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import de.greenrobot.event.Subscribe;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity<MainPresenter,M_Base> implements RadioGroup.OnCheckedChangeListener, EasyPermissions.PermissionCallbacks, MainContract.View {

    /**
     * The generated binder in this package assigns these fields directly, so they cannot be
     * private.
     */
    @Bind(R.id.main_toolbar)
    MyToolbar                     mToolbar;
    @Bind(R.id.container)
    FrameLayout                   container;
    @Bind(R.id.footbar_group)
    RadioGroup                    footbarGroup;
    @Bind(R.id.foot_scwb_rb)
    MyRadioButton                 footScwbRb;
    @Bind(R.id.foot_wpxq_rb)
    MyRadioButton                 footWpxqRb;
    @Bind(R.id.foot_wpxiaoq_rb)
    MyRadioButton                 footWpxiaoqRb;
    /**
     * Built on the first hasNewVersion that reports an update and reused after that. downTask
     * dismisses it, so downTask depends on it being non-null.
     */
    private ConfirmDialog         versionUpdateDialog = null;
    private FragmentManager       mFragmentManager;
    private FragmentFactory       mFragmentFactory;
    private MyToolbar.Builder     myToolbarBuilder;
    // 退出时的时间
    private long                  mExitTime;
    /**
     * Version number and download address of the pending update, stored by hasNewVersion and
     * handed to the presenter by downTask.
     */
    private String                versionNum, versionAdd;
    NotificationManager manager;
    /**
     * Created in showNoti and changed in place by updateNotifi, so icon and title carry over to
     * each progress update.
     */
    private NotificationCompat.Builder notifi;
    private Notification notification;
    /**
     * Button inside the download dialog, set in downTask and moved on each progress update.
     */
    private ArrowDownloadButton downBtn;
    /**
     * Records the showing tab, 1 or 2, so that a tap on the third tab can re-check the previous
     * one.
     */
    private int currentFragment = 1;
    private  boolean mIsMustUpgrade;//是否强制更新
    private Dialog dialog_down;

    /**
     * These codes tell camera and storage requests apart in the permission callbacks. The camera
     * code also links cameraTask to AfterPermissionGranted.
     */
    public static final int REQUEST_CAMERA_PERM = 101;
    public static final int REQUEST_WRITE_PERM = 102;

    @Override
    protected void initView() {
        // Storage permission is needed later to save the update file. Its result reaches
        // EasyPermissions through onRequestPermissionsResult.
        EasyPermissions.requestPermissions(this, "应用程序需要文件读写权限", REQUEST_WRITE_PERM, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GeneralUtil.getDataDirectory();
        mPresenter = new MainPresenter(this); //创建对象
        // Attaching must come before getVersionInfo and getAddress below, since their results come
        // back through this view.
        mPresenter.attachView(this,this);

        mFragmentManager = getSupportFragmentManager();
        // switchContent uses this factory, so it must exist before the first switch below.
        mFragmentFactory = new FragmentFactory(mFragmentManager, this);
        initXG();
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The listener is attached only after this call, so the initial tab is shown without going
        // through onCheckedChanged.
        switchContent(R.id.foot_scwb_rb);
        footbarGroup.setOnCheckedChangeListener(this);
        // Passes the installed version string; the answer comes back in hasNewVersion.
        mPresenter.getVersionInfo(GeneralUtil.getVersion(context));
        mPresenter.getAddress();
    }

    @Override
    protected void initToolbar() {
        // Kept in a field so onCheckedChanged can change the title when the tab changes.
        myToolbarBuilder = new MyToolbar.Builder(mToolbar)//
                .setTitle("双创微播")//
                .setLeftImg(R.mipmap.scanning)//
                .setLeftImgListerner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores rapid repeat taps. Scanning needs a login, so a logged-out user
                        // is sent to the login screen.
                        if (!GeneralUtil.isFastDoubleClick()) {
                            if (WPSCConfig.getInstance(getApplicationContext()).getLoginStatus()) {
                                cameraTask();

                            } else {
                                Intent mIntent = new Intent(MainActivity.this, LoginActivity.class);
                                startActivity(mIntent);
                            }
                        }
                    }
                })//
                .setRightImg(R.mipmap.user)//
                .setRightImgListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the user screen when logged in and the login screen otherwise.
                        if (WPSCConfig.getInstance(getApplicationContext()).getLoginStatus()) {
                            Intent mIntent = new Intent(MainActivity.this, UserActivity.class);
                            startActivity(mIntent);
                        } else {
                            Intent mIntent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(mIntent);
                        }
                    }
                }).setMessageView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(MainActivity.this, NoticeActivity.class);
                        startActivity(mIntent);
                    }
                });
    }
    @Override
    protected void initData() {
    }

    /**
     * Registers with XG push under the account "wpsc" when logged out, or under the stored cloud
     * id when logged in. The callbacks only log the token or the error code.
     */
    private void initXG() {
        String username = "wpsc";
        if (WPSCConfig.getInstance(context).getLoginStatus()) {
            username = WPSCConfig.getInstance(context).getCloudId();
        }
        // 传递的参数为ApplicationContext
        XGPushManager.registerPush(getApplicationContext(), username, new XGIOperateCallback() {

            @Override
            public void onSuccess(Object data, int flag) {
                MLog.i("mus", "注册成功，设备token为：" + data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                MLog.i("mus", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }
    /**
     * 切换 碎片
     * @param checkedId
     * @return 当前碎片
     */
    public Fragment switchContent(int checkedId) {
        // Calls the factory in the adapter order instantiateItem, setPrimaryItem, finishUpdate.
        // The radio id, not a page index, is the key passed to instantiateItem.
        Fragment fragment = (Fragment) mFragmentFactory.instantiateItem(container, checkedId);
        mFragmentFactory.setPrimaryItem(container, 0, fragment);
        mFragmentFactory.finishUpdate(container);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The first two ids swap content, retitle and record currentFragment. The third only shows
        // a toast and re-checks the previous tab. That setChecked fires this listener again, so,
        // for example, when on tab 2 a tap on the third runs the foot_wpxq_rb case and
        // currentFragment stays 2.
        switch (checkedId) {
            case R.id.foot_scwb_rb:
                switchContent(R.id.foot_scwb_rb);
                myToolbarBuilder.setTitle("双创微播");
                currentFragment=1;
                break;
            case R.id.foot_wpxq_rb:
                switchContent(R.id.foot_wpxq_rb);
                myToolbarBuilder.setTitle("微屏县区");
                currentFragment=2;
                break;
            case R.id.foot_wpxiaoq_rb:
                ToastShow.getInstance(getApplicationContext()).toastShow("功能建设中，敬请期待。", ToastShow.INFO_FLAG);
                if (currentFragment==1)
                    footScwbRb.setChecked(true);
                else
                    footWpxqRb.setChecked(true);
            default:
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied, and for the
        // camera code reruns cameraTask.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }


    /**
     * 打开扫描页面的方法
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        // Have permission, do the thing!
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            MLog.i("turan", "cameraTask ok start");
            // Even with the permission granted, the camera is probed before the scanner opens, and
            // a toast is shown if it cannot be used.
            if(PermissionTool.isCameraCanUse()==true) {
                // 使用二维码扫描
                startActivity(new Intent(MainActivity.this, McaptureActivity.class));
            }else{
                ToastShow.getInstance(getApplicationContext()).toastShow("打开摄像头失败，请允许微屏数乘访问摄像头并稍后重试。", ToastShow.INFO_FLAG);
            }
        } else {
            // After the user grants this, AfterPermissionGranted on cameraTask runs it again, and
            // the scanner opens without another tap.
            MLog.i("turan", "cameraTask fail dialog");
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "维码扫描需要摄像头权限", REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    /**
     * 下载应用
     */
    public void downTask() {
        // showNoti must run before downApp, because progress callbacks update the builder it
        // creates. Without the permission only a request is made; downTask has no
        // AfterPermissionGranted, so the user has to confirm the dialog again.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            versionUpdateDialog.dismiss();
            View view = LayoutInflater.from(context).inflate(
                    R.layout.dialog_download, null);
            downBtn = (ArrowDownloadButton) view
                    .findViewById(R.id.arrow_download_button);
            downBtn.startAnimating();
            dialog_down = DialogView.dialogNoBackContent(
                    view, context);
            dialog_down.show();
            showNoti(0);
            mPresenter.downApp(versionNum, versionAdd);
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "更新需要文件读写权限", REQUEST_WRITE_PERM, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        MLog.i("turan", "onPermissionsGranted:" + requestCode + perms.toString());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        MLog.i("turan", "onPermissionsDenied:" + requestCode + perms.toString());
        // The denial message is chosen by request code; other codes only log.
        if(requestCode==REQUEST_CAMERA_PERM){
            ToastShow.getInstance(getApplicationContext()).toastShow("打开摄像头失败，请允许微屏数乘访问摄像头并稍后重试。", ToastShow.INFO_FLAG);
        }else if(requestCode==REQUEST_WRITE_PERM){
            ToastShow.getInstance(getApplicationContext()).toastShow("系统更新失败，请允许微屏数乘访问存储卡并稍后重试。", ToastShow.INFO_FLAG);
        }
    }

    /**
     *  版本更新程序执行结果
     */
    @Override
    public void hasNewVersion(Boolean have,Boolean is_must_upgrade, String new_version_num, String new_version_add) {
        // Stored before the have check, so the cancel listener, built only once, reads the latest
        // value when clicked.
        mIsMustUpgrade=is_must_upgrade;
        if(have){
            versionNum = new_version_num;
            versionAdd = new_version_add;
            // The dialog and its listeners are built only on the first update found. Later calls
            // reuse it and change only versionNum and versionAdd, so the message keeps the first
            // version number.
            if (versionUpdateDialog == null) {
                versionUpdateDialog = ConfirmDialog.createDialog(context)
                        .setDialogInfo(R.mipmap.update_icon,
                                "检测到新版本V" + new_version_num
                                        + ", 是否立即体验?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        downTask();
                                    }
                                });
                versionUpdateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        // Both branches return true, so every key, back included, is consumed, and
                        // only the dialog's buttons can close it.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        } else {
                            return true;
                        }
                    }
                });
                versionUpdateDialog.setCancleClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                versionUpdateDialog.dismiss();
                                // On a forced upgrade, cancelling ends the whole process rather
                                // than only closing the dialog.
                                if(mIsMustUpgrade){
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                    System.exit(0);
                                    finish();
                                }
                            }
                        });
            }
            versionUpdateDialog.show();
        }else{
            ToastShow.getInstance(getApplicationContext()).toastShow("已是最新版本！", ToastShow.INFO_FLAG);
        }

    }

    @Override
    public void downAppError() {
        // Cancels notification id 10, the same id that showNoti and updateNotifi post under.
        dialog_down.dismiss();
        manager.cancel(10);
        ToastShow.getInstance(getApplicationContext()).toastShow("下载失败！", ToastShow.INFO_FLAG);
    }

    @Override
    public void downAppProgress(int progress,String appPath) {
        updateNotifi(progress, appPath);
        // Any progress of 100 or more counts as done. updateNotifi runs first, so the notification
        // already shows completion with its install intent before the process is ended.
        if(progress>=100){
            dialog_down.dismiss();
            ToastShow.getInstance(getApplicationContext()).toastShow("下载成功！", ToastShow.INFO_FLAG);
            if (manager != null) {
                GeneralUtil.installApp(getApplicationContext(),appPath);
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            finish();
        }
    }

    @Override
    public void showDataError(String errorMessage, int code) {
        super.showDataError(errorMessage,code);
        ToastShow.getInstance(getApplication()).toastShow(errorMessage, ToastShow.INFO_FLAG);
    }

    /**
     * 显示通知栏
     *
     * @param progress
     */
    private void showNoti(int progress) {
        // Posts id 10 with a determinate bar out of 100, for example 0 showing "已下载0%". The
        // auto-cancel flag is set on the built notification, so a tap removes it.
        notifi = new NotificationCompat.Builder(context);
        notifi.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        notifi.setContentTitle("微屏数乘更新");
        notifi.setWhen(System.currentTimeMillis());
        notifi.setSmallIcon(R.mipmap.ic_launcher);
        notifi.setProgress(100, progress,false);
        notifi.setContentText("已下载" + progress + "%");
        notification = notifi.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        manager.notify(10, notification);
    }

    /**
     * 更新通知进度
     *
     * @param progress
     * @param apppath
     */
    private void updateNotifi(int progress, String apppath) {
        // At 100 the bar turns indeterminate and a tap opens the file through ACTION_VIEW with the
        // package-archive MIME type. Request code 200 with FLAG_UPDATE_CURRENT keeps a single
        // PendingIntent. Below 100, a progress of 42 shows "已下载42%".
        if (progress >= 100) {
            notifi.setProgress(100, progress, true);
            notifi.setContentText("下载完成");
            notifi.setContentTitle("微屏数乘更新");
            File file = new File(apppath);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 200, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notifi.setContentIntent(pendingIntent);
        } else {
            notifi.setProgress(100, progress, false);
            notifi.setContentText("已下载" + progress + "%");
        }
        Notification notification = notifi.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        manager.notify(10, notification);
        // downBtn is set only in downTask, so progress updates rely on downTask having run first.
        downBtn.setProgress(progress);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WRITE_PERM) {
            Toast.makeText(MainActivity.this, "ssss", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 监听按键,判断退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Double-back to exit. mExitTime starts at 0, so the first press always shows the
            // toast. A back at t=10000 records the time; one at 11500 is 1500 ms later and
            // finishes; one at 12500 is 2500 ms later and shows the toast again.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastShow.getInstance(getApplicationContext()).toastShow("再按一次退出程序", ToastShow.INFO_FLAG);
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back is always consumed here, so super never handles it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A VersionEvent reruns the version check with the installed version, ending in the update
     * dialog or the up-to-date toast.
     */
    @Subscribe()
    public void versionEvent(VersionEvent event) {
        MLog.i("mus", "evetn: " + event);
        mPresenter.getVersionInfo(GeneralUtil.getVersion(context));
    }
}
