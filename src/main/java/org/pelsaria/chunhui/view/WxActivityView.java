/*
 * Receives one parsed HomeWxResponse in a single call.
 */
package org.pelsaria.chunhui.view;

import org.pelsaria.chunhui.home.model.HomeWxResponse;

public interface WxActivityView {
    void getWxActivityData(HomeWxResponse response);
}
