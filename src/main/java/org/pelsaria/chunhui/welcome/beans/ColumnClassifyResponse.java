/*
 * Models the server's column classification. Groups (ColumnsBean) hold their columns (ColumnBean),
 * and a TV or radio group also carries a poster, a live address and the programme on air. The
 * static methods convert these beans into the app's NewColumn and Column types, and turn a group
 * into a ColumnBean for its live channel. They copy fields one by one, so any field a converter
 * does not copy keeps the target's default.
 */
package org.pelsaria.chunhui.welcome.beans;

import java.io.Serializable;
import java.util.ArrayList;

import org.pelsaria.chunhui.bean.Column;
import org.pelsaria.chunhui.bean.NewColumn;

/**
 * The columns grouped as the server classifies them: groups (ColumnsBean) of columns (ColumnBean).
 */
public class ColumnClassifyResponse {

    /**
     * A group. Its public fields are filled from the reply, and the getters just return them.
     */
    public static class ColumnsBean {
        public int columnID;
        public String columnName;
        public String columnStyle;
        public String homePoster;
        public String liveAddress;
        /** The programme on air now. */
        public NowSvgInfoBean nowSvgInfo;
        public ArrayList<ColumnBean> columns;

        public int getColumnID() {
            return columnID;
        }

        public String getColumnName() {
            return columnName;
        }

        public String getColumnStyle() {
            return columnStyle;
        }

        public String getHomePoster() {
            return homePoster;
        }

        public ArrayList<ColumnBean> getColumns() {
            return columns;
        }
    }

    public static class NowSvgInfoBean {
        public String title;
        public String createTime;
        /** "yyyy-MM-dd HH:mm:ss" */
        public String startTime;
        public String endTime;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }

    /**
     * Serializable so a column can be passed in an intent; every field it gains must be
     * serializable too.
     */
    public static class ColumnBean implements Serializable {
        public int columnID;
        public String columnName;
        public String columnStyle;
        public int channelType;
        public String colSubRelID;
        public String description;
        public String fullColumn;
        public int hasSubColumn;
        public String imgUrl;
        public String keyword;
        public String linkUrl;
        public int showColRead;
        public int topCount;
        public int videoType;

        public String getColumnStyle() {
            return columnStyle;
        }
    }

    /**
     * Copies only the id, name, style, link and image. Every other NewColumn field keeps its
     * default.
     */
    public static NewColumn columnsBean2NewColumn(ColumnBean bean) {
        NewColumn column = new NewColumn();
        column.columnID = bean.columnID;
        column.columnName = bean.columnName;
        column.columnStyle = bean.columnStyle;
        column.linkUrl = bean.linkUrl;
        column.imgUrl = bean.imgUrl;
        return column;
    }

    /**
     * Maps channelType to the column type and fullColumn to the full node name.
     */
    public static Column columnColumnsBean(ColumnBean bean) {
        Column column = new Column();
        column.setColumnId(bean.columnID);
        column.setColumnName(bean.columnName);
        column.setColumnStyle(bean.columnStyle);
        column.setColumnType(bean.channelType);
        column.setDescription(bean.description);
        column.setLinkUrl(bean.linkUrl);
        column.setColumnImgUrl(bean.imgUrl);
        column.setTopCount(bean.topCount);
        // hasSubColumn and showColRead are written straight to fields, and showColRead becomes
        // text, so 1 gives "1".
        column.hasSubColumn = bean.hasSubColumn;
        column.setKeyword(bean.keyword);
        column.setFullNodeName(bean.fullColumn);
        column.showColRead = bean.showColRead + "";
        return column;
    }

    /** A TV or radio group as the column of its live channel: its poster and live address. */
    public static ColumnBean columnsBean2TvColumnBean(ColumnsBean bean) {
        // Only the id, name and style carry over unchanged: homePoster becomes the image and
        // liveAddress the link. The group's columns and nowSvgInfo are dropped.
        ColumnBean column = new ColumnBean();
        column.columnID = bean.columnID;
        column.columnName = bean.columnName;
        column.columnStyle = bean.columnStyle;
        column.imgUrl = bean.homePoster;
        column.linkUrl = bean.liveAddress;
        return column;
    }
}
