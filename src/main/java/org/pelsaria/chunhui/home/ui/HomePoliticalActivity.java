/*
 * Hosts the political fragment in the content view and passes the intent's extras on unchanged.
 */
package org.pelsaria.chunhui.home.ui;

import android.app.Activity;
import android.os.Bundle;

import org.pelsaria.chunhui.political.ui.FlutterPoliticalFragment;

/**
 * The political column ("政情") on a screen of its own: FlutterPoliticalFragment with the extras
 * (thisAttID, theParentColumnName, isLv1Column, column) as its arguments.
 */
public class HomePoliticalActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would show two.
        if (savedInstanceState == null) {
            FlutterPoliticalFragment fragment = new FlutterPoliticalFragment();
            fragment.setArguments(getIntent().getExtras());
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
