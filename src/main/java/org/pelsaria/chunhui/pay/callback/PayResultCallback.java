/*
 * Receives a payment's outcome: whether it succeeded, and its result text.
 */
package org.pelsaria.chunhui.pay.callback;

public interface PayResultCallback {
    void payCallback(boolean isSuccess, String result);
}
