/*
 * Receives the raw string results of the token and login requests.
 */
package org.pelsaria.chunhui.view;

public interface LoginResultView {

    void onTokenResult(String result);
    void onLoginResult(String result);
}
