package org.pelsaria.chunhui.topicPlus.ui;

import android.app.Activity;

/**
 * The list of a topics ("话题+") column.
 */
public class TopicPlusColumnListActivity extends Activity {
}
