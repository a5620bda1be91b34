package org.pelsaria.chunhui.videoPlayer.ui;

import android.app.Activity;

/**
 * The list of a video ("视频") column.
 */
public class VideoListFragmentActivity extends Activity {
}
