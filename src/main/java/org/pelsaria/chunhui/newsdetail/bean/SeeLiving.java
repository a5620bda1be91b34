/*
 * Carries a live item between screens. It is Serializable so it can ride in an intent extra.
 */
package org.pelsaria.chunhui.newsdetail.bean;

import java.io.Serializable;

/**
 * The live item a reminder opens.
 */
public class SeeLiving implements Serializable {
    public String fileId;
    public String linkID;
    public String title;
}
