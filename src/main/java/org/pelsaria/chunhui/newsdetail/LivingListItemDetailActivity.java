/*
 * Shows a live item's title in a single text view that fills the whole screen. The title comes
 * from the SeeLiving passed in the intent's "seeLiving" extra.
 */
package org.pelsaria.chunhui.newsdetail;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import org.pelsaria.chunhui.newsdetail.bean.SeeLiving;

/**
 * The live item's screen, opened from a reminder's notification with "seeLiving".
 */
public class LivingListItemDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the extra is absent the lookup yields null and the cast keeps it null, so the
        // screen shows an empty text view.
        SeeLiving seeLiving = (SeeLiving) getIntent().getSerializableExtra("seeLiving");
        TextView titleView = new TextView(this);
        if (seeLiving != null) {
            titleView.setText(seeLiving.title);
        }
        setContentView(titleView);
    }
}
