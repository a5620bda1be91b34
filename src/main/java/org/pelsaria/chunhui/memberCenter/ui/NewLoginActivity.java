package org.pelsaria.chunhui.memberCenter.ui;

import android.app.Activity;

/**
 * The login screen; a page that needs a member opens it ("isdetail" when it comes from a page).
 */
public class NewLoginActivity extends Activity {
}
