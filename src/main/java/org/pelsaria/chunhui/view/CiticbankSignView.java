/*
 * Single callback receiving a parsed CiticbankSignBean, or null.
 */
package org.pelsaria.chunhui.view;

import org.pelsaria.chunhui.home.model.CiticbankSignBean;

public interface CiticbankSignView {
    void showCiticbankSign(CiticbankSignBean citicbankSignBean);
}
