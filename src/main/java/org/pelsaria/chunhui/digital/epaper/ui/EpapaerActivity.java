package org.pelsaria.chunhui.digital.epaper.ui;

import android.app.Activity;

/**
 * The e-paper ("读报") screen.
 */
public class EpapaerActivity extends Activity {
}
