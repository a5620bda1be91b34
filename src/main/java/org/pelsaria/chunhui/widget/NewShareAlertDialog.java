/*
 * Builds an AlertDialog that shows an article's title and link and shares them as plain text
 * through the system chooser. From the constructor it keeps only the context, activity, title,
 * abstract and url. showExtra is read when show builds the dialog, while shareType is read only
 * when the share button is pressed. The optional neutral button copies the link to the clipboard.
 */
package org.pelsaria.chunhui.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

/**
 * The share dialog: it shows the title and the link, and shares them with the system share sheet.
 */
public class NewShareAlertDialog {

    private final Context context;
    private final Activity activity;
    private final String title;
    private final String newsAbstract;
    private final String url;
    /** "4" shares a web link: title and url only. */
    private String shareType;
    /** Whether the dialog also offers to copy the link. */
    private boolean showExtra = true;

    public NewShareAlertDialog(Context context, String columnName, Activity activity, String title, String newsAbstract,
                               String columnId, String parentId, String articleId, String fileId, String imageUrl,
                               String videoUrl, String url, String extra) {
        this.context = context;
        this.activity = activity;
        this.title = title;
        this.newsAbstract = newsAbstract;
        this.url = url;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setShowExtra(boolean showExtra) {
        this.showExtra = showExtra;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(url)
                .setPositiveButton("分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = title;
                        // The abstract is added unless the type is "4" or the abstract is empty.
                        // For example, title "T", abstract "A" and url "u" send "T\nA\nu", but
                        // with type "4" only "T\nu".
                        if (!"4".equals(shareType) && newsAbstract != null && newsAbstract.length() > 0) {
                            text += "\n" + newsAbstract;
                        }
                        Intent send = new Intent(Intent.ACTION_SEND);
                        send.setType("text/plain");
                        send.putExtra(Intent.EXTRA_SUBJECT, title);
                        // The subject carries the title alone, and the body always ends with the
                        // url.
                        send.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
                        // Started from the activity, so no new-task flag is needed, unlike
                        // EventTracker.share.
                        activity.startActivity(Intent.createChooser(send, title));
                    }
                })
                .setNegativeButton("取消", null);
        // Read only here, so changing showExtra after show neither adds nor removes the button.
        if (showExtra) {
            builder.setNeutralButton("复制链接", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(title, url));
                }
            });
        }
        // Builds and displays the dialog in one step. No reference is kept, so nothing here can
        // dismiss it later.
        builder.show();
    }
}
