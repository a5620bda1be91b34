/*
 * Single-method callback that delivers one raw string result.
 */
package org.pelsaria.chunhui.view;

public interface SubMsgResultView {

    void sendWxSubMsgResult(String data);
}
