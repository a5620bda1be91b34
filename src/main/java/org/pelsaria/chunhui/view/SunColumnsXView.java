/*
 * View contract receiving one raw string in a single call.
 */
package org.pelsaria.chunhui.view;

import org.pelsaria.chunhui.view.base.mvp.BaseView;

public interface SunColumnsXView extends BaseView {

    void getSunColumnsX(String data);

}
