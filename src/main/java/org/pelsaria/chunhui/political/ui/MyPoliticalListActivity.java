package org.pelsaria.chunhui.political.ui;

import android.app.Activity;

/**
 * The list of a public-affairs ("问政") column.
 */
public class MyPoliticalListActivity extends Activity {
}
