/*
 * Fetches two kinds of data and passes each to its own optional view. Article statistics come
 * through ArticleStatService, and a signed request built by buildSignParams is posted through
 * Retrofit. A result reaches citicbankSignView or articleStatView only if that view's setter has
 * run by the time the response arrives. Otherwise the result is dropped. The Retrofit call from
 * loadCiticbankSign is kept in call so cancelRequest can abort it; the article request is not
 * tracked there.
 */
package org.pelsaria.chunhui.jifenMall;

import java.security.GeneralSecurityException;
import java.util.HashMap;

import org.pelsaria.chunhui.ReaderApplication;
import org.pelsaria.chunhui.common.TokenUtils;
import org.pelsaria.chunhui.core.cache.CacheManager;
import org.pelsaria.chunhui.digital.callback.RequestCallback;
import org.pelsaria.chunhui.home.model.CiticbankSignBean;
import org.pelsaria.chunhui.memberCenter.beans.Account;
import org.pelsaria.chunhui.mvp.presenter.SignUtils;
import org.pelsaria.chunhui.view.CiticbankSignView;
import org.pelsaria.chunhui.net.request.api.ApiService;
import org.pelsaria.chunhui.net.request.api.RetrofitClient;
import org.pelsaria.chunhui.news.view.ArticleStatCountView;
import org.pelsaria.chunhui.newsdetail.bean.ArticalStatCountBean;
import org.pelsaria.chunhui.newsdetail.model.ArticleStatService;
import org.pelsaria.chunhui.util.CommonUtils;
import org.pelsaria.chunhui.welcome.presenter.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JifenMallPresenter implements BasePresenter {
    private JifenMallCallback callback;
    /**
     * Last call started by loadCiticbankSign; reset to null by cancelRequest, so a second cancel
     * does nothing.
     */
    private Call call;
    /**
     * Shared cache instance fetched in the constructor from the application context.
     */
    public CacheManager cache;

    public JifenMallPresenter(JifenMallCallback callback) {
        this.cache = CacheManager.getInstance(ReaderApplication.applicationContext);
        this.callback = callback;
    }

    /**
     * Result receivers; while null, the matching response is received but not delivered anywhere.
     */
    CiticbankSignView citicbankSignView;
    ArticleStatCountView articleStatView;

    @Override
    public void start() {

    }

    /**
     * Cancels only the request stored by loadCiticbankSign, then drops the reference; an
     * article-stat request in flight is unaffected.
     */
    public void cancelRequest() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    /**
     * Requests statistics for one article with a fixed first argument "1". A non-empty string
     * response is parsed into ArticalStatCountBean and handed to articleStatView. Empty responses,
     * failures and a missing view produce no callback at all.
     */
    public void loadArticleStatCount(String artid) {
        ArticleStatService.getInstance().requestArticleStatCount("1", artid, new RequestCallback() {

            @Override
            public void onSuccess(Object t) {
                if (CommonUtils.isEmpty((String) t)) {
                } else {
                    if (articleStatView != null) {
                        ArticalStatCountBean itemsBean = ArticalStatCountBean.objectFromData((String) t);
                        articleStatView.getArticleStatCount(itemsBean);
                    }
                }
            }

            @Override
            public void onFail(Object msg) {
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * Headers are built from the same map that is sent, together with the current token. Both
     * network failure and a completed response end in showCiticbankSign.
     */
    public void loadCiticbankSign() {
        ApiService apiService = RetrofitClient.create(ApiService.class);
        HashMap<String, String> params = buildSignParams();
        (call = apiService.post(CommonUtils.buildHeader(null, params), "https://h5cms.newsplatform.example//api/getCiticbankSignAndEncryptBody", params, TokenUtils.getToken())).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable t) {
                // Failure still notifies the view, with null, so the view hears about both
                // outcomes.
                if (citicbankSignView != null) {
                    citicbankSignView.showCiticbankSign(null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // An error status has no body; the view then receives null, as on failure.
                CiticbankSignBean citicbankSignBean = response.body() == null ? null : CiticbankSignBean.objectFromData(response.body().toString());
                if (citicbankSignView != null) {
                    citicbankSignView.showCiticbankSign(citicbankSignBean);
                }
            }
        });
    }


    /**
     * Builds the sid, uid, mobile, sources and sign fields. With no account, uid stays "0" and
     * mobile stays empty. The signed text is sid, source, mobile and uid joined with no separator,
     * so a logged-out user signs the sid followed by "40". If signing throws, the stack trace is
     * printed and "sign" is put as null.
     */
    public HashMap<String, String> buildSignParams() {
        HashMap<String, String> params = new HashMap<>();
        Account accountInfo = ReaderApplication.getInstace().getAccountInfo();
        String sign = null;
        String uid = "0";
        String mobile = "";
        final String secret = "YOUR_PRIVATE_KEY";
        String sid = "YOUR_SID";
        if (accountInfo != null) {
            uid = String.valueOf(accountInfo.getUid());
            mobile = accountInfo.getMobile();
        }
        // Sent under the key "sources" and also part of the signed text, so the two must stay
        // equal.
        String source = "4";
        try {
            sign = SignUtils.sign(secret, sid + source + mobile + uid);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        params.put("sid", sid);
        params.put("uid", uid);
        params.put("mobile", mobile);
        params.put("sources", source);
        params.put("sign", sign);
        return params;
    }

    /**
     * The callback reads this field when the response arrives, not when the request starts, so a
     * view set after loadCiticbankSign still receives the result.
     */
    public void setCiticbankSignView(CiticbankSignView citicbankSignView) {
        this.citicbankSignView = citicbankSignView;
    }

    public void setArticleStatView(ArticleStatCountView articleStatView) {
        this.articleStatView = articleStatView;
    }
}
