/*
 * Drives TvCastRvGonggeListAdapter inside a real RecyclerView under Robolectric. Each test builds
 * ColumnsBean groups with the column, group and poster helpers and binds them through show(). It
 * then either fetches the bound holder for a row by position and checks its views, or taps a grid
 * cell with tap() and reads the Intent the activity was asked to start. The casts show which
 * holder a row gets: groups styled 电视 or 广播 get ViewLiveHolder, and groups styled 新闻 get the plain
 * ViewHolder. A wrong holder type fails with ClassCastException.
 */
package org.pelsaria.chunhui.tvcast.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelsaria.chunhui.R;
import org.pelsaria.chunhui.ReaderApplication;
import org.pelsaria.chunhui.TestSupport;
import org.pelsaria.chunhui.bean.Column;
import org.pelsaria.chunhui.common.reminder.ProgressNotifier;
import org.pelsaria.chunhui.core.cache.CacheManager;
import org.pelsaria.chunhui.home.ui.NewsListActivity;
import org.pelsaria.chunhui.newsdetail.LinkWebViewActivity;
import org.pelsaria.chunhui.subscribe.ui.SubListActivityK;
import org.pelsaria.chunhui.activity.BaoLiaoActivity;
import org.pelsaria.chunhui.videoPlayer.ui.VideoListFragmentActivity;
import org.pelsaria.chunhui.welcome.beans.ColumnClassifyResponse.ColumnBean;
import org.pelsaria.chunhui.welcome.beans.ColumnClassifyResponse.ColumnsBean;
import org.pelsaria.chunhui.welcome.beans.ColumnClassifyResponse.NowSvgInfoBean;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TvCastRvGonggeListAdapterTest {

    private ReaderApplication app;
    private Activity activity;
    private RecyclerView list;
    private TvCastRvGonggeListAdapter adapter;

    @Before
    public void setUp() {
        // Other tests here change shared state: the app's WiFi and grey flags, the cached login
        // and the upload notification. Resetting singletons first keeps one test's changes out of
        // the next.
        TestSupport.clearSingletons();
        app = ReaderApplication.getInstace();
        activity = Robolectric.setupActivity(Activity.class);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The host is 20000 pixels tall so every row fits and gets laid out.
        // findViewHolderForAdapterPosition returns null for rows RecyclerView has not laid out,
        // and row() would then hand the casts a null.
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20000));
    }

    /**
     * Only id, name and style are set; link, subscription and video fields keep their defaults
     * unless a test sets them.
     */
    private static ColumnBean column(int id, String name, String style) {
        ColumnBean column = new ColumnBean();
        column.columnID = id;
        column.columnName = name;
        column.columnStyle = style;
        return column;
    }

    /**
     * The varargs are copied into a mutable ArrayList, so passing no columns gives an empty list
     * rather than null; rowsShowTheirColumns sets null by hand when it needs that case.
     */
    private static ColumnsBean group(int id, String name, String style, ColumnBean... columns) {
        ColumnsBean group = new ColumnsBean();
        group.columnID = id;
        group.columnName = name;
        group.columnStyle = style;
        group.columns = new ArrayList<>(Arrays.asList(columns));
        return group;
    }

    /**
     * The poster path points at no real file. Only startTime varies: a parseable start such as
     * 08:00 with the fixed end gives the label 08:00~09:30, while a start like "soon" makes the
     * row hide its time layout.
     */
    private static ColumnsBean poster(int id, String start) {
        ColumnsBean group = group(id, "广播" + id, "广播");
        group.homePoster = "file:///none/poster.jpg";
        group.nowSvgInfo = new NowSvgInfoBean();
        group.nowSvgInfo.title = "早新闻";
        group.nowSvgInfo.startTime = start;
        group.nowSvgInfo.endTime = "2026-12-16 09:30:00";
        return group;
    }

    /**
     * The group list is copied into a mutable list so the adapter's clearData and addData can
     * change it.
     */
    private void show(ColumnsBean... groups) {
        adapter = new TvCastRvGonggeListAdapter(activity, new ArrayList<>(Arrays.asList(groups)), Color.RED);
        list.setAdapter(adapter);
        // Setting the adapter only schedules layout; idling the main looper runs it, so holders
        // exist before row() is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView.ViewHolder row(int position) {
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * The child view, its position and its position again as id go to the grid's item-click
     * listener. getNextStartedActivity removes the Intent it returns, so each tap sees only what
     * it started, and gets null if it started nothing.
     */
    private Intent tap(GridView grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The Column read here exposes columnId, not the beans' columnID; tests compare that field.
     */
    private static Column columnOf(Intent intent) {
        return (Column) intent.getSerializableExtra("column");
    }

    @Test
    public void rowsShowTheirColumns() {
        ColumnsBean missing = group(5, "专题", "新闻");
        missing.columns = null;
        // Seven sub-columns, the first styled 电视 inside a 新闻 group. The plain row still shows all
        // seven, so it keeps every style.
        ColumnBean[] many = new ColumnBean[7];
        for (int i = 0; i < many.length; i++) {
            many[i] = column(20 + i, "栏目" + i, i == 0 ? "电视" : "新闻");
        }
        show(group(1, "电视", "电视", column(11, "一套", "电视"), column(12, "要闻", "新闻"), column(13, "广播一", "广播")),
                poster(2, "2026-12-16 08:00:00"), poster(3, "soon"), group(4, "服务", "新闻", many), missing);

        TvCastRvGonggeListAdapter.ViewLiveHolder tv = (TvCastRvGonggeListAdapter.ViewLiveHolder) row(0);
        // Three sub-columns give two grid items, with 广播一 second. The column styled 新闻 is left out
        // of a TV row's grid.
        assertEquals(2, tv.liveGrid.getAdapter().getCount());
        assertEquals("广播一", ((ColumnBean) tv.liveGrid.getAdapter().getItem(1)).columnName);
        // A TV row hides the poster frame and shows its line view.
        assertEquals(View.GONE, tv.ratioFramelayout.getVisibility());
        assertEquals(View.VISIBLE, tv.lineView.getVisibility());

        TvCastRvGonggeListAdapter.ViewLiveHolder live = (TvCastRvGonggeListAdapter.ViewLiveHolder) row(1);
        assertEquals(View.VISIBLE, live.ratioFramelayout.getVisibility());
        assertEquals(View.GONE, live.liveGrid.getVisibility());
        assertEquals("广播2", live.liveName.getText().toString());
        assertEquals("早新闻", live.liveState.getText().toString());
        // The label is the HH:mm of start and end joined by "~".
        assertEquals("08:00~09:30", live.liveTime.getText().toString());
        assertEquals(View.VISIBLE, live.live_time_layout.getVisibility());
        // With app.isWiFi left unset, the poster image still gets a drawable but no Glide request
        // in its tag; posterLoadsOnWiFiInGrey shows the other case.
        assertNotNull(live.liveImg.getDrawable());
        assertNull(live.liveImg.getTag());

        // Row 2's start time "soon" can't be read as a time, so its time layout is hidden.
        assertEquals(View.GONE, ((TvCastRvGonggeListAdapter.ViewLiveHolder) row(2)).live_time_layout.getVisibility());

        TvCastRvGonggeListAdapter.ViewHolder other = (TvCastRvGonggeListAdapter.ViewHolder) row(3);
        assertEquals(7, other.liveGrid.getAdapter().getCount());
        assertEquals(View.VISIBLE, other.dividerLine.getVisibility());
        // The grid is as tall as its three rows: every item is laid out.
        assertEquals(7, other.liveGrid.getChildCount());
        // A GridView creates children only for items it lays out, so seven children and the last
        // one's bottom inside the grid show the grid was measured tall enough for all its rows.
        assertTrue(other.liveGrid.getChildAt(6).getBottom() <= other.liveGrid.getHeight());

        // A row whose sub-column list is missing shows its name and hides its grid area.
        TvCastRvGonggeListAdapter.ViewHolder empty = (TvCastRvGonggeListAdapter.ViewHolder) row(4);
        assertEquals("专题", empty.tv_two_column_name.getText().toString());
        assertEquals(View.GONE, empty.videoLayout.getVisibility());
        // The divider goes with the grid area, unlike row 3, whose divider shows.
        assertEquals(View.GONE, empty.dividerLine.getVisibility());
    }

    @Test
    public void aRowWithoutProgramShowsNoneOfTheLastOne() {
        ColumnsBean radio = poster(2, "2026-12-16 08:00:00");
        show(radio);
        TvCastRvGonggeListAdapter.ViewLiveHolder live = (TvCastRvGonggeListAdapter.ViewLiveHolder) row(0);
        // The program is cleared after the first bind and the same holder is bound again, so this
        // checks that a rebind hides the state and time views the earlier program had shown.
        radio.nowSvgInfo = null;
        adapter.onBindViewHolder(live, 0);
        assertEquals(View.GONE, live.live_state_layout.getVisibility());
        assertEquals(View.GONE, live.live_time_layout.getVisibility());
    }

    @Test
    public void posterLoadsOnWiFiInGrey() {
        // Both flags are set before show() so the first bind already sees them.
        app.isWiFi = true;
        app.themeGray = 1;
        show(poster(2, "2026-12-16 08:00:00"));
        TvCastRvGonggeListAdapter.ViewLiveHolder live = (TvCastRvGonggeListAdapter.ViewLiveHolder) row(0);
        // Glide keeps its request in the target view's tag, so a Request there means the poster
        // URL went to Glide.
        assertTrue(live.liveImg.getTag() instanceof com.bumptech.glide.request.Request);
        // The grey theme puts a colour filter on the poster image.
        assertNotNull(live.liveImg.getColorFilter());
        // Here the only row is a poster row, and its line view is hidden.
        assertEquals(View.GONE, live.lineView.getVisibility());
    }

    @Test
    public void tapsInAnOtherRow() {
        // Two 外链 columns: one URL contains "duiba" and one does not, and the tests check them
        // differently.
        ColumnBean duiba = column(31, "商城", "外链");
        duiba.linkUrl = "https://mall.example/duiba?a=1";
        ColumnBean link = column(32, "链接", "外链");
        link.linkUrl = "https://www.example/page";
        ColumnBean subscribe = column(33, "订阅", "订阅");
        subscribe.colSubRelID = "77";
        ColumnBean video = column(35, "视频", "视频");
        ColumnBean videoList = column(36, "视频列表", "视频");
        videoList.videoType = 2;
        show(group(3, "服务", "新闻", duiba, link, subscribe, column(34, "报料", "报料"), video, videoList, column(37, "其他", "其他")));
        GridView grid = ((TvCastRvGonggeListAdapter.ViewHolder) row(0)).liveGrid;

        // Before any login is cached, the duiba URL goes to LinkWebViewActivity unchanged.
        Intent credit = tap(grid, 0);
        assertEquals(LinkWebViewActivity.class.getName(), credit.getComponent().getClassName());
        assertEquals("https://mall.example/duiba?a=1", credit.getStringExtra("url"));
        // With a cached login whose uid is 42, the same tap appends "&uid=42" to a URL that
        // already has a query.
        CacheManager.getInstance(app).put("login", "{\"uid\":42}");
        assertEquals("https://mall.example/duiba?a=1&uid=42", tap(grid, 0).getStringExtra("url"));
        // The link without "duiba" is checked only for the screen and the columnName extra.
        Intent web = tap(grid, 1);
        assertEquals(LinkWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("链接", web.getStringExtra("columnName"));

        // colSubRelID is the string "77", and the Column handed to SubListActivityK carries it as
        // the number 77.
        Intent sub = tap(grid, 2);
        assertEquals(SubListActivityK.class.getName(), sub.getComponent().getClassName());
        assertEquals(77, columnOf(sub).columnId);

        assertEquals(BaoLiaoActivity.class.getName(), tap(grid, 3).getComponent().getClassName());
        ProgressNotifier uploads = ProgressNotifier.getInstance();
        // Shows an upload notification under the notifier's own id; while it exists, the 报料 tap
        // below starts nothing and shows the waiting toast instead.
        uploads.showNotification(uploads.getNotificationId(), "报料", "上传中");
        assertNull(tap(grid, 3));
        assertEquals(app.getString(R.string.baoliao_uploading_waiting), ShadowToast.getTextOfLatestToast());

        // A 视频 column with the default videoType opens VideoListFragmentActivity; with videoType 2
        // it opens NewsListActivity instead.
        Intent videos = tap(grid, 4);
        assertEquals(VideoListFragmentActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(35, columnOf(videos).columnId);
        Intent jump = tap(grid, 5);
        assertEquals(NewsListActivity.class.getName(), jump.getComponent().getClassName());
        assertEquals(36, columnOf(jump).columnId);
        // A style with no special case still starts a screen carrying its Column, id 37.
        assertEquals(37, columnOf(tap(grid, 6)).columnId);
    }

    @Test
    public void tapsInATvRow() {
        show(group(1, "电视", "电视", column(11, "一套", "电视"), column(12, "要闻", "新闻"), column(13, "广播一", "广播")),
                poster(2, "2026-12-16 08:00:00"));
        // Grid item 1 is 广播一 (id 13), since the 新闻 column is filtered out of the TV row.
        Intent open = tap(((TvCastRvGonggeListAdapter.ViewLiveHolder) row(0)).liveGrid, 1);
        assertEquals(NewsListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(13, columnOf(open).columnId);
        // Opening a column from a TV row's grid marks the NewsListActivity start as live.
        assertTrue(open.getBooleanExtra("isLive", false));

        View posterImage = ((TvCastRvGonggeListAdapter.ViewLiveHolder) row(1)).liveImg;
        // Two clicks in a row start only one screen. The first pop gives the poster group's id 2,
        // and the second finds nothing.
        posterImage.performClick();
        posterImage.performClick();
        assertEquals(2, columnOf(shadowOf(activity).getNextStartedActivity()).columnId);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void clearAndAddData() {
        show(poster(2, "2026-12-16 08:00:00"));
        // clearData empties the adapter at once; the count is read straight away, without idling
        // the looper.
        adapter.clearData();
        assertEquals(0, adapter.getItemCount());
        List<ColumnsBean> more = Arrays.asList(poster(5, "2026-12-16 08:00:00"), poster(6, "2026-12-16 08:00:00"));
        adapter.addData(more);
        // addData's new rows are laid out only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the two added rows are children, so the cleared row is gone.
        assertEquals(2, list.getChildCount());
        assertEquals("广播6", ((TvCastRvGonggeListAdapter.ViewLiveHolder) row(1)).liveName.getText().toString());
    }
}
