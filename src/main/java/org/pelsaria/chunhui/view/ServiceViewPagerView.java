/*
 * Receives the current column and the user column list together in one call.
 */
package org.pelsaria.chunhui.view;

import java.util.ArrayList;

import org.pelsaria.chunhui.bean.NewColumn;
import org.pelsaria.chunhui.view.base.mvp.BaseView;

public interface ServiceViewPagerView extends BaseView {

    void getServiceViewPagerColumns(NewColumn currentColumn, ArrayList<NewColumn> userColumns);
}
