/*
 * Holds fewer column fields than Column; its id field is columnID and its image field imgUrl, so
 * the two types don't match by name.
 */
package org.pelsaria.chunhui.bean;

import java.io.Serializable;

/**
 * A column as the newer screens receive it.
 */
public class NewColumn implements Serializable {
    public int columnID;
    public String columnName;
    public String columnStyle;
    public String linkUrl;
    public String imgUrl;
}
