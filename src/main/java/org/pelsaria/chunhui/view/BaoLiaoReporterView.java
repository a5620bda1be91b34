/*
 * View contract receiving BaoLiaoReporterBean lists, separately for a fresh load and for a
 * following batch.
 */
package org.pelsaria.chunhui.view;

import java.util.ArrayList;

import org.pelsaria.chunhui.home.model.BaoLiaoReporterBean;
import org.pelsaria.chunhui.view.base.mvp.BaseView;

public interface BaoLiaoReporterView extends BaseView {

    void getNewData(ArrayList<BaoLiaoReporterBean> mList);

    void getNextData(ArrayList<BaoLiaoReporterBean> mList);
}
