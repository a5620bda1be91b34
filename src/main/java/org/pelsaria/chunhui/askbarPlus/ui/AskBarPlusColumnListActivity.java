package org.pelsaria.chunhui.askbarPlus.ui;

import android.app.Activity;

/**
 * The list of a Q&A ("问答+") column.
 */
public class AskBarPlusColumnListActivity extends Activity {
}
