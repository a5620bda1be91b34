package org.pelsaria.chunhui.home.ui.service;

import android.app.Activity;

/**
 * A news column with sub-columns, one page each.
 */
public class HomeServiceViewPagerNewsListActivity extends Activity {
}
