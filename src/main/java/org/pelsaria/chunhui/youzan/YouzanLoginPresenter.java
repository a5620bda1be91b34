/*
 * Requests an init token and a login from two fixed endpoints. Each request carries a parameter
 * map signed by SignUtils with PRIVATE_KEY. Both go through RequestService.postRequest, and a
 * non-empty success body is reported raw to the LoginResultView. A failure message goes through
 * the same listener method as success, so the listener cannot tell the two apart by method alone.
 */
package org.pelsaria.chunhui.youzan;

import android.content.Context;

import com.founder.common.utils.LogUtils;
import com.youzan.androidsdk.event.AbsAuthEvent;

import java.util.HashMap;

import org.pelsaria.chunhui.digital.callback.RequestCallback;
import org.pelsaria.chunhui.mvp.presenter.SignUtils;
import org.pelsaria.chunhui.view.LoginResultView;
import org.pelsaria.chunhui.net.request.service.RequestService;
import org.pelsaria.chunhui.util.CommonUtils;
import org.pelsaria.chunhui.welcome.presenter.BasePresenter;

public class YouzanLoginPresenter implements BasePresenter {
    private Context context;
    private AbsAuthEvent authEvent;
    private LoginResultView listener;

    public YouzanLoginPresenter(Context context, AbsAuthEvent authEvent, LoginResultView listener) {
        this.context = context;
        this.authEvent = authEvent;
        this.listener = listener;
    }
    @Override
    public void start() {

    }

    private static final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";
    private static final String INIT_TOKEN_URL = "https://h5.newsplatform.example/api/youzanInitToken?";
    private static final String LOGIN_URL = "https://h5.newsplatform.example/api/youzanLogin?";


    /**
     * Returns null instead of a map when signing throws; requestInitToken passes that null
     * straight to postRequest.
     */
    private HashMap buildInitTokenParams(String gid, String deviceID) {
        String sign = null;
        try {
            // The signed text is the sid sent (gid) followed directly by deviceID, with no
            // separator, so changing either part or the order changes the signature.
            sign = SignUtils.sign(PRIVATE_KEY, gid + deviceID);
        } catch (Exception e) {
            return null;
        }
        HashMap<String, String> initTokenHashMap = new HashMap<>();
        initTokenHashMap.put("sid", gid);
        initTokenHashMap.put("deviceID", deviceID);
        initTokenHashMap.put("sign", sign);
        // Logs the whole map, signature included, at debug level.
        LogUtils.debug("====initTokenHashMap====", "initTokenHashMap-hashMap:" + initTokenHashMap);
        return initTokenHashMap;
    }

    /**
     * Follows the same pattern as buildInitTokenParams, but the device key is lowercase "deviceid"
     * here and "deviceID" in the init-token map.
     */
    private HashMap buildLoginParams(String gid, String uid, String deviceID) {
        String sign = null;
        try {
            // The signed text is the sid sent (gid), uid and deviceID joined in that order with no
            // separator.
            sign = SignUtils.sign(PRIVATE_KEY, gid + uid + deviceID);
        } catch (Exception e) {
            return null;
        }
        HashMap<String, String> loginHashMap = new HashMap<>();
        loginHashMap.put("sid", gid);
        loginHashMap.put("uid", uid);
        loginHashMap.put("deviceid", deviceID);
        loginHashMap.put("sign", sign);
        LogUtils.debug("====loginHashMap====", "loginHashMap-hashMap:" + loginHashMap);
        return loginHashMap;
    }

    /**
     * A non-empty success body goes to onTokenResult and a failure message goes there too. An
     * empty success body is dropped, so the listener then hears nothing.
     */
    public void requestInitToken(String gid, String deviceID) {
        RequestService.getInstance().postRequest(initTokenUrl(), buildInitTokenParams(gid, deviceID), new RequestCallback<String>() {

            @Override
            public void onSuccess(String t) {
                if (CommonUtils.isEmpty(t)) {
                    return;
                }
                LogUtils.info("===onSuccess===", "" + t);
                listener.onTokenResult(t);
            }

            @Override
            public void onFail(String msg) {
                LogUtils.info("===onFail===", "" + msg);
                listener.onTokenResult(msg);
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Login counterpart of requestInitToken, reporting through onLoginResult; gid, uid and
     * deviceID feed both the signature and the sent fields.
     */
    public void requestLogin(String gid, String uid, String deviceID) {
        RequestService.getInstance().postRequest(loginUrl(), buildLoginParams(gid, uid, deviceID), new RequestCallback<String>() {

            @Override
            public void onSuccess(String t) {
                if (CommonUtils.isEmpty(t)) {
                    return;
                }
                LogUtils.info("===onSuccess===", "" + t);
                listener.onLoginResult(t);
            }

            @Override
            public void onFail(String msg) {
                LogUtils.info("===onFail===", "" + msg);
                listener.onLoginResult(msg);
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Returns the fixed endpoint unchanged; both endpoint constants already end with "?" and are
     * passed to postRequest as is.
     */
    private String initTokenUrl() {
        return INIT_TOKEN_URL;
    }

    private String loginUrl() {
        return LOGIN_URL;
    }
}
