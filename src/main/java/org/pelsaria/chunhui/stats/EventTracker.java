/*
 * Keeps an in-memory list of reader events, each one a comma-joined line. It also sends shares to
 * the system share sheet and logs each share as type "3". One instance serves the app, and
 * getInstance refreshes its context on every call, so share needs getInstance to have run first.
 * The list lives only as long as the process.
 */
package org.pelsaria.chunhui.stats;

import android.content.Context;
import android.content.Intent;

import com.founder.common.utils.LogUtils;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Records what the reader does (type "3" is a share) and shares with the system share sheet.
 */
public class EventTracker {

    private static EventTracker instance;
    private Context context;
    private final List<String> events = new ArrayList<>();

    public static synchronized EventTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EventTracker();
        }
        // Stores the application context, not the caller's, so the singleton never keeps an
        // activity alive. It is replaced on every call.
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** Records one event: the article, its parent, its column and the event's type. */
    public void recordEvent(String articleId, String parentId, String columnId, String type) {
        // Null arguments become the text "null". For example, ("12","0","7","1") gives "12,0,7,1".
        String event = articleId + "," + parentId + "," + columnId + "," + type;
        events.add(event);
        LogUtils.debug("EventTracker", "recordEvent:" + event);
    }

    /** The events recorded so far, oldest first. */
    public List<String> getEvents() {
        // Returns the live list itself, so events recorded later also show up in it.
        return events;
    }

    /** Shares the text, title, description, image and url through the system share sheet, and records the share. */
    public void share(String text, String title, String desc, String image, String url, WebView webView) {
        // The share is logged before the sheet opens, so it counts even if the reader cancels. The
        // article and parent ids are blank and the column is "0".
        recordEvent("", "", "0", "3");
        // text must not be null, because StringBuilder throws on a null string.
        StringBuilder content = new StringBuilder(text);
        // Null and empty parts are skipped. For example, text "A", title "T", a null desc and
        // image, and url "u" give "A\nT\nu".
        for (String part : new String[]{title, desc, image, url}) {
            if (part != null && part.length() > 0) {
                content.append('\n').append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, content.toString());
        Intent chooser = Intent.createChooser(send, title);
        // Needed because an application context has no task of its own in which to start the
        // chooser.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
