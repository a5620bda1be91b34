/*
 * Shows a web page from a bundle URL inside a web view and connects it to login, sharing, payment
 * and a grey theme. readArguments fills the fields from the bundle. applyThemeAndViews colours the
 * toolbar, picks which top bar and share button show, adjusts the url and attaches the web view
 * with its two clients; initData loads url. LinkWebViewClient switches between the page and the
 * error layout using the pageFinished and hasLoadError flags, and intercepts links for external
 * files, login checks and payment, while ProgressChromeClient drives the loading spinner.
 * needUserInfoRefresh carries a pending login hand-off across onResume.
 */
package org.pelsaria.chunhui.newsdetail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.founder.common.util.AppUtils;
import com.founder.common.util.ToastUtils;
import com.founder.common.util.UrlLoadConfig;
import com.tencent.smtt.sdk.WebView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

import org.pelsaria.chunhui.R;
import org.pelsaria.chunhui.ReaderApplication;
import org.pelsaria.chunhui.ThemeData;
import org.pelsaria.chunhui.base.BaseAppCompatActivity;
import org.pelsaria.chunhui.base.WebViewBaseActivity;
import org.pelsaria.chunhui.common.BaseWebChromeClient;
import org.pelsaria.chunhui.common.BaseWebViewClient;
import org.pelsaria.chunhui.common.CommonParams;
import org.pelsaria.chunhui.common.WebViewUtils;
import org.pelsaria.chunhui.digital.util.FastClickGuard;
import org.pelsaria.chunhui.stats.EventTracker;
import org.pelsaria.chunhui.memberCenter.beans.Account;
import org.pelsaria.chunhui.memberCenter.ui.NewLoginActivity;
import org.pelsaria.chunhui.memberCenter.ui.NewRegisterActivity2;
import org.pelsaria.chunhui.net.request.api.RetrofitClient;
import org.pelsaria.chunhui.pay.callback.PayResultCallback;
import org.pelsaria.chunhui.util.NetworkUtils;
import org.pelsaria.chunhui.util.StringUtils;
import org.pelsaria.chunhui.util.UrlUtils;
import org.pelsaria.chunhui.widget.NewShareAlertDialog;
import org.pelsaria.chunhui.wxapi.WxPayHelper;

public class LinkWebViewActivity extends WebViewBaseActivity implements PayResultCallback {

    private String logTag = "LinkWebViewActivity";
    private String url;
    /**
     * isCustomTopToolbar chooses between the activity's own title bar (toorbar_back_lay) and
     * layout_content; topToolbarUseThemeColor picks themed or white styling for that bar.
     */
    private boolean isCustomTopToolbar = false;
    private boolean topToolbarUseThemeColor = false;
    private boolean pageFinished = false;// 标记加载成功
    /**
     * Set only for connect, timeout and host-lookup errors. While it is true onPageFinished keeps
     * the error layout showing, and only a tap on the error layout clears it before reloading.
     */
    private boolean hasLoadError = false;
    private String title;
    private String imageUrl;
    private String shareEnabledFlag;
    private String newsAbstract;
    private int fileId;
    private boolean isShowShare = true;
    /**
     * Set when the page asked for login but the user first had to visit another screen; onResume
     * then posts the user info once and clears it.
     */
    private boolean needUserInfoRefresh = false;

