/*
 * The one call every presenter offers, to begin its work.
 */
package org.pelsaria.chunhui.welcome.presenter;

public interface BasePresenter {
    void start();
}
