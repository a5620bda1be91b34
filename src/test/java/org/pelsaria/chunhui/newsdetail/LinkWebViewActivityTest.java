/*
 * Opens LinkWebViewActivity through Robolectric with a bundle of extras and checks how it loads
 * the link, draws its toolbar, handles load errors, intercepts links in the page, shares and goes
 * back. The page is the platform WebView behind the SDK wrapper the activity puts first in
 * flWebView. Its ShadowWebView hands back the clients the activity installed, so the tests call
 * onProgressChanged, onReceivedError, onPageFinished and shouldOverrideUrlLoading directly, in the
 * order a browser would. Each call to open builds a fresh activity and rebinds page and
 * shadowPage, so earlier references go stale.
 */
package org.pelsaria.chunhui.newsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelsaria.chunhui.R;
import org.pelsaria.chunhui.TestSupport;
import org.pelsaria.chunhui.common.CommonParams;
import org.pelsaria.chunhui.common.WebViewUtils;
import org.pelsaria.chunhui.core.cache.CacheManager;
import org.pelsaria.chunhui.memberCenter.ui.NewLoginActivity;
import org.pelsaria.chunhui.stats.EventTracker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class LinkWebViewActivityTest {

    /**
     * The tests' pages are on this host; a page on another host is shown not to get the user's
     * details.
     */
    private static final String URL = "https://h5.newsplatform.example/page?id=1";

    private Application app;
    private LinkWebViewActivity activity;
    private WebView page;
    private ShadowWebView shadowPage;

    @Before
    public void setUp() {
        TestSupport.clearSingletons();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * customToolbar picks the custom top bar (toorbar_back_lay) over the default content layout,
     * and themeToolbar picks the theme colour over white; the share flag and fileId 5 are the same
     * for every test.
     */
    private void open(String url, String title, boolean customToolbar, boolean themeToolbar) {
        Bundle extras = new Bundle();
        extras.putString("url", url);
        extras.putString("title", title);
        extras.putBoolean("isShowShare", true);
        extras.putInt("fileId", 5);
        extras.putBoolean("isCustomTopToolbar", customToolbar);
        extras.putBoolean("topToolbarUseThemeColor", themeToolbar);
        activity = Robolectric.buildActivity(LinkWebViewActivity.class, new Intent(app, LinkWebViewActivity.class).putExtras(extras)).setup().get();
        // The first child of flWebView is the SDK WebView, and getView unwraps the platform view
        // whose shadow records loads and clients.
        page = (WebView) ((com.tencent.smtt.sdk.WebView) activity.flWebView.getChildAt(0)).getView();
        shadowPage = shadowOf(page);
    }

    /**
     * Returns whether the activity's client took over the link, as the browser asks before it
     * navigates.
     */
    private boolean follow(String link) {
        return shadowPage.getWebViewClient().shouldOverrideUrlLoading(page, link);
    }

    @Test
    public void opensTheLinkWithHeadersAndProgress() {
        open(URL, "标题", false, false);
        assertEquals(URL, shadowPage.getLastLoadedUrl());
        // The link is loaded with the same extra headers that WebViewUtils.getHeaders(null)
        // builds.
        assertEquals(WebViewUtils.getHeaders(null), shadowPage.getLastAdditionalHttpHeaders());
        assertEquals(View.GONE, activity.toorbar_back_lay.getVisibility());
        assertEquals(View.VISIBLE, activity.layout_content.getVisibility());

        // Progress 40 keeps the bar visible; 100 hides it.
        shadowPage.getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(View.VISIBLE, activity.contentInitProgressbar.getVisibility());
        shadowPage.getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, activity.contentInitProgressbar.getVisibility());
    }

    @Test
    public void customToolbarWithAndWithoutThemeColour() {
        open(URL, "标题", true, true);
        int theme = app.getResources().getColor(R.color.theme_color);
        assertEquals(View.VISIBLE, activity.toorbar_back_lay.getVisibility());
        assertEquals(View.GONE, activity.layout_content.getVisibility());
        assertEquals("标题", activity.tv_home_title.getText().toString());
        // With the theme colour the title is white and the light-status-bar flag is cleared; the
        // white toolbar that follows gets a black title and the flag set.
        assertEquals(theme, ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(Color.WHITE, activity.tv_home_title.getCurrentTextColor());
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        open(URL, "标题", true, false);
        assertEquals(Color.WHITE, ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(Color.BLACK, activity.tv_home_title.getCurrentTextColor());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    @Test
    public void voteTopicGetsDeviceAndUid() {
        open("https://h5.newsplatform.example/voteTopicDetail?id=3", "投票", false, false);
        String deviceID = CommonParams.getDeviceParams().get("deviceID");
        // The device id and uid are appended with "&" because the URL already has a query, and uid
        // is 0 when no login is cached.
        assertEquals("https://h5.newsplatform.example/voteTopicDetail?id=3&xky_deviceid=" + deviceID + "&uid=0", shadowPage.getLastLoadedUrl());
    }

    @Test
    public void loadErrorShowsErrorLayoutUntilReloaded() {
        open(URL, "标题", false, false);
        // Error -2 stays shown even after onPageFinished, with the web view hidden behind the
        // error layout.
        shadowPage.getWebViewClient().onReceivedError(page, -2, "host", URL);
        shadowPage.getWebViewClient().onPageFinished(page, URL);
        assertEquals(View.VISIBLE, activity.layoutError.getVisibility());
        assertEquals(View.GONE, activity.flWebView.getVisibility());

        // Loading about:blank first means the next assert can only pass if the click reloads URL
        // itself.
        page.loadUrl("about:blank");
        activity.layoutError.performClick();
        assertEquals(URL, shadowPage.getLastLoadedUrl());
        shadowPage.getWebViewClient().onPageFinished(page, URL);
        // A finished reload with no new error hides the error layout and shows the page again.
        assertEquals(View.GONE, activity.layoutError.getVisibility());
        assertEquals(View.VISIBLE, activity.flWebView.getVisibility());

        // Other errors show the layout only until the page finishes.
        shadowPage.getWebViewClient().onReceivedError(page, -1, "other", URL);
        assertEquals(View.VISIBLE, activity.layoutError.getVisibility());
        shadowPage.getWebViewClient().onPageFinished(page, URL);
        assertEquals(View.GONE, activity.layoutError.getVisibility());
    }

    @Test
    public void linksInThePage() {
        open(URL, "标题", false, false);
        // An ordinary link is loaded in the same view and reported as handled.
        assertTrue(follow("https://h5.newsplatform.example/next"));
        assertEquals("https://h5.newsplatform.example/next", shadowPage.getLastLoadedUrl());

        // A path ending in .PDF, matched whatever its case and despite the query string, is handed
        // to an ACTION_VIEW intent with the full URL.
        follow("https://h5.newsplatform.example/files/report.PDF?v=2");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://h5.newsplatform.example/files/report.PDF?v=2", view.getDataString());

        assertTrue(follow("app://checkUserLogin"));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isdetail", false));

        CacheManager.getInstance(app).put("login", "{\"uid\":42,\"mobile\":\"13800000000\"}");
        // The scheme matches whatever its case; with a login cached, the page gets postUserInfo
        // with the login JSON through a javascript: URL, and the idle is needed because that load
        // is posted.
        follow("app://checkuserlogin");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowPage.getLastLoadedUrl().startsWith("javascript: postUserInfo('{"));
        assertTrue(shadowPage.getLastLoadedUrl().contains("\"uid\":42"));

        // Another site's page is not given the user's details.
        page.loadUrl("https://www.example/page");
        follow("app://checkuserlogin");
        shadowOf(Looper.getMainLooper()).idle();
        // The last load is still the other site's page, so no javascript call was made for it.
        assertEquals("https://www.example/page", shadowPage.getLastLoadedUrl());

        follow("goappreciate://order=1&money=2");
        // A goappreciate link answers the page with appreciateResult('unpaid').
        assertEquals("javascript: appreciateResult('unpaid')", shadowPage.getLastLoadedUrl());
    }

    @Test
    public void shareShowsTheDialogAndRecordsTheShare() {
        open(URL, "标题", false, false);
        // The share click shows the dialog and appends one event to the tracker, checked as its
        // last entry.
        activity.imgShare.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> events = EventTracker.getInstance(app).getEvents();
        assertEquals(",,0,3", events.get(events.size() - 1));

        // The positive button starts a chooser whose EXTRA_INTENT carries the title and the URL on
        // separate lines.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("标题\n" + URL, send.getStringExtra(Intent.EXTRA_TEXT));

        // With no title, the share click shows no new dialog and records no event.
        open(URL, null, false, false);
        int recorded = events.size();
        activity.imgShare.performClick();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(recorded, events.size());
    }

    @Test
    public void backGoesBackInThePageElseCloses() {
        open(URL, "标题", false, false);
        // Both the back image and the back key call goBack while the page can go back, giving 2
        // invocations, and the activity stays open.
        shadowPage.setCanGoBack(true);
        activity.imgBack.performClick();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(2, shadowPage.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadowPage.setCanGoBack(false);
        // When the page cannot go back, the back key finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        open(URL, "标题", false, false);
        // The close image finishes the activity without starting another.
        activity.imgClose.performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
