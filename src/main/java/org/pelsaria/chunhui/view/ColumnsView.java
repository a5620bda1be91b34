/*
 * View contract receiving a complete ColumnsResponse in one call.
 */
package org.pelsaria.chunhui.view;

import org.pelsaria.chunhui.view.base.mvp.BaseView;
import org.pelsaria.chunhui.welcome.beans.ColumnsResponse;

public interface ColumnsView extends BaseView {
    void showColumns(ColumnsResponse data);
}
