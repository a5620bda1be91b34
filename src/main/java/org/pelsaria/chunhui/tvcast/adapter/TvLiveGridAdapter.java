/*
 * Reuses TvVideoGridAdapter's cells and data handling and only recolours each name.
 */
package org.pelsaria.chunhui.tvcast.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.pelsaria.chunhui.welcome.beans.ColumnClassifyResponse.ColumnBean;

/**
 * The grid of a TV or radio row: each channel by its name, in the row's colour.
 */
public class TvLiveGridAdapter extends TvVideoGridAdapter {

    /**
     * A colour value, not a resource id; it goes straight to setTextColor.
     */
    private final int color;

    public TvLiveGridAdapter(Context context, List<ColumnBean> columns, int color) {
        super(context, columns);
        this.color = color;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The colour is set on every call, including for recycled cells, so no cell keeps an older
        // colour.
        TextView name = (TextView) super.getView(position, convertView, parent);
        name.setTextColor(color);
        return name;
    }
}
