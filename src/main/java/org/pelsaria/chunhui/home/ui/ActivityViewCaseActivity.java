package org.pelsaria.chunhui.home.ui;

import android.app.Activity;

/**
 * The list of an events ("活动") column.
 */
public class ActivityViewCaseActivity extends Activity {
}
