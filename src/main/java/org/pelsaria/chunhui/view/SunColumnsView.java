/*
 * Receives a NewColumn with its SunColumnsBean.ColumnsBeanX list in one call.
 */
package org.pelsaria.chunhui.view;

import java.util.List;

import org.pelsaria.chunhui.bean.NewColumn;
import org.pelsaria.chunhui.bean.SunColumnsBean;

public interface SunColumnsView {
    void showSunColumns(NewColumn column, List<SunColumnsBean.ColumnsBeanX> columns);
}
