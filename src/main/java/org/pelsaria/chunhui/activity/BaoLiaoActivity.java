package org.pelsaria.chunhui.activity;

import android.app.Activity;

/**
 * The screen for sending a tip-off ("报料") to the newsroom.
 */
public class BaoLiaoActivity extends Activity {
}
