/*
 * Empty marker type passed to the JifenMallPresenter constructor.
 */
package org.pelsaria.chunhui.jifenMall;

public interface JifenMallCallback {
}
