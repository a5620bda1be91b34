package org.pelsaria.chunhui.home.ui;

import android.app.Activity;

/**
 * The list of an agency's recommended news.
 */
public class NewsAgentActivity extends Activity {
}
