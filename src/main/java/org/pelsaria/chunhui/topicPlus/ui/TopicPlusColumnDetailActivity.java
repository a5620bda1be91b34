package org.pelsaria.chunhui.topicPlus.ui;

import android.app.Activity;

/**
 * The detail of a topic ("话题详情").
 */
public class TopicPlusColumnDetailActivity extends Activity {
}
