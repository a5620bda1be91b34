package org.pelsaria.chunhui.subscribe.ui;

import android.app.Activity;

/**
 * The list of a subscription ("订阅") column.
 */
public class SubListActivityK extends Activity {
}
