package cn.com.oblenex.venvy.example;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.com.oblenex.venvy.controller.VideoPlayerFragment;
import cn.com.oblenex.venvy.param.BackHandledInterface;
import cn.com.oblenex.venvy.player.BaseVideoFragment;

/**
 * Example host of the SDK's player screen: it shows VideoPlayerFragment for the intent it was
 * started with (the video's URI as data, and the fragment's extras such as "sdk_platform",
 * "videotitle", "fromStart") and hands it the back presses. Its manifest entry carries the app_key
 * and app_bundleId meta-data the fragment reads.
 */
public class VideoPlayerHostActivity extends FragmentActivity implements BackHandledInterface {
    private final VideoPlayerFragment mFragment = new VideoPlayerFragment();
    private BaseVideoFragment mSelectedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, mFragment).commitNow();
    }

    /**
     * The video is handed over once the fragment has its views and has bound the service.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mFragment.setResourceVideo(getIntent());
    }

    @Override
    public void setSelectedFragment(BaseVideoFragment selectedFragment) {
        mSelectedFragment = selectedFragment;
    }

    /**
     * The player answers true when the screen may close; in landscape it turns to portrait first.
     */
    @Override
    public void onBackPressed() {
        if (!(mSelectedFragment instanceof VideoPlayerFragment) || ((VideoPlayerFragment) mSelectedFragment).onBackPressed()) {
            super.onBackPressed();
        }
    }
}
