/*
 * View contract for a paged column list. The first page comes via getNewData and later pages via
 * getNextData. setHasMoretData carries paging counts, and further methods cover dialogs,
 * subcolumns and the current column.
 */
package org.pelsaria.chunhui.view;

import java.util.ArrayList;
import java.util.HashMap;

import org.pelsaria.chunhui.bean.NewColumn;
import org.pelsaria.chunhui.view.base.mvp.BaseView;

public interface ColumnListView extends BaseView {

    void getNewData(int totalPages, ArrayList<HashMap<String, String>> list, boolean viewFlag, boolean b, boolean isEmpty);
    void getNextData(int page, ArrayList<HashMap<String, String>> list);
    void setHasMoretData(boolean hasMoreData, int page, int total, int pageSize, int totalPages);
    void startLoadNetData( boolean isFirstLoading,boolean isFirst);

    void showTenantExpireDialog(String message);
    void showCloseApp();
    void setSubColumn(NewColumn column, ArrayList<NewColumn> serviceColumnList);
    void getCurrentColumn(NewColumn currentColumn);
    /**
     * Redeclares the BaseView loading hooks with unchanged signatures.
     */
    @Override
    void showLoading();

    @Override
    void hideLoading();
}