    /**
     * Back buttons step back through the page history and close the activity only when there is
     * none; close finishes outright. A tap on the error layout resets both load flags, so the next
     * onPageFinished can count as a success, then reloads through initData; FastClickGuard drops
     * taps that come too quickly in a row.
     */
    @OnClick({R.id.img_back, R.id.img_close, R.id.img_share, R.id.layout_error, R.id.img_left_navagation_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
            case R.id.img_left_navagation_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.img_share:
                shareShow();
                break;
            case R.id.layout_error:
                if (FastClickGuard.isFastClick()) {
                    break;
                }
                hasLoadError = false;
                pageFinished = false;
                initData();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.link_webview_activity;
    }

    /**
     * Hooks read by the base activity: toolbar on and shown, default back handling off (back is
     * handled by onClick and onKeyDown here), no default URL.
     */
    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isToolbarHidden() {
        return false;
    }

    @Override
    protected boolean isDefaultBackEnabled() {
        return false;
    }

    @Override
    protected String getDefaultUrl() {
        return null;
    }

    @Override
    protected boolean isSwipeEnabled() {
        return true;
    }

    @Override
    protected int getThemeStyle() {
        return R.style.MyAppTheme;
    }

    /**
     * Missing keys fall back to Bundle defaults: null for the strings, 0 for fileId and false for
     * isShowShare, so a caller that omits isShowShare gets no share button.
     */
    @Override
    protected void readArguments(Bundle bundle) {
        url = bundle.getString("url");
        title = bundle.getString("title");
        isShowShare = bundle.getBoolean("isShowShare");
        fileId = bundle.getInt("fileId");
        imageUrl = bundle.getString("imageUrl");
        newsAbstract = bundle.getString("newsAbstract");
        isCustomTopToolbar = bundle.getBoolean("isCustomTopToolbar", false);
        topToolbarUseThemeColor = bundle.getBoolean("topToolbarUseThemeColor", false);
    }

    @Override
    protected void initData() {
        AppUtils.logInfo(logTag, logTag + "-url-:" + url);
        webView.loadUrl(url, WebViewUtils.getHeaders(webView.getUrl()));
    }

    /**
     * Filled by the ViewBinder; each id must exist in link_webview_activity or binding fails.
     */
    @Bind(R.id.fl_web_view)
    FrameLayout flWebView;
    @Bind(R.id.content_init_progressbar)
    AVLoadingIndicatorView contentInitProgressbar;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.img_close)
    ImageView imgClose;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.layout_error)
    LinearLayout layoutError;
    @Bind(R.id.error_iv)
    ImageView errorIv;
    @Bind(R.id.img_left_navagation_back)
    ImageView img_left_navagation_back;
    @Bind(R.id.tv_home_title)
    TextView tv_home_title;
    @Bind(R.id.layout_content)
    RelativeLayout layout_content;
    @Bind(R.id.toorbar_back_lay)
    RelativeLayout toorbar_back_lay;

    /**
     * Resolved in applyThemeAndViews and reused for the toolbar and the progress indicator.
     */
    private int toolbarColor;

    private ThemeData themeData;

    /**
     * The application object must be a ThemeData; otherwise the cast throws when the activity is
     * constructed.
     */
    public LinkWebViewActivity() {
        this.themeData = (ThemeData) ReaderApplication.applicationContext;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    protected void applyThemeAndViews() {
        super.applyThemeAndViews();

        setSwipeBackEnable(false);

        // themeGray selects the colour: 1 forces the grey resource, 0 parses the theme's colour
        // string with Color.parseColor (which throws on a string it cannot parse), and any other
        // value falls back to the theme_color resource.
        if (themeData.themeGray == 1) {
            toolbarColor = getResources().getColor(R.color.one_key_grey);

        } else {
            if (themeData.themeGray == 0) {
                toolbarColor = Color.parseColor(themeData.themeColor);

            } else {
                toolbarColor = getResources().getColor(R.color.theme_color);
            }
        }
        // With the custom bar shown, layout_content is hidden and the title goes into
        // tv_home_title. Status bar mode 1 pairs with the theme-coloured bar and white text, mode
        // 3 with the white bar, black back icon and black text.
        toorbar_back_lay.setVisibility(isCustomTopToolbar ? View.VISIBLE : View.GONE);
        if (isCustomTopToolbar) {
            layout_content.setVisibility(View.GONE);
            tv_home_title.setText(title);
            if (topToolbarUseThemeColor) {
                setStatusBarMode(1);
                mToolbar.setBackgroundColor(toolbarColor);
                img_left_navagation_back.setBackgroundColor(toolbarColor);
                tv_home_title.setTextColor(Color.WHITE);
            } else {
                setStatusBarMode(3);
                mToolbar.setBackgroundColor(Color.WHITE);
                mLineV.setBackgroundColor(Color.BLACK);
                img_left_navagation_back.setColorFilter(Color.BLACK);
                img_left_navagation_back.setBackgroundColor(Color.WHITE);
                tv_home_title.setTextColor(Color.BLACK);
            }
        } else {
            setStatusBarMode(3);
            layout_content.setVisibility(View.VISIBLE);
        }
        if (shareEnabledFlag != null && shareEnabledFlag.equals("false")) {
            imgShare.setVisibility(View.GONE);
        } else {
            imgShare.setVisibility(View.VISIBLE);
        }
        imgShare.setVisibility(isShowShare ? View.VISIBLE : View.GONE);

        // The web view goes inside flWebView, the container that showError hides or shows and that
        // onDestroy hands to onDestroyWebView.
        flWebView.addView(webView);

        // App cache is turned off for any URL not containing "newaircloud"; a null url leaves the
        // settings untouched.
        if (url != null) {
            if (!url.contains("newaircloud")) {
                webView.getSettings().setAppCacheEnabled(false);
            }
        }
        // Vote pages get the device id and uid appended, joined with & when the url already has a
        // query and with ? otherwise; e.g. .../voteTopicDetail?id=5 becomes
        // .../voteTopicDetail?id=5&xky_deviceid=…&uid=…. url is rewritten in place, so initData
        // loads the extended address, and each run of this method appends the parameters again.
        if (url != null && url.contains("voteTopicDetail")) {
            HashMap<String, String> map = CommonParams.getDeviceParams();
            if (url.contains("?")) {
                url = url + "&xky_deviceid=" + map.get("deviceID") + "&uid=" + map.get("uid");
            } else {
                url = url + "?xky_deviceid=" + map.get("deviceID") + "&uid=" + map.get("uid");
            }
        }

        webView.setWebViewClient(new LinkWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());
    }

    /**
     * Swaps the error layout and the page container, so exactly one of them is visible after any
     * call. In the grey theme the error image gets a colour matrix with saturation 0, which turns
     * it to greyscale.
     */
    public void showError(boolean isShow) {
        if (isShow) {
            layoutError.setVisibility(View.VISIBLE);
            if (themeData.themeGray == 1) {
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                errorIv.setColorFilter(filter);
            }
            flWebView.setVisibility(View.GONE);
        } else {
            layoutError.setVisibility(View.GONE);
            flWebView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Built with the application context rather than the activity.
     */
    private class LinkWebViewClient extends BaseWebViewClient {
        private LinkWebViewClient() {
            super(ReaderApplication.getInstace().getApplicationContext());
        }

        /**
         * A page counts as finished only if no connect, timeout or host-lookup error was flagged
         * first, and once pageFinished is true it stays true until the error-layout retry resets
         * it. Example: a host lookup failure sets hasLoadError, and the following onPageFinished
         * leaves pageFinished false and keeps the error layout; an error with any other code shows
         * the error layout, but the next onPageFinished sets pageFinished and hides it again.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (!pageFinished && !hasLoadError) {
                pageFinished = true;
            }

            if (pageFinished) {
                showError(false);
            } else {
                showError(true);
            }
            webView.canGoBack();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            showError(true);
            if (errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT || errorCode == ERROR_HOST_LOOKUP) {
                hasLoadError = true;
            }
            AppUtils.logDebug("onReceivedError1 ", errorCode + " : " + failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            super.shouldOverrideUrlLoading(webView, url);
            AppUtils.logInfo("=========shouldOverrideUrlLoading======", BaseAppCompatActivity.TAG + "-shouldOverrideUrlLoading-url-" + url);
            if (!StringUtils.isEmpty(url) && UrlUtils.isExternalType(UrlUtils.getUrlSuffix(url))) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
            if (url.startsWith("http://") || url.startsWith("https://")) {
                if (!UrlLoadConfig.isLoadInWebView()) {
                    return false;
                }
                LinkWebViewActivity.this.webView.loadUrl(url, WebViewUtils.getHeaders(LinkWebViewActivity.this.webView.getUrl()));
                return true;
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                return true;
            }
            // With no account the login screen opens. An account with uType above 0, no mobile and
            // the isMustBingPhone resource equal to "1" opens the phone-binding screen with a
            // toast. Both set needUserInfoRefresh so onResume posts the details later; otherwise
            // the details go to the page at once.
            if (url.toLowerCase().contains("checkuserlogin")) {
                if (getAccountInfo() == null) {//没登录 返回，等待下次重新进入，自动刷新。
                    needUserInfoRefresh = true;
                    Intent intent = new Intent();
                    intent.setClass(LinkWebViewActivity.this, NewLoginActivity.class);
                    Bundle b = new Bundle();
                    b.putBoolean("isdetail", true);
                    intent.putExtras(b);
                    startActivity(intent);
                    return true;
                } else if (getAccountInfo() != null && (getAccountInfo().getuType() > 0 && StringUtils.isEmpty(getAccountInfo().getMobile()) && getResources().getString(R.string.isMustBingPhone).equals("1"))) {//强制绑定手机号
                    Intent intent = new Intent();
                    Bundle b = new Bundle();
                    b.putBoolean("isBingPhone", true);
                    b.putBoolean("isChangePhone", false);
                    intent.putExtras(b);
                    intent.setClass(LinkWebViewActivity.this.mContext, NewRegisterActivity2.class);
                    startActivity(intent);
                    ToastUtils.showToast(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_bing_phone_msg));
                    needUserInfoRefresh = true;
                    return true;
                }
                postUserInfoToHtml();
                return true;
            }
            if (url.contains("goappreciate://")) {//微信支付
                if (FastClickGuard.isFastClick()) {
                    return true;
                }
                // This activity is passed as the PayResultCallback, so the outcome comes back
                // through payCallback; linkweb_ll is the view handed to the helper.
                WxPayHelper wxPayHelper = new WxPayHelper(LinkWebViewActivity.this, findViewById(R.id.linkweb_ll), LinkWebViewActivity.this);
                wxPayHelper.startPay(url);
            }
            return true;
        }
    }

    /**
     * Passes the result string to the page's appreciateResult JavaScript function inside single
     * quotes; nothing is sent while webView is null.
     */
    @Override
    public void payCallback(boolean isSuccess, String result) {
        AppUtils.logDebug("newsdetail onWxPayResult:", result);
        if (webView != null) {
            webView.loadUrl("javascript: appreciateResult('" + result + "')", WebViewUtils.getHeaders(webView.getUrl()));
        }
    }

    private class ProgressChromeClient extends BaseWebChromeClient {

        private ProgressChromeClient() {
            super(LinkWebViewActivity.this);
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            // Progress 100 hides the spinner and, in the grey theme, greys out the page. Any lower
            // value shows the spinner, tinted grey or with toolbarColor. The filter runs at every
            // load that reaches 100, so each new page is greyed.
            if (progress == 100) {
                if (themeData.themeGray == 1) {
                    applyGrayFilter();
                }
                contentInitProgressbar.setVisibility(View.GONE);
            } else {
                if (themeData.themeGray == 1) {
                    contentInitProgressbar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
                } else {
                    contentInitProgressbar.setIndicatorColor(toolbarColor);
                }
                contentInitProgressbar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets a 100% grayscale CSS filter on the root html element under the standard and
     * vendor-prefixed names, so whichever one the engine understands takes effect. From KitKat on
     * the script runs through evaluateJavascript, before that as a javascript: URL.
     */
    private void applyGrayFilter() {
        String applyJS = "function oneKeyGray(){var curHtml = document.getElementsByTagName('html')[0];curHtml.style['-webkit-filter'] = 'grayscale(100%)';curHtml.style['-moz-filter'] = 'grayscale(100%)';curHtml.style['-ms-filter'] = 'grayscale(100%)';curHtml.style['-o-filter'] = 'grayscale(100%)';curHtml.style['filter'] = 'grayscale(100%)';curHtml.style['filter'] = 'progid:DXImageTransform.Microsoft.BasicImage(grayscale=1)';}\noneKeyGray();";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(applyJS, null);
        } else {
            webView.loadUrl("javascript:" + applyJS, WebViewUtils.getHeaders(webView.getUrl()));
        }
    }

    /**
     * Nothing happens without both a title and a url. A share event is recorded with column id "0"
     * before the dialog opens, and fileId goes to the dialog as text, e.g. 123 becomes "123".
     */
    public void shareShow() {
        if (title == null || title.equals("") || url == null || url.equals("")) {
            return;
        }
        String columnId = "0";
        EventTracker.getInstance(this).recordEvent("", "", columnId, "3");

        if (!StringUtils.isEmpty(title) && !StringUtils.isEmpty(url)) {
            NewShareAlertDialog dialog = new NewShareAlertDialog(mContext, "", this, title, newsAbstract, "0", "-1", fileId + "", fileId + "", imageUrl, null, url, null);
            dialog.setShareType("4");
            dialog.setShowExtra(false);
            dialog.show();
        }
    }

    /**
     * Network changes and left or right move events need no handling here; these overrides exist
     * only to satisfy the base class.
     */
    @Override
    public void onNetConnected(NetworkUtils.NetType type) {

    }

    @Override
    public void onNetDisConnect() {

    }

    @Override
    public void leftMoveEvent() {
    }

    @Override
    public void rightMoveEvent() {
    }

    /**
     * Completes a login hand-off left pending by shouldOverrideUrlLoading. postUserInfoToHtml
     * returns early if there is still no account, and the flag is cleared here either way, so
     * later resumes don't retry. Also re-enables the share button and resumes the web view.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (needUserInfoRefresh) {
            postUserInfoToHtml();
            needUserInfoRefresh = false;
        }

        imgShare.setClickable(true);
        webView.onResume();
    }

    private void postUserInfoToHtml() {
        final Account account = getAccountInfo();
        // Only the news platform's own pages are given the user's details.
        Uri page = Uri.parse(String.valueOf(webView.getUrl()));
        // String.valueOf turns a null page URL into the text "null", which has no https scheme, so
        // nothing is sent before a page has loaded. The host must end with a dot followed by
        // PLATFORM_HOST, so a subdomain passes but the bare platform host does not.
        if (account == null || !"https".equals(page.getScheme()) || page.getHost() == null || !page.getHost().endsWith("." + RetrofitClient.PLATFORM_HOST)) {
            return;
        }
        // The JavaScript call is built and loaded on the UI thread; the user info string, made
        // from the account and the value from Account.getAesToMd5Pwd, is placed inside single
        // quotes as the postUserInfo argument.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                needUserInfoRefresh = false;
                String pwdMd5 = Account.getAesToMd5Pwd(mContext);
                final String userInfo = Account.getPostUserInfo(account, pwdMd5);
                String jsStr = "javascript: postUserInfo('" + userInfo + "')";
                AppUtils.logInfo(BaseAppCompatActivity.TAG, BaseAppCompatActivity.TAG + ",postUserInfo");
                webView.loadUrl(jsStr, WebViewUtils.getHeaders(webView.getUrl()));
            }
        });
    }

    /**
     * The web view and its container are torn down through onDestroyWebView before super.onDestroy
     * runs.
     */
    @Override
    protected void onDestroy() {
        onDestroyWebView(flWebView, webView);
        super.onDestroy();
        System.gc();
    }

    /**
     * Back steps through the page history first; with no history the activity finishes. Other
     * keys, and back after finishing, return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && !webView.canGoBack()) {
            finish();
        }
        return false;
    }

    /**
     * Pauses the web view together with the activity; onResume resumes it with webView.onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }
}
