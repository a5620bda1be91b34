package org.pelsaria.chunhui.smallVideo;

import android.app.Activity;

/**
 * The short-video ("小视频") screen.
 */
public class SmallVideoActivity extends Activity {
}
