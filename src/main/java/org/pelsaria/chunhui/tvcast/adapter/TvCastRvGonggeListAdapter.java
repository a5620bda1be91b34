/*
 * Drives a RecyclerView where each ColumnsBean in a list becomes one section. A section has one of
 * two view types, chosen from its columnStyle: type 0 for "电视" or "广播", and type 1 for everything
 * else. onCreateViewHolder inflates the same item layout for both types and picks the holder class
 * by type. onBindViewHolder recomputes the type, casts the holder to match, fills a GridView with
 * a nested grid adapter, and attaches tap listeners. Those listeners start an activity or pass the
 * tap to ColumnJumpHelper. The adapter holds the caller's list by reference: clearData and addData
 * change it in place, and only addData notifies the RecyclerView.
 */
package org.pelsaria.chunhui.tvcast.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.founder.common.utils.LogUtils;
import com.founder.common.util.ThemeUtils;
import com.founder.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.pelsaria.chunhui.R;
import org.pelsaria.chunhui.ReaderApplication;
import org.pelsaria.chunhui.ThemeData;
import org.pelsaria.chunhui.activity.BaoLiaoActivity;
import org.pelsaria.chunhui.askbarPlus.ui.AskBarPlusColumnListActivity;
import org.pelsaria.chunhui.bean.Column;
import org.pelsaria.chunhui.common.ColumnJumpHelper;
import org.pelsaria.chunhui.common.reminder.ProgressNotifier;
import org.pelsaria.chunhui.digital.epaper.ui.EpapaerActivity;
import org.pelsaria.chunhui.digital.util.FastClickGuard;
import org.pelsaria.chunhui.home.ui.ActivityViewCaseActivity;
import org.pelsaria.chunhui.home.ui.HomePoliticalActivity;
import org.pelsaria.chunhui.home.ui.HomeServiceActivity;
import org.pelsaria.chunhui.home.ui.HomeServiceBookCaseActivity;
import org.pelsaria.chunhui.home.ui.NewsAgentActivity;
import org.pelsaria.chunhui.home.ui.NewsListActivity;
import org.pelsaria.chunhui.home.ui.service.HomeServiceViewPagerNewsListActivity;
import org.pelsaria.chunhui.memberCenter.beans.Account;
import org.pelsaria.chunhui.newsdetail.LinkWebViewActivity;
import org.pelsaria.chunhui.political.ui.MyPoliticalListActivity;
import org.pelsaria.chunhui.smallVideo.SmallVideoActivity;
import org.pelsaria.chunhui.subscribe.ui.SubListActivityK;
import org.pelsaria.chunhui.topicPlus.ui.TopicPlusColumnDetailActivity;
import org.pelsaria.chunhui.topicPlus.ui.TopicPlusColumnListActivity;
import org.pelsaria.chunhui.util.DateUtils;
import org.pelsaria.chunhui.util.DisplayUtils;
import org.pelsaria.chunhui.util.SelectorUtils;
import org.pelsaria.chunhui.videoPlayer.ui.VideoListFragmentActivity;
import org.pelsaria.chunhui.view.RatioFrameLayout;
import org.pelsaria.chunhui.welcome.beans.ColumnClassifyResponse;
import org.pelsaria.chunhui.welcome.beans.ColumnClassifyResponse.ColumnBean;
import org.pelsaria.chunhui.welcome.beans.ColumnClassifyResponse.ColumnsBean;
import org.pelsaria.chunhui.widget.TypefaceTextView;
import org.pelsaria.chunhui.wxapi.WxPayHelper;

