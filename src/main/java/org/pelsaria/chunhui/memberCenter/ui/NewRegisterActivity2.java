package org.pelsaria.chunhui.memberCenter.ui;

import android.app.Activity;

/**
 * The screen that binds a member's phone number ("isBingPhone").
 */
public class NewRegisterActivity2 extends Activity {
}
