/*
 * Shows one news item from the content SDK under a themed toolbar. onCreate inflates the layout,
 * looks up the toolbar views and colours them from ThemeData, and hooks the back button to finish.
 * It then feeds the superclass JSON to onLoaded, which sets the title and attaches the share
 * handler, and finally shows the content view. initViewsAndTheme must run before onLoaded and
 * setupBackButton, because both dereference the view fields it fills.
 */
package org.pelsaria.chunhui.newsdetail;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.founder.common.utils.LogUtils;
import com.stonesun.newssdk.activity.ContentViewActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelsaria.chunhui.R;
import org.pelsaria.chunhui.ReaderApplication;
import org.pelsaria.chunhui.ThemeData;
import org.pelsaria.chunhui.stats.EventTracker;
import org.pelsaria.chunhui.util.SelectorUtils;
import org.pelsaria.chunhui.util.StatusBarUtils;

/**
 * 新闻内容页
 */
public class NewsAgentDetailActivity extends ContentViewActivity {

    public NewsAgentDetailActivity(String url) {
        super(url);
    }
    /**
     * The application object is cast here at construction time, so
     * ReaderApplication.applicationContext must already hold a ThemeData instance or the cast
     * throws ClassCastException; themeGray and themeColor are read from it later.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private ImageView backView;//返回
    private TextView shareView;//分享
    private TextView titleView;//标题
    /**
     * Android creates activities through this public no-argument constructor, so it passes an
     * empty URL to the base class.
     */
    public NewsAgentDetailActivity() {
        super("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stonesun_app_content);//用来加载layout资源文件
        // Runs first because setupBackButton and onLoaded use backView, titleView and shareView,
        // which stay null until this method looks them up.
        initViewsAndTheme();//初始化控件和主题
        setupBackButton();//监听返回按钮
        // getJson comes from the SDK base class; a null result leaves the title untouched and sets
        // no share click handler here.
        onLoaded(super.getJson());//加载新闻json数据
        super.showView();//显示内容视图
    }

    /**
     * optString returns an empty string for a missing key, so JSON without a title shows an empty
     * title and a share click then does nothing. Malformed JSON is only printed, which leaves the
     * title unset and the share button unwired.
     */
    public void onLoaded(final String json) {//将json显示到页面上
        LogUtils.debug("onLoaded", "onLoadedjson===========" + json);
        if (json != null) {
            JSONObject obj;
            try {
                obj = new JSONObject(json);
                String title = obj.optString("title");//取新闻title
                String itemId = obj.optString("itemid");//取新闻id
                String shareImgUrl = obj.optString("shareimg");//取分享的图片路径
                LogUtils.debug("TAG", "shareImgUrl====" + shareImgUrl);
                shareClickListener(title, shareImgUrl, itemId);
                setupBackButton();
                titleView.setText(title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 点击分享
     *
     * @param title  :分享标题
     * @param image  :分享图片
     * @param itemId :新闻id
     */
    public void shareClickListener(final String title, final String image, final String itemId) {
        if (shareView != null) {
            shareView.setClickable(true);
            shareView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    LogUtils.debug("onLoaded", "shareClickListener shareClickListener!!");
                    // Sharing needs a non-empty title and URL. The message is the left text, app
                    // name and right text strings joined in that order, and the image is an empty
                    // string when shareimg was absent.
                    if (title != null && !title.equals("") && getUrl() != null && !getUrl().equals("")) {
                        EventTracker.getInstance(ReaderApplication.getInstace()
                                .getApplicationContext())
                                .share(getResources().getString(
                                        R.string.share_left_text)
                                        + getResources().getString(
                                        R.string.app_name)
                                        + getResources().getString(
                                        R.string.share_right_text), title, "", image, getUrl(), null);
                    }
                }
            });
        }
    }

    //初始化返回按钮，监听返回按钮
    private void setupBackButton() {
        // Back simply finishes the activity; calling this again replaces the listener rather than
        // adding a second one.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //初始化控件并根据主题设置颜色
    private void initViewsAndTheme() {
        backView = findViewById(R.id.img_left_dec);
        RelativeLayout topParentLayout = findViewById(R.id.top_parent_layout);
        View viewBottomLine = findViewById(R.id.view_toolbar_bottom_line);
        titleView = findViewById(R.id.tv_home_title);
        shareView = findViewById(R.id.img_right_galley);
        // The share view is a TextView that is labelled in code and forced visible, whatever the
        // layout sets.
        shareView.setText("分享");
        shareView.setVisibility(View.VISIBLE);
        GradientDrawable colorDrawable = new GradientDrawable();//GradientDrawable为实现渐变的主要类
        GradientDrawable pressColorDrawable = new GradientDrawable();//创建选中 点击状态时状态图
        // themeGray 1 paints the toolbar, share button, divider and status bar grey. Any other
        // value uses themeColor, which Color.parseColor must accept (for example #RRGGBB) or it
        // throws IllegalArgumentException.
        if (themeData.themeGray == 1) {
            shareView.setTextColor(getResources().getColor(R.color.one_key_grey));//字体颜色
            colorDrawable.setColor(getResources().getColor(R.color.one_key_grey));//一般状态时状态图
            pressColorDrawable.setColor(getResources().getColor(R.color.icon_selector_press));
            // The back icon gets a state selector built from the normal drawable followed by the
            // pressed drawable three times.
            backView.setBackgroundDrawable(SelectorUtils.createSelector(NewsAgentDetailActivity.this, colorDrawable, pressColorDrawable, pressColorDrawable, pressColorDrawable));
            topParentLayout.setBackgroundDrawable(getResources().getDrawable(R.color.one_key_grey));
            viewBottomLine.setBackgroundDrawable(getResources().getDrawable(R.color.one_key_grey));
            shareView.setBackgroundDrawable(getResources().getDrawable(R.color.one_key_grey));
            StatusBarUtils.setColor(NewsAgentDetailActivity.this, getResources().getColor(R.color.one_key_grey), 0);
        } else {
            shareView.setTextColor(Color.WHITE);
            colorDrawable.setColor(Color.parseColor(themeData.themeColor));
            pressColorDrawable.setColor(getResources().getColor(R.color.icon_selector_press));
            backView.setBackgroundDrawable(SelectorUtils.createSelector(NewsAgentDetailActivity.this, colorDrawable, pressColorDrawable, pressColorDrawable, pressColorDrawable));
            topParentLayout.setBackgroundColor(Color.parseColor(themeData.themeColor));
            viewBottomLine.setBackgroundColor(Color.parseColor(themeData.themeColor));
            shareView.setBackgroundColor(Color.parseColor(themeData.themeColor));
            StatusBarUtils.setColor(NewsAgentDetailActivity.this, Color.parseColor(themeData.themeColor), 0);
        }
    }
}
