/*
 * View contract receiving a whole column setup in one call. It carries the current column, user
 * and further columns, channels, subcolumn lists keyed by integer, a previous position and a flag.
 */
package org.pelsaria.chunhui.view;

import java.util.ArrayList;
import java.util.HashMap;

import org.pelsaria.chunhui.bean.NewColumn;
import org.pelsaria.chunhui.view.base.mvp.BaseView;
import org.pelsaria.chunhui.welcome.beans.ColumnsResponse;

public interface ColumnsLoadView extends BaseView {

    void showColumnsAndChannels(NewColumn currentColumn, ArrayList<NewColumn> userColumns,
                                ArrayList<NewColumn> moreColumns,
                                ArrayList<ColumnsResponse.ChannelBean> channels,
                                HashMap<Integer, ArrayList<NewColumn>> subColumnsMap,
                                int prePosition, boolean isOpenNewList);
}
