/*
 * Receives a NewColumn together with its list of ServiceBean.ColumnsBeanX entries in one call.
 */
package org.pelsaria.chunhui.view;

import java.util.List;

import org.pelsaria.chunhui.bean.NewColumn;
import org.pelsaria.chunhui.bean.ServiceBean;

public interface ServiceColumnsView {
    void showServiceColumns(NewColumn column, List<ServiceBean.ColumnsBeanX> columns);

}
