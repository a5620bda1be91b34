package com.stonesun.newssdk.activity;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the news SDK's article screen (com.stonesun.newssdk, not served). The news item
 * comes as JSON in the starting intent's "json" extra; the SDK's own article view is not rebuilt,
 * so showView() shows nothing more than the screen's own layout.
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
    }
}
