/*
 * View contract receiving the whole list of MySourceReplyListResponse items in one call.
 */
package org.pelsaria.chunhui.view;

import java.util.ArrayList;

import org.pelsaria.chunhui.baoliao.bean.MySourceReplyListResponse;
import org.pelsaria.chunhui.view.base.mvp.BaseView;

public interface MySourceReplyView extends BaseView {

    void showMySourceReplies(ArrayList<MySourceReplyListResponse> response);
}
