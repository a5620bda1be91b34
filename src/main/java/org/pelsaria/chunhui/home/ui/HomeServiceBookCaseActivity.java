package org.pelsaria.chunhui.home.ui;

import android.app.Activity;

/**
 * The bookshelf ("书架") of a column.
 */
public class HomeServiceBookCaseActivity extends Activity {
}
