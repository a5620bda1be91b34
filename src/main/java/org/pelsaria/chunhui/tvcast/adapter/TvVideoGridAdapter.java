/*
 * Adapts a list of ColumnBean to a grid whose cells are TextViews showing columnName. getView
 * reuses convertView when it is given one and otherwise inflates tv_grid_item. That layout's root
 * must be a TextView for the cast to hold, both here and in TvLiveGridAdapter.
 */
package org.pelsaria.chunhui.tvcast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.pelsaria.chunhui.R;
import org.pelsaria.chunhui.welcome.beans.ColumnClassifyResponse.ColumnBean;

/**
 * A grid of columns, each shown by its name.
 */
public class TvVideoGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<ColumnBean> columns;

    public TvVideoGridAdapter(Context context, List<ColumnBean> columns) {
        this.context = context;
        this.columns = columns;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing.
        return columns == null ? 0 : columns.size();
    }

    @Override
    public ColumnBean getItem(int position) {
        return columns.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // attachToRoot is false so the grid adds the cell itself, while parent still supplies the
        // layout params.
        TextView name = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.tv_grid_item, parent, false));
        name.setText(getItem(position).columnName);
        return name;
    }
}
