package org.pelsaria.chunhui.home.ui;

import android.app.Activity;

/**
 * The screen of a services ("服务") column.
 */
public class HomeServiceActivity extends Activity {
}
