/*
 * Opens NewsAgentDetailActivity with or without a "json" extra and checks that the title, the
 * loaded URL and the share text all come from that JSON. With no JSON the title is empty and
 * sharing starts nothing.
 */
package org.pelsaria.chunhui.newsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelsaria.chunhui.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsAgentDetailActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A null json leaves the extra out entirely instead of passing an empty string.
     */
    private NewsAgentDetailActivity open(String json) {
        Intent intent = new Intent(app, NewsAgentDetailActivity.class);
        if (json != null) {
            intent.putExtra("json", json);
        }
        return Robolectric.buildActivity(NewsAgentDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheNewsAndSharesIt() {
        NewsAgentDetailActivity activity = open("{\"title\":\"新闻\",\"itemid\":\"9\",\"shareimg\":\"http://img.example/9.jpg\",\"url\":\"http://news.example/9\"}");
        assertEquals("新闻", ((TextView) activity.findViewById(R.id.tv_home_title)).getText().toString());
        // The page is the last child of the parent of the toolbar's bottom line, unwrapped from
        // the SDK WebView to the platform view whose shadow records loads.
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.view_toolbar_bottom_line).getParent();
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) content.getChildAt(content.getChildCount() - 1)).getView();
        assertEquals("http://news.example/9", shadowOf(page).getLastLoadedUrl());

        activity.findViewById(R.id.img_right_galley).performClick();
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text is a fixed lead line, then the title, the share image URL and the page
        // URL, each on its own line.
        assertEquals("来自晨曦资讯客户端的分享\n新闻\nhttp://img.example/9.jpg\nhttp://news.example/9", send.getStringExtra(Intent.EXTRA_TEXT));

        // The left image finishes the activity.
        activity.findViewById(R.id.img_left_dec).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutJsonNothingIsShared() {
        NewsAgentDetailActivity activity = open(null);
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_home_title)).getText().toString());
        // Without JSON there is nothing to share, so the click starts no activity.
        activity.findViewById(R.id.img_right_galley).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
