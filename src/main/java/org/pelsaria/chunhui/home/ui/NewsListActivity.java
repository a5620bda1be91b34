package org.pelsaria.chunhui.home.ui;

import android.app.Activity;

/**
 * The news list of a column ("column").
 */
public class NewsListActivity extends Activity {
}