public class TvCastRvGonggeListAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list, held by reference and not copied, so clearData also empties the caller's
     * list. It must be non-null at construction because initPositionStates reads its size, even
     * though getItemCount tolerates null.
     */
    private List<ColumnsBean> columnsBeans;
    /**
     * A single accent colour. It paints the split line, fills and strokes the state badge
     * background, and is passed on to TvLiveGridAdapter.
     */
    private int color = 0;
    private Context context;
    private HashMap<Integer, Integer> positionStates = new HashMap<>();

    public TvCastRvGonggeListAdapter(Context context, List<ColumnsBean> columnsBeans, int color) {
        this.context = context;
        this.columnsBeans = columnsBeans;
        this.color = color;
        initPositionStates();
    }

    private void initPositionStates() {
        for (int i = 0; i < columnsBeans.size(); i++) {
            positionStates.put(i,  0);
        }
    }

    /**
     * Initialised as part of constructing each adapter. The application context must actually be a
     * ThemeData, or construction fails with a ClassCastException. Binding reads isWiFi and
     * themeGray from it.
     */
    ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    @Override
    public int getItemCount() {
        // A null list reports zero items, so the RecyclerView never calls the bind or type
        // methods.
        return columnsBeans ==null ? 0 : columnsBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Compares with style.equals, so a section whose columnStyle is null throws here. Example:
        // "广播" gives type 0 and the live layout; "视频" gives type 1 and the generic grid. The two
        // values must match the branches in onCreateViewHolder and onBindViewHolder.
        ColumnsBean columnsBean = columnsBeans.get(position);
        String style = columnsBean.getColumnStyle();
        if (style.equals("电视")||style.equals("广播")){
            return 0;
        }else {
            return 1;
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ColumnsBean columnsBean = columnsBeans.get(position);
        // The type is recomputed from the same data instead of read from the holder. The casts
        // below rely on onCreateViewHolder having built the holder class that matches this number
        // for this position.
        int viewType = getItemViewType(position);
        switch (viewType){
            case 0:
                ViewLiveHolder liveHolder = (ViewLiveHolder) holder;
                // The separator below a section is hidden only for the last section. Example: with
                // 5 sections, position 4 hides lineView and positions 0 to 3 show it. Both
                // branches set visibility because recycled holders keep their previous state.
                if (position==columnsBeans.size()-1) {
                    liveHolder.lineView.setVisibility(View.GONE);
                } else {
                    liveHolder.lineView.setVisibility(View.VISIBLE);
                }
                liveHolder.splite_line.setBackgroundColor(color);
                // Rebuilt on every bind and declared final so the grid's click listener below can
                // capture it. Tap indexes therefore point into this filtered list, not into
                // getColumns().
                final ArrayList<ColumnBean> sameColumn = new ArrayList<>();
                if (columnsBean!=null&&columnsBean.getColumns()!=null&&columnsBean.getColumns().size()>0){
                    List<ColumnBean> columns = columnsBean.getColumns();
                    for (int i = 0; i <columns.size() ; i++) {
                        // Keeps only children that are themselves "电视" or "广播". Example: children
                        // [电视 A, 视频 B, 广播 C] give sameColumn [A, C], so the grid shows two cells
                        // and a tap on cell 1 opens C. A child with a null style throws here.
                        if (columns.get(i).getColumnStyle().equals("电视")||columns.get(i).getColumnStyle().equals("广播")){
                            sameColumn.add(columns.get(i));
                        }

                    }
                    // A new adapter is created on every bind, so the grid always reflects this
                    // section's filtered children. The poster frame is hidden whenever the section
                    // has any child, even if none pass the filter.
                    TvLiveGridAdapter adapter=new TvLiveGridAdapter(context,sameColumn,color);
                    liveHolder.liveGrid.setAdapter(adapter);
                    liveHolder.liveGrid.setVisibility(View.VISIBLE);
                    liveHolder.ratioFramelayout.setVisibility(View.GONE);
                }else {
                    liveHolder.ratioFramelayout.setVisibility(View.VISIBLE);
                    liveHolder.liveGrid.setVisibility(View.GONE);

                    // Only used when the section has no children. On WiFi Glide loads
                    // getHomePoster with the placeholder and caches it on disk, and the gray
                    // treatment is applied when themeGray is 1. Off WiFi the placeholder drawable
                    // is set directly and no network load starts.
                    if (themeData.isWiFi) {
                        Glide.with(context).load(columnsBean.getHomePoster()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.holder_big_11).into(liveHolder.liveImg);
                        if (themeData.themeGray == 1) {
                            ThemeUtils.applyGray(liveHolder.liveImg);
                        }
                    } else {
                        liveHolder.liveImg.setImageDrawable(context.getResources().getDrawable(R.drawable.holder_big_11));
                    }
                }

                //绘制选项background
                GradientDrawable normalShape = new GradientDrawable();
                // Corner radius and stroke width are converted from dp. For example, 10 dp becomes
                // 30 px on a screen that scales by 3.
                normalShape.setCornerRadius(DisplayUtils.dp2px(context,10));
                normalShape.setColor(color);
                normalShape.setStroke(DisplayUtils.dp2px(context,1), color);
                GradientDrawable pressedShape = new GradientDrawable();
                pressedShape.setCornerRadius(DisplayUtils.dp2px(context,10));
                pressedShape.setStroke(DisplayUtils.dp2px(context,1), color);
                pressedShape.setColor(color);
                // Both shapes get the same radius, stroke and fill. createSelector is given the
                // normal shape first and the pressed shape for the other three arguments, so the
                // badge looks identical in every state.
                Drawable bg = SelectorUtils.createSelector(context,normalShape , pressedShape,pressedShape,pressedShape);
                liveHolder.liveStateDetail.setBackgroundDrawable(bg);
                //直播
                if (columnsBean.nowSvgInfo!=null) {
                    // Badge visibility is decided in steps, and later steps override earlier ones.
                    // A null title hides the badge, the state row and (further down) the time row.
                    // An empty title hides only the state row and leaves the badge visible. Any
                    // other title is written into liveState.
                    liveHolder.liveStateDetail.setVisibility(View.VISIBLE);
                    if ((columnsBean.nowSvgInfo.getTitle()==null&&columnsBean.nowSvgInfo.getCreateTime()==null)){
                        liveHolder.liveStateDetail.setVisibility(View.GONE);
                    }
                    if (columnsBean.nowSvgInfo.getTitle()==null){
                        liveHolder.liveStateDetail.setVisibility(View.GONE);
                        liveHolder.live_state_layout.setVisibility(View.GONE);
                    }else if (columnsBean.nowSvgInfo.getTitle()!=null&&columnsBean.nowSvgInfo.getTitle().equals("")){
                        liveHolder.live_state_layout.setVisibility(View.GONE);
                    }else {
                        liveHolder.live_state_layout.setVisibility(View.VISIBLE);
                        liveHolder.liveState.setText(columnsBean.nowSvgInfo.getTitle());
                    }
                    // The name is written again after this if/else, so it is set whether or not
                    // nowSvgInfo exists.
                    liveHolder.liveName.setText(columnsBean.getColumnName());

                    if (columnsBean.nowSvgInfo.getTitle()==null){
                        liveHolder.live_time_layout.setVisibility(View.GONE);
                    }else {
                        // The start and end times are formatted with pattern HH:mm and joined with
                        // a tilde. Example: "08:00" and "09:30" give "08:00~09:30". If either
                        // format throws, the exception is printed, at least one date stays null,
                        // the text is cleared and the time row is hidden.
                        String date1 = null;
                        String date2 = null;
                        try {
                            date1 = DateUtils.formatDate(columnsBean.nowSvgInfo.getStartTime(), "HH:mm");
                            date2 = DateUtils.formatDate(columnsBean.nowSvgInfo.getEndTime(),"HH:mm");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (date1!=null&&date2!=null){
                            liveHolder.liveTime.setText(date1+"~"+date2);
                            liveHolder.live_time_layout.setVisibility(View.VISIBLE);
                        }else {
                            liveHolder.liveTime.setText("");
                            liveHolder.live_time_layout.setVisibility(View.GONE);
                        }


                    }
                }else {
                    // With no current programme info, the badge, state row and time row are all
                    // hidden. This matters for recycled holders that previously showed a
                    // programme.
                    liveHolder.liveStateDetail.setVisibility(View.GONE);
                    liveHolder.live_state_layout.setVisibility(View.GONE);
                    liveHolder.live_time_layout.setVisibility(View.GONE);
                }
                liveHolder.liveName.setText(columnsBean.getColumnName());
                // A transparent selector removes the GridView's default highlight when a cell is
                // tapped.
                liveHolder.liveGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
                liveHolder.tv_two_column_name.setText(columnsBean.getColumnName());
                // The listener is replaced on each bind, so it always captures this bind's
                // columnsBean and sameColumn rather than those of a recycled row.
                liveHolder.liveGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The grid shows sameColumn, so the tap's index is into it.
                        ColumnJumpHelper.openColumn(context, sameColumn.get(i), sameColumn, columnsBean.getColumnID(), i, true);

                    }

                });

                // Tapping the poster converts the whole section into a single TV ColumnBean before
                // the fast-click check, so the conversion runs even for ignored taps. The check
                // then drops repeated taps, and the tap that passes opens the section through
                // openTvColumn.
                liveHolder.liveImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ColumnBean columnBean= ColumnClassifyResponse.columnsBean2TvColumnBean(columnsBean);
                        //防止快速点击
                        if (FastClickGuard.isFastClick()) {
                            return;
                        }
                        ColumnJumpHelper.openTvColumn(context,columnBean);
                    }
                });
                // This runs after all the badge logic above. A non-null, non-empty liveAddress
                // forces the badge visible again, even when the title checks or a missing
                // nowSvgInfo had hidden it.
                String liveAddress= columnsBean.liveAddress;
                if (liveAddress!=null&&!liveAddress.equals("")){
                    liveHolder.liveStateDetail.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                final ViewHolder viewHolder = (ViewHolder) holder;
                // Same last-row rule as the live branch, applied to the type-1 holder's separator.
                if (position == columnsBeans.size() - 1) {
                    viewHolder.dividerLine.setVisibility(View.GONE);
                } else {
                    viewHolder.dividerLine.setVisibility(View.VISIBLE);
                }
                viewHolder.splite_line.setBackgroundColor(color);
                viewHolder.tv_two_column_name.setText(columnsBean.getColumnName());
                // Unlike the live branch, the grid gets the section's full child list with no
                // style filtering. A tap index i therefore points straight into getColumns(),
                // which is also the list handed to ColumnJumpHelper. videoLayout is hidden when
                // there are no children.
                viewHolder.liveGrid.setAdapter(new TvVideoGridAdapter(context, columnsBean.getColumns()));
                viewHolder.liveGrid.setVisibility(View.VISIBLE);
                if (columnsBean!=null&&columnsBean.getColumns()!=null&&columnsBean.getColumns().size()>0){
                    viewHolder.videoLayout.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.videoLayout.setVisibility(View.GONE);
                }

                viewHolder.liveGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Dispatches on the tapped child's columnStyle, and the first matching
                        // branch wins. Most checks call equals or equalsIgnoreCase on the literal,
                        // so a null style skips them. Example: a "新闻" child with hasSubColumn 0
                        // opens NewsListActivity, while the same style with hasSubColumn 3 falls
                        // through to the later branch that opens
                        // HomeServiceViewPagerNewsListActivity.
                        ColumnBean columnBean1 = columnsBean.getColumns().get(i);
                        ArrayList<ColumnBean> columnList = columnsBean.getColumns();
                        if ("外链".equalsIgnoreCase(columnBean1.columnStyle)) {//外链
                            Intent mIntent = new Intent();
                            Bundle mBundle = new Bundle();
                            String url = columnBean1.linkUrl;
                            // For a link containing the marker substring, the user's uid is
                            // appended when an account exists. Example: a url ending "?a=1" with
                            // uid 42 becomes "?a=1&uid=42". This path sends only the url as a
                            // plain extra. The other path bundles the raw linkUrl with the column
                            // name, and a null url also takes that path.
                            if (url != null && url.contains("duiba")) {
                                Account account = WxPayHelper.getAccount();
                                if (account != null) {
                                    url += ("&uid=" + account.getUid());
                                }
                                mIntent.putExtra("url", url);
                                LogUtils.log("duiba url", url);
                                mIntent.setClass(context, LinkWebViewActivity.class);
                                context.startActivity(mIntent);
                            } else {
                                mBundle.putString("url", columnBean1.linkUrl);
                                mBundle.putString("columnName", columnBean1.columnName);
                                mIntent.putExtras(mBundle);
                                mIntent.setClass(context, LinkWebViewActivity.class);
                                context.startActivity(mIntent);

                            }

                        } else if ("直播".equalsIgnoreCase(columnBean1.columnStyle)
                                || "生活".equalsIgnoreCase(columnBean1.columnStyle)
                                || (("新闻".equalsIgnoreCase(columnBean1.columnStyle)
                                || "新闻icon".equalsIgnoreCase(columnBean1.columnStyle))
                                && columnBean1.hasSubColumn == 0)) {
                            // These styles, or news styles with no sub-columns, open a flat news
                            // list. The Column passed in is built by columnColumnsBean, not by the
                            // columnsBean2NewColumn converter that most other branches use.
                            Intent mIntent = new Intent();
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("column", ColumnClassifyResponse.columnColumnsBean(columnBean1));
                            mIntent.putExtras(mBundle);
                            mIntent.setClass(context, NewsListActivity.class);
                            context.startActivity(mIntent);
                        } else if ("读报".equalsIgnoreCase(columnBean1.columnStyle)) {
                            // The reader screen gets only fixed flags and no column data, so every
                            // child of this style opens the same view.
                            Intent mIntent = new Intent();
                            Bundle mBundle = new Bundle();
                            mIntent.setClass(context, EpapaerActivity.class);
                            mBundle.putString("leftOrTab", "0");
                            mBundle.putBoolean("isHomeLeft", true);
                            mBundle.putBoolean("isBackVisible", true);
                            mIntent.putExtras(mBundle);
                            context.startActivity(mIntent);
                        } else if (("新闻".equalsIgnoreCase(columnBean1.columnStyle)
                                || "新闻icon".equalsIgnoreCase(columnBean1.columnStyle))
                                && columnBean1.hasSubColumn > 0) {
                            // News styles with at least one sub-column open the paged list. The id
                            // is sent as a string, while several later branches send thisAttID as
                            // an int.
                            Intent mIntent = new Intent();
                            Bundle mBundle = new Bundle();
                            mBundle.putString("thisAttID", columnBean1.columnID + "");
                            mBundle.putString("columnName", columnBean1.columnName + "");
                            mBundle.putSerializable("column", ColumnClassifyResponse.columnsBean2NewColumn(columnBean1));
                            mIntent.putExtras(mBundle);
                            mIntent.setClass(context, HomeServiceViewPagerNewsListActivity.class);
                            context.startActivity(mIntent);
                        } else if ("报料".equalsIgnoreCase(columnBean1.columnStyle)) {
                            // While ProgressNotifier reports an upload in progress, the screen is
                            // not opened and a waiting toast shows instead. The toast uses the
                            // application context.
                            if (!ProgressNotifier.getInstance().isActive()) {
                                Intent mIntent = new Intent();
                                Bundle mBundle = new Bundle();
                                mIntent.setClass(context, BaoLiaoActivity.class);
                                mIntent.putExtra("isHomeLeft", true);
                                mIntent.putExtra("title", columnBean1.columnName);
                                mIntent.putExtras(mBundle);
                                context.startActivity(mIntent);
                            } else {
                                ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(),
                                        context.getResources().getString(R.string.baoliao_uploading_waiting));
                            }

                        } else if ("书架".equals(columnBean1.columnStyle)) {
                            // Unlike the news branch above, this branch puts thisAttID as an int
                            // extra straight on the intent, and the bundle carries only the
                            // converted column.
                            Intent mIntent = new Intent();
                            Bundle mBundle = new Bundle();
                            mIntent.setClass(context, HomeServiceBookCaseActivity.class);
                            mIntent.putExtra("thisAttID", columnBean1.columnID);
                            mIntent.putExtra("theParentColumnName", columnBean1.columnName);
                            mBundle.putSerializable("column", ColumnClassifyResponse.columnsBean2NewColumn(columnBean1));
                            mIntent.putExtras(mBundle);

                            context.startActivity(mIntent);
                        } else if ("活动".equalsIgnoreCase(columnBean1.columnStyle)) {
                            // Sets activites_ismine to "0" and isNewsViewPager to true. These
                            // values decide how ActivityViewCaseActivity presents the list.
                            Intent mIntent = new Intent();
                            mIntent.setClass(context, ActivityViewCaseActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("thisAttID", columnBean1.columnID);
                            bundle.putSerializable("column", ColumnClassifyResponse.columnsBean2NewColumn(columnBean1));
                            bundle.putString("theParentColumnName", columnBean1.columnName);
                            bundle.putString("activites_ismine", "0");
                            bundle.putBoolean("isNewsViewPager", true);
                            mIntent.putExtras(bundle);
                            context.startActivity(mIntent);
                        } else if ("政情".equals(columnBean1.columnStyle)) {
                            // isLv1Column is set to true for this screen, alongside the id, parent
                            // name and converted column.
                            Intent mIntent = new Intent();
                            mIntent.setClass(context, HomePoliticalActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("thisAttID", columnBean1.columnID);
                            bundle.putString("theParentColumnName", columnBean1.columnName);
                            bundle.putBoolean("isLv1Column", true);
                            bundle.putSerializable("column", ColumnClassifyResponse.columnsBean2NewColumn(columnBean1));
                            mIntent.putExtras(bundle);
                            context.startActivity(mIntent);
                        } else if ("人民日报推荐".equalsIgnoreCase(columnBean1.columnStyle)) {
                            Intent mIntent = new Intent();
                            Bundle mBundle = new Bundle();
                            mIntent.setClass(context, NewsAgentActivity.class);
                            mIntent.putExtra("thisAttID", columnBean1.columnID);
                            mIntent.putExtra("theParentColumnName", columnBean1.columnName);
                            mIntent.putExtra("columnStyle", columnBean1.columnStyle);
                            mIntent.putExtras(mBundle);
                            context.startActivity(mIntent);
                        } else if ("服务".equals(columnBean1.columnStyle) || "服务分类".equals(columnBean1.columnStyle)) {
                            // Both service styles go to HomeServiceActivity here, with the style
                            // passed along so the screen can tell them apart.
                            Intent mIntent = new Intent();
                            Bundle mBundle = new Bundle();
                            mIntent.setClass(context, HomeServiceActivity.class);
                            mIntent.putExtra("thisAttID", columnBean1.columnID);
                            mIntent.putExtra("theParentColumnName", columnBean1.columnName);
                            mIntent.putExtra("columnStyle", columnBean1.columnStyle);
                            mIntent.putExtras(mBundle);
                            context.startActivity(mIntent);
                        } else if ("订阅".equals(columnBean1.columnStyle)) {
                            Intent mIntent = new Intent();
                            Bundle mBundle = new Bundle();
                            mIntent.setClass(context, SubListActivityK.class);
                            Column column = ColumnClassifyResponse.columnColumnsBean(columnBean1);
                            // The Column is built from the child, and then its columnId is
                            // replaced by colSubRelID converted with Integer.valueOf. The
                            // subscription list is therefore keyed by that relation id, not by
                            // columnID.
                            column.columnId = Integer.valueOf(columnBean1.colSubRelID);
                            mBundle.putSerializable("column", column);
                            mIntent.putExtras(mBundle);
                            context.startActivity(mIntent);
                        } else if ("服务分类".equals(columnBean1.columnStyle)) {
                            Intent mIntent = new Intent();
                            Bundle mBundle = new Bundle();
                            mIntent.setClass(context, HomeServiceActivity.class);
                            mIntent.putExtra("thisAttID", columnBean1.columnID);
                            mIntent.putExtra("theParentColumnName", columnBean1.columnName);
                            mIntent.putExtras(mBundle);
                            context.startActivity(mIntent);

                        } else if ("话题+".equals(columnBean1.columnStyle)) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            intent.setClass(context, TopicPlusColumnListActivity.class);
                            bundle.putBoolean("isAddTopImage", true);
                            bundle.putSerializable("column", ColumnClassifyResponse.columnsBean2NewColumn(columnBean1));
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else if ("话题详情".equals(columnBean1.columnStyle)) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            intent.setClass(context, TopicPlusColumnDetailActivity.class);
                            // The topic id is the child's columnID turned into a string, sent
                            // alongside the converted column.
                            bundle.putString("topicID", columnBean1.columnID + "");
                            bundle.putSerializable("column", ColumnClassifyResponse.columnsBean2NewColumn(columnBean1));
                            intent.putExtras(bundle);
                            context.startActivity(intent);

                        } else if ("问答+".equals(columnBean1.columnStyle)) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            intent.setClass(context, AskBarPlusColumnListActivity.class);
                            bundle.putSerializable("column", ColumnClassifyResponse.columnsBean2NewColumn(columnBean1));
                            bundle.putBoolean("isAddTopImage", true);
                            // Both flags are set to true when opening the Q&A list from this grid.
                            bundle.putBoolean("isFromMyAskbar", true);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else if ("问政".equalsIgnoreCase(columnBean1.columnStyle)) {
                            Intent mIntent = new Intent();
                            Bundle mBundle = new Bundle();
                            mBundle.putString("columnName", columnBean1.columnName);
                            // isMyPolitical is false, so the political list opens in its general
                            // mode rather than the user's own list.
                            mBundle.putBoolean("isMyPolitical", false);
                            mBundle.putSerializable("column", ColumnClassifyResponse.columnsBean2NewColumn(columnBean1));
                            mIntent.putExtras(mBundle);
                            mIntent.setClass(context, MyPoliticalListActivity.class);
                            context.startActivity(mIntent);
                        }else if (columnBean1.getColumnStyle().equals("视频")) {
                            // videoType 0 opens the video list activity, and 2 hands off to
                            // ColumnJumpHelper. Any other value, for example 1, matches neither
                            // branch, so the tap does nothing.
                            if (columnBean1.videoType==0) {
                                //视频
                                Intent mIntent = new Intent();
                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("column", ColumnClassifyResponse.columnColumnsBean(columnBean1));

                                mBundle.putString("style", columnBean1.columnStyle);
                                mBundle.putString("thisAttID", columnBean1.columnID + "");
                                mBundle.putString("columnName", columnBean1.columnName);
                                mIntent.putExtras(mBundle);
                                mIntent.setClass(context, VideoListFragmentActivity.class);
                                context.startActivity(mIntent);
                            }else if (columnBean1.videoType==2) {
                                    ColumnJumpHelper.openColumn(context,columnBean1,columnList,columnsBean.getColumnID(),i,false);

                                }
                            } else if (columnBean1.getColumnStyle().equals("小视频")) {
                                    //微视频
                                    Intent videoIntent = new Intent(context, SmallVideoActivity.class);
                                    // Short-video children open SmallVideoActivity with the
                                    // converted column and its name.
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("column", ColumnClassifyResponse.columnsBean2NewColumn(columnBean1));
                                    bundle.putString("columnName", columnBean1.columnName);
                                    videoIntent.putExtras(bundle);
                                    context.startActivity(videoIntent);

                            } else {
                                // Every remaining style goes to ColumnJumpHelper. It receives the
                                // full child list, the parent section's id, the tapped index and
                                // false; the live branch passes true instead.
                                ColumnJumpHelper.openColumn(context,columnBean1,columnList,columnsBean.getColumnID(),i,false);
                        }


                    }
                });


                break;

        }






    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType==0){
            // Both view types inflate the same layout with a null parent, so the XML root's layout
            // params are not applied against the RecyclerView. Only the holder class differs, and
            // it decides which fields get looked up.
            holder = new TvCastRvGonggeListAdapter.ViewLiveHolder(LayoutInflater.from(context).inflate(R.layout.tv_cast_gongge_item_layout,null));
        }else {
            holder = new TvCastRvGonggeListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.tv_cast_gongge_item_layout,null));
        }
        return holder;
    }

    /**
     * Empties the shared list in place and tolerates a null list. It does not notify the
     * RecyclerView, so the on-screen rows stay stale until a notify call such as the one in
     * addData.
     */
    public void clearData() {
        if (columnsBeans!=null){
            columnsBeans.clear();
        }
    }

    /**
     * Appends to the existing list and refreshes every row. The list must be non-null here, and a
     * null data argument makes addAll throw.
     */
    public void addData(List<ColumnsBean> data) {
        columnsBeans.addAll(data);
        notifyDataSetChanged();
    }

    static class ViewLiveHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.splite_line)
        View splite_line;
        @Bind(R.id.three_column_layout)
        FrameLayout three_column_layout;
        @Bind(R.id.tv_two_column_name)
        TypefaceTextView tv_two_column_name;
        @Bind(R.id.live_Grid)
        GridView liveGrid;
        @Bind(R.id.ratio_framelayout)
        RatioFrameLayout ratioFramelayout;
        @Bind(R.id.live_img)
        ImageView liveImg;
        @Bind(R.id.live_name)
        TextView liveName;
        @Bind(R.id.live_state)
        TextView liveState;
        View lineView;
        TextView liveStateDetail;
        @Bind(R.id.live_time)
        TextView liveTime;
        @Bind(R.id.live_time_layout)
        LinearLayout live_time_layout;
        @Bind(R.id.live_state_layout)
        LinearLayout live_state_layout;

        public ViewLiveHolder(View view) {
            super(view);
            this.splite_line = view.findViewById(R.id.splite_line);
            this.tv_two_column_name = view.findViewById(R.id.tv_two_column_name);
            this.liveGrid = view.findViewById(R.id.live_Grid);
            this.ratioFramelayout = view.findViewById(R.id.ratio_framelayout);
            this.liveImg = view.findViewById(R.id.live_img);
            this.liveName = view.findViewById(R.id.live_name);
            this.liveState = view.findViewById(R.id.live_state);
            this.liveTime = view.findViewById(R.id.live_time);
            this.live_time_layout = view.findViewById(R.id.live_time_layout);
            this.live_state_layout = view.findViewById(R.id.live_state_layout);
            // The badge and separator come from the live_state_d and view_line ids.
            // onBindViewHolder changes their visibility and background on every bind.
            this.liveStateDetail = view.findViewById(R.id.live_state_d);
            this.lineView = view.findViewById(R.id.view_line);
        }
    }



    /**
     * videoLayout and dividerLine are set only in the constructor. The constructor leaves
     * three_column_layout and three_recyclerview null; only the ButterKnife binder sets them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.splite_line)
        View splite_line;
        @Bind(R.id.three_column_layout)
        FrameLayout three_column_layout;
        @Bind(R.id.tv_two_column_name)
        TypefaceTextView tv_two_column_name;
        @Bind(R.id.three_recyclerview)
        RecyclerView three_recyclerview;
        @Bind(R.id.live_Grid)
        GridView liveGrid;
        LinearLayout videoLayout;
        View dividerLine;

        public ViewHolder(View view) {
            super(view);
            this.splite_line = view.findViewById(R.id.splite_line);
            this.tv_two_column_name = view.findViewById(R.id.tv_two_column_name);
            this.liveGrid = view.findViewById(R.id.live_Grid);
            // videoLayout comes from tv_video_layout and is shown only when the section has
            // children; dividerLine uses the same view_line id as the live holder's lineView.
            this.videoLayout = view.findViewById(R.id.tv_video_layout);
            this.dividerLine = view.findViewById(R.id.view_line);

        }
    }


}
