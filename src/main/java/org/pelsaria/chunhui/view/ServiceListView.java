/*
 * View contract for a paged list. It receives rows as string maps, whether a next page exists with
 * the next and maximum page numbers, and the current column.
 */
package org.pelsaria.chunhui.view;

import java.util.ArrayList;
import java.util.HashMap;

import org.pelsaria.chunhui.bean.NewColumn;
import org.pelsaria.chunhui.view.base.mvp.BaseView;

public interface ServiceListView extends BaseView {

    void getServiceNewListData(ArrayList<HashMap<String, String>> newList);

    void isHashNextPager(boolean isNext, int nextpage, int maxpage);

    void getServiceColumnsID(NewColumn currentColumn);
}
