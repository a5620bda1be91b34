/*
 * Keeps a column's data in public fields, Serializable so a whole Column can travel in a Bundle.
 * The setters write the same fields; hasSubColumn and showColRead are written through their fields
 * directly.
 */
package org.pelsaria.chunhui.bean;

import java.io.Serializable;

/**
 * A column as its screens receive it.
 */
public class Column implements Serializable {
    /**
     * The id is spelled columnId here and columnID in NewColumn.
     */
    public int columnId;
    public String columnName;
    public String columnStyle;
    public int columnType;
    public String description;
    public String linkUrl;
    public String columnImgUrl;
    public int topCount;
    public int hasSubColumn;
    public String keyword;
    public String fullNodeName;
    public String showColRead;

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setColumnStyle(String columnStyle) {
        this.columnStyle = columnStyle;
    }

    public void setColumnType(int columnType) {
        this.columnType = columnType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setColumnImgUrl(String columnImgUrl) {
        this.columnImgUrl = columnImgUrl;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setFullNodeName(String fullNodeName) {
        this.fullNodeName = fullNodeName;
    }
}
