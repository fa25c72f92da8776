/*
 * Extends the base controller by inflating one extra row into its sdk_ijk_controller_root group.
 * It then keeps three pieces of state in step: simple or full mode, the lock, and a quality list
 * with a parallel list of slot numbers. Every mode change and every setQualityData runs
 * updateQualityButton, which shows the quality button only in full mode with a non-empty list. A
 * chosen row sets the button label and passes that row's slot to mPlayer. The four layout methods
 * pair a mode with setting or clearing the window's full-screen flag.
 */
package cn.com.oblenex.venvy.controller;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.oblenex.venvy.adapter.QualityAdapter;
import cn.com.oblenex.venvy.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment player's controls: those of widget.MediaController plus the quality list (full
 * controls only), a lock button when asked for, and the normal or full-screen layout.
 */
public class MediaController extends cn.com.oblenex.venvy.widget.MediaController implements View.OnClickListener, AdapterView.OnItemClickListener {
    private final TextView mQualityButton;
    private final TextView mLockButton;
    private final ListView mQualityList;
    private final QualityAdapter mQualityAdapter = new QualityAdapter();
    /**
     * Per platform, the label of each slot that VideoPlayerFragment.loadQuality plays (null where
     * no label names the slot's list): the sdk_video_quality_*_string name, or the label itself.
     */
    private static final String[][] SLOT_LABELS = {
            {"super_hd", "hd", "sd"},
            {"1080", "super_hd", "hd", "smooth"},
            {"1080", "super_hd", "hd", "smooth", "speed"},
            {null, "super_hd", "hd", "smooth"},
            {"1080", "super_hd", "hd", "sd"},
            {"1080", "super_hd", "hd", "sd"},
            {null, "super_hd", "hd", "sd"},
            {"1080", "super_hd", "hd", "smooth"},
            {"1080P", "720P", "480P", "240P"}};
    /**
     * Parallel to the adapter: entry i is the slot for row i, or -1 when that row's label matches
     * none of the platform's labels.
     */
    private final List<Integer> mQualitySlots = new ArrayList<>();
    private boolean mSimple;
    private boolean mLocked;

    public MediaController(Activity activity, boolean needLock) {
        super(activity);
        ViewGroup controls = (ViewGroup) mRootView.findViewById(ResourceUtils.getViewId(activity, "sdk_ijk_controller_root"));
        View extra = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId(activity, "venvy_controller_quality_sdk"), controls, false);
        controls.addView(extra);
        mQualityButton = (TextView) extra.findViewById(ResourceUtils.getViewId(activity, "sdk_ijk_controller_quality"));
        mLockButton = (TextView) extra.findViewById(ResourceUtils.getViewId(activity, "sdk_ijk_controller_lock"));
        mQualityList = (ListView) extra.findViewById(ResourceUtils.getViewId(activity, "sdk_ijk_controller_quality_list"));
        mQualityList.setAdapter(mQualityAdapter);
        mQualityList.setOnItemClickListener(this);
        mQualityButton.setOnClickListener(this);
        mLockButton.setOnClickListener(this);
        mLockButton.setVisibility(needLock ? View.VISIBLE : View.GONE);
    }

    /**
     * The quality labels, highest first, only for the lists the platform's parse holds; a row asks
     * the player for the slot its label names. The list is taken once.
     */
    public void setQualityData(List<String> qualities, int platform) {
        // Only the first non-empty list is taken and nothing here clears the adapter, so later
        // calls just refresh the button.
        if (mQualityAdapter.getCount() == 0 && !qualities.isEmpty()) {
            mQualityAdapter.addItems(new ArrayList<>(qualities));
            List<String> slots = new ArrayList<>();
            // platform indexes SLOT_LABELS, so it must lie between 0 and 8.
            for (String name : SLOT_LABELS[platform]) {
                int id = name == null ? 0 : ResourceUtils.getStringId(getContext(), "sdk_video_quality_" + name + "_string");
                // A label that has a sdk_video_quality_*_string resource becomes that string; a
                // null name, or a lookup that returns 0, leaves the label itself. For example, if
                // "720P" has no such string, the slot holds "720P".
                slots.add(id == 0 ? name : getContext().getString(id));
            }
            for (String quality : qualities) {
                // indexOf gives the first matching slot, or -1 for none; with platform 0 resolving
                // to [super_hd text, hd text, sd text], a quality equal to the hd text maps to 1.
                mQualitySlots.add(slots.indexOf(quality));
            }
        }
        // Runs on every call, so the button follows the current mode even when the list was taken
        // earlier.
        updateQualityButton();
    }

    public boolean isLocked() {
        return mLocked;
    }

    /**
     * Play, seek and title only.
     */
    public void showSimpleControls() {
        mSimple = true;
        updateQualityButton();
    }

    public void showFullControls() {
        mSimple = false;
        updateQualityButton();
    }

    public void showFullScreenLayout() {
        showSimpleControls();
        setFullScreen(true);
    }

    public void showFullScreenDefaultLayout() {
        showFullControls();
        setFullScreen(true);
    }

    public void showNormalLayout() {
        showSimpleControls();
        setFullScreen(false);
    }

    public void showNormalDefaultLayout() {
        showFullControls();
        setFullScreen(false);
    }

    public void setPortraitHeight(int height) {
        setLayoutHeight(height);
    }

    /**
     * Height over the video; 0 (not measured yet) leaves it as it is.
     */
    public void setLayoutHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // getLayoutParams is null before the view has parameters, and any height of 0 or less is
        // ignored; in both cases nothing changes.
        if (lp != null && height > 0) {
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    private void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void updateQualityButton() {
        boolean shown = !mSimple && mQualityAdapter.getCount() > 0;
        mQualityButton.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (!shown) {
            // Hiding the button also closes an open list, so the list cannot stay visible in
            // simple mode.
            mQualityList.setVisibility(View.GONE);
        }
    }

    /**
     * The quality button opens or closes the list; the lock button locks or unlocks the controls.
     */
    @Override
    public void onClick(View v) {
        // Only the quality and lock buttons have this listener, so any other view is the lock
        // button.
        if (v == mQualityButton) {
            mQualityList.setVisibility(mQualityList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            mLocked = !mLocked;
            // Uses the resource-id overload of setText; while locked the button shows the unlock
            // text, and otherwise the lock text.
            mLockButton.setText(ResourceUtils.getStringId(getContext(), mLocked ? "sdk_video_unlock_text" : "sdk_video_lock_text"));
            mQualityButton.setEnabled(!mLocked);
            // Disables this controller view along with the quality button.
            setEnabled(!mLocked);
        }
        show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mQualityList.setVisibility(View.GONE);
        mQualityButton.setText(mQualityAdapter.getItem(position));
        // mPlayer belongs to the base class and is null until a player is attached; in that case
        // the choice only changes the label.
        if (mPlayer != null) {
            // The slot may be -1 when the label matched nothing in setQualityData.
            mPlayer.setVideoQuality(mQualitySlots.get(position));
        }
        show();
    }
}
