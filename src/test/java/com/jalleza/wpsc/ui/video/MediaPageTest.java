/*
 * Tests the media page by building VideoListActivity from a WPBean parsed from JSON, with its
 * cover pointing at the local WpscServer. Tests select tabs and poll until the shown tab's
 * RecyclerView holds the expected rows. Rows are scrolled into view and clicked, and the screens
 * they start are taken from the application's started-activity queue and built from those intents.
 * Share checks install a package through the shadow package manager before tapping the share
 * dialog. Some tests edit server data before the page opens, or point the app at a dead address to
 * force a failed load.
 */
package com.jalleza.wpsc.ui.video;

import static com.jalleza.wpsc.TestLooper.toast;
import static com.jalleza.wpsc.TestLooper.waitFor;
import static com.jalleza.wpsc.TestLooper.waitForView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalleza.wpsc.FreshApp;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.bean.MediaVideoBean;
import com.jalleza.wpsc.bean.WPBean;
import com.jalleza.wpsc.server.WpscServer;
import com.jalleza.wpsc.ui.video.activity.NewWebDetailActivity;
import com.jalleza.wpsc.ui.video.activity.PhotoDetialActivity;
import com.jalleza.wpsc.ui.video.activity.RatingDialog;
import com.jalleza.wpsc.ui.video.activity.VideoJjActivity;
import com.jalleza.wpsc.ui.video.activity.VideoListActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A 微屏 media page against the stand-in server: VideoListActivity's header and its video, news
 * and photo tabs, the article and photo screens they open, and the rating dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPageTest extends FreshApp {
    /**
     * The base address returned by start, used to build image URLs the server serves.
     */
    private String app;
    private VideoListActivity page;

    @Before
    public void server() {
        app = WpscServer.start();
    }

    private void open(String roleId) {
        // PlayTime 185 is seconds: 3 × 60 + 5, shown as 03:05 in the header.
        WPBean bean = new Gson().fromJson("{\"RoleId\":\"" + roleId + "\",\"WeiPingName\":\"朝阳食安微屏\",\"Name\":\"朝阳区食品安全宣传\","
                + "\"Type\":\"宣传\",\"Brief\":\"宣传片与检测科普\",\"PlayTime\":185,\"CoverImg\":\"" + app + "/img/wp1_640x360.png\"}", WPBean.class);
        page = Robolectric.buildActivity(VideoListActivity.class, new Intent().putExtra("wpBean", bean)).setup().get();
    }

    /** The list of the shown tab, once it holds n rows. */
    private RecyclerView tab(int index, int n) {
        ((TabLayout) page.findViewById(R.id.view_list_tablayout)).getTabAt(index).select();
        // Every list carries one footer row, so the item count minus one is the number of data
        // rows.
        waitFor(() -> list() != null && list().getAdapter().getItemCount() - 1 == n);
        return list();
    }

    private RecyclerView list() {
        View shown = shown();
        return shown == null ? null : (RecyclerView) shown.findViewById(R.id.my_recycler);
    }

    /** The view of the shown tab. */
    private View shown() {
        // The shown tab is the fragment whose user-visible hint is set and whose view exists.
        // Other tabs' fragments may also be present.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f != null && f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // A view holder exists only for a row that has been laid out, so the list scrolls there
        // and waits.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private <T extends Activity> T next(Class<T> type) {
        // Takes the next start from the application's shadow, checks its class and builds that
        // activity from the intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void install(String pkg) {
        // A bare PackageInfo with only the package name is enough for the share dialog to find the
        // target installed.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void pageShowsHeaderAndThreeTabs() {
        open("R1001");
        assertEquals("朝阳区食品安全宣传", text(page.getWindow().getDecorView(), R.id.media_name));
        assertEquals("类型：宣传  时长：03:05", text(page.getWindow().getDecorView(), R.id.media_type));
        TabLayout tabs = (TabLayout) page.findViewById(R.id.view_list_tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("微屏新闻", tabs.getTabAt(1).getText().toString());
        RecyclerView videos = tab(0, 3);
        assertEquals("蔬菜农残快检演示", text(row(videos, 0), R.id.media_item_video_title));
        assertEquals("2017-06-10", text(row(videos, 0), R.id.media_item_video_data));
    }

    @Test
    public void eachListPagesToItsEndAndVideosOpenOnlyOnline() {
        // Twelve copies with new ids of each seed item make every list longer than one ten-row
        // page.
        for (int i = 0; i < 12; i++) {
            for (int seed : new int[]{0, 4, 7}) { // the seed's first video, photo and news item
                JsonObject v = WpscServer.media().get(seed).getAsJsonObject().deepCopy();
                v.addProperty("Id", "X" + seed + "_" + i);
                WpscServer.media().add(v);
            }
        }
        open("R1001");
        RecyclerView videos = null;
        for (int t = 2; t >= 0; t--) { // photos, news, then videos, which stay shown
            // News starts with 2 items and videos and photos with 3, so adding twelve copies gives
            // 14 or 15.
            int total = t == 1 ? 14 : 15;
            // videos ends holding the last list visited, tab 0, which stays selected for the
            // clicks below.
            RecyclerView list = videos = tab(t, 10);
            list.scrollBy(0, 10000); // a full page leaves the footer Normal, so the end loads page 2
            waitFor(() -> list.getAdapter().getItemCount() - 1 == total);
            // Row total is the footer, which shows its end view once the last page is in.
            assertEquals(View.VISIBLE, row(list, total).findViewById(R.id.cundong_footer_end).getVisibility());
        }

        ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the click shows the offline toast and starts nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        row(videos, 0).performClick();
        assertEquals("您的网络情况不太稳定，请过会儿再试。", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        shadowOf(cm).setActiveNetworkInfo(online);
        row(videos, 0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoJjActivity.class.getName(), intent.getComponent().getClassName());
        // The first video row is still the original item with Id V1, not a copy.
        assertEquals("V1", ((MediaVideoBean) intent.getSerializableExtra("video")).getId());
    }

    @Test
    public void newsRowOpensTheArticleWhichShares() {
        open("R1001");
        RecyclerView news = tab(1, 2);
        assertEquals("朝阳区启动食品安全周", text(row(news, 0), R.id.media_item_news_title));
        row(news, 0).performClick();
        NewWebDetailActivity article = next(NewWebDetailActivity.class);
        // The content view is a container, and the WebView sits in it as its first child.
        ViewGroup web = waitForView(article, R.id.wv_tech_content);
        waitFor(() -> shadowOf((android.webkit.WebView) web.getChildAt(0)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((android.webkit.WebView) web.getChildAt(0)).getLastLoadDataWithBaseURL().data.contains("本周将在全区开展快检服务。"));
        assertEquals("2017-06-18", text(article.getWindow().getDecorView(), R.id.news_data));
        assertEquals("朝阳食安微屏", text(article.getWindow().getDecorView(), R.id.toolbar_title_tv));

        // With this package installed, the share dialog's target sends to it.
        install("com.tencent.mm");
        article.findViewById(R.id.toolbar_right_img).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.share_wx).performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("朝阳食安微屏", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // Sharing dismisses the dialog.
        assertFalse(share.isShowing());
    }

    @Test
    public void photoOpensFullScreenSwipesAndSharesTheShownOne() {
        open("R1001");
        RecyclerView pics = tab(2, 3);
        // Tapping the second photo opens the pager at index 1, shown as 2/3.
        row(pics, 1).findViewById(R.id.iv_girl).performClick();
        PhotoDetialActivity photos = next(PhotoDetialActivity.class);
        assertEquals("2/3", text(photos.getWindow().getDecorView(), R.id.page_index_tv));
        assertEquals("朝阳食安微屏", text(photos.getWindow().getDecorView(), R.id.toolbar_title_tv));
        ViewPager pager = (ViewPager) photos.findViewById(R.id.pic_pager);
        assertEquals(1, pager.getCurrentItem());
        // Changing the page updates the index text, and the share below uses the shown photo, P3.
        pager.setCurrentItem(2);
        assertEquals("3/3", text(photos.getWindow().getDecorView(), R.id.page_index_tv));

        install("com.tencent.mobileqq");
        photos.findViewById(R.id.toolbar_right_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_qq).performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("/H5/Share?id=P3"));
        assertEquals(app + "/img/p3_600x600.png", sent.getStringExtra("imageUrl"));
    }

    @Test
    public void starRatesTheWeiPing() {
        open("R1001");
        page.findViewById(R.id.my_xing).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RatingDialog && dialog.isShowing());
        dialog.findViewById(R.id.rating_submit).performClick();
        // Submitting without a rating shows a prompt and keeps the dialog open.
        assertEquals("请先选择星级", toast());
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(4);
        dialog.findViewById(R.id.rating_submit).performClick();
        assertEquals("感谢您的4星评分", toast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pageOpenedWithoutItsEntryShowsEachTabEmpty() {
        // Built without the wpBean extra, yet each tab must still settle on its own empty text.
        page = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        String[] empty = {"暂无视频", "暂无新闻", "暂无相册"};
        for (int t = 0; t < 3; t++) {
            ((TabLayout) page.findViewById(R.id.view_list_tablayout)).getTabAt(t).select();
            // Copied into an effectively final local so the lambda can use it.
            String expected = empty[t];
            waitFor(() -> shown() != null && shown().findViewById(R.id.base_state_tv) != null
                    && text(shown(), R.id.base_state_tv).equals(expected));
        }
    }

    @Test
    public void noDataShowsTheEmptyViewAndAFailedLoadRetries() {
        // R1003 has no media on the server, so the first tab shows the empty text.
        open("R1003");
        View root = page.getWindow().getDecorView();
        waitFor(() -> root.findViewById(R.id.base_state_tv) != null && text(root, R.id.base_state_tv).equals("暂无视频"));

        // Port 1 on localhost gives the page a closed address, so its loads fail. The retry after
        // WpscServer.start succeeds, so starting the server again restores a working address.
        System.setProperty("wpsc.server", "http://127.0.0.1:1");
        open("R1001");
        View failed = page.getWindow().getDecorView();
        waitFor(() -> failed.findViewById(R.id.base_state_tv) != null && text(failed, R.id.base_state_tv).equals("加载失败"));
        WpscServer.start();
        // Retry reloads the same page, and the first tab then holds the three videos.
        failed.findViewById(R.id.base_state_retry).performClick();
        assertEquals("蔬菜农残快检演示", text(row(tab(0, 3), 0), R.id.media_item_video_title));
    }
}
