package com.stonesun.newssdk.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the news SDK's article screen (com.stonesun.newssdk, not served). The news item
 * comes as JSON in the starting intent's "json" extra; showView() shows it as a web view that loads
 * getUrl(), filling the screen's layout below its view_toolbar_bottom_line.
 */
public class ContentViewActivity extends Activity {

    private final String url;

    public ContentViewActivity(String url) {
        this.url = url;
    }

    public String getJson() {
        return getIntent().getStringExtra("json");
    }

    /** The news item's "url", else the one the screen was made with. */
    public String getUrl() {
        try {
            return getJson() == null ? url : new JSONObject(getJson()).optString("url", url);
        } catch (JSONException e) {
            return url;
        }
    }

    public void showView() {
        View line = findViewById(getResources().getIdentifier("view_toolbar_bottom_line", "id", getPackageName()));
        WebView page = new WebView(this);
        ((ViewGroup) line.getParent()).addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        page.loadUrl(getUrl());
    }
}
