/*
 * Opens a column's news list with the column in the extras; the TV variant marks it as live.
 */
package org.pelsaria.chunhui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import org.pelsaria.chunhui.home.ui.NewsListActivity;
import org.pelsaria.chunhui.welcome.beans.ColumnClassifyResponse;
import org.pelsaria.chunhui.welcome.beans.ColumnClassifyResponse.ColumnBean;

public class ColumnJumpHelper {

    /** Opens the column's list, NewsListActivity, with the column ("isLive" for a TV or radio one). */
    public static void openColumn(Context context, ColumnBean column, ArrayList<ColumnBean> columns, int parentId, int position, boolean isLive) {
        Intent intent = new Intent(context, NewsListActivity.class);
        Bundle bundle = new Bundle();
        // The ColumnBean is converted by ColumnClassifyResponse.columnColumnsBean before it is put
        // under "column".
        bundle.putSerializable("column", ColumnClassifyResponse.columnColumnsBean(column));
        bundle.putBoolean("isLive", isLive);
        intent.putExtras(bundle);
        // Started without FLAG_ACTIVITY_NEW_TASK, so the context needs to be an Activity.
        context.startActivity(intent);
    }

    /** Opens a TV or radio channel's column. */
    public static void openTvColumn(Context context, ColumnBean column) {
        // The channel's columnID goes as parentId, with position 0 and no column list.
        openColumn(context, column, null, column.columnID, 0, true);
    }
}
