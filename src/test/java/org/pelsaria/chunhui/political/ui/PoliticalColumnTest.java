/*
 * Exercises the political column. HomePoliticalActivity hosts a FlutterPoliticalFragment in
 * android.R.id.content, and the single flutterEngine and flutterView held by ReaderApplication
 * move between that fragment's frameLayout and the views of FlutterZQDetailActivity. Calls from
 * the page go through PoliticalFlutterBridge.CHANNEL, and the calls sent to the page are read back
 * from the DartExecutor. idle advances the main looper clock in 10 ms steps, so delayed retries,
 * view swaps and reloads fire at the times the tests expect.
 */
package org.pelsaria.chunhui.political.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelsaria.chunhui.ReaderApplication;
import org.pelsaria.chunhui.TestSupport;
import org.pelsaria.chunhui.common.EventMessage;
import org.pelsaria.chunhui.home.ui.HomePoliticalActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PoliticalColumnTest {

    private ReaderApplication app;
    private HomePoliticalActivity home;
    private FlutterPoliticalFragment column;

    @Before
    public void setUp() {
        TestSupport.clearSingletons();
        app = ReaderApplication.getInstace();
    }

    /**
     * The intent carries column id 12 and the level-one flag, and the controller is returned
     * unstarted so a test can choose how far to run the lifecycle.
     */
    private ActivityController<HomePoliticalActivity> open(boolean level1) {
        Intent intent = new Intent(app, HomePoliticalActivity.class)
                .putExtra("thisAttID", 12).putExtra("theParentColumnName", "政情").putExtra("isLv1Column", level1);
        ActivityController<HomePoliticalActivity> controller = Robolectric.buildActivity(HomePoliticalActivity.class, intent);
        return controller;
    }

    private void shown(boolean level1) {
        home = open(level1).setup().get();
        // The fragment sits in android.R.id.content, so it is found by that id, and idle(0) runs
        // only the tasks already due.
        column = (FlutterPoliticalFragment) home.getFragmentManager().findFragmentById(android.R.id.content);
        idle(0);
    }

    /** Lets the clock run in 10 ms steps, so that what a task posts is timed from when it ran. */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idle();
        // Worked number: idle(25) runs steps at 0, 10 and 20, advancing 30 ms, because the loop
        // rounds up to a multiple of 10.
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private DartExecutor page() {
        return app.flutterEngine.getDartExecutor();
    }

    /**
     * Returns true if any call sent to the page used this method name.
     */
    private boolean sent(String method) {
        for (MethodCall call : page().getCallsToPage()) {
            if (call.method.equals(method)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void openTheColumn() {
        shown(true);
        assertSame(column.frameLayout, app.flutterView.getParent());
        assertTrue(page().isExecutingDart());
        // getAttId answers with the column id as the string "12", although it was passed as an
        // int, and getThemeColor answers with the app's themeColor.
        assertEquals("12", page().callFromPage(PoliticalFlutterBridge.CHANNEL, "getAttId", null));
        assertEquals(app.themeColor, page().callFromPage(PoliticalFlutterBridge.CHANNEL, "getThemeColor", null));

        FlutterEngine engine = app.flutterEngine;
        idle(15000);
        // Fifteen seconds after a normal setup the engine is still the same instance, so no retry
        // replaced it.
        assertSame(engine, app.flutterEngine);
    }

    @Test
    public void withoutAFirstFrameItSetsUpFourMoreTimes() {
        // The activity is created, started and resumed without setup's visible step, and over 30
        // seconds the engine is set up five times: the first time plus four retries.
        open(true).create().start().resume();
        Set<FlutterEngine> engines = new HashSet<>();
        // Sampling once a second for 30 seconds catches every engine that was in use.
        for (int second = 0; second < 30; second++) {
            engines.add(app.flutterEngine);
            idle(1000);
        }
        assertEquals(5, engines.size());
    }

    @Test
    public void openAndCloseADetail() {
        shown(true);
        page().callFromPage(PoliticalFlutterBridge.CHANNEL, "openDetail", null);
        // openDetail from the page starts FlutterZQDetailActivity.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(FlutterZQDetailActivity.class.getName(), open.getComponent().getClassName());
        FlutterZQDetailActivity detail = Robolectric.buildActivity(FlutterZQDetailActivity.class, open).setup().get();

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A back press while the detail is still being set up is consumed and does not finish the
        // activity.
        assertTrue(detail.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(detail.isFinishing());

        idle(500);
        // By 500 ms the shared view has moved into the detail and pushToDetails has been sent,
        // with the second view still covering it; by 900 ms the first view shows and the cover is
        // gone.
        assertSame(detail.flutter_details_view, app.flutterView.getParent());
        assertTrue(sent("pushToDetails"));
        assertEquals(View.VISIBLE, detail.flutter_details_view2.getVisibility());
        idle(400);
        assertEquals(View.VISIBLE, detail.flutter_details_view.getVisibility());
        assertEquals(View.GONE, detail.flutter_details_view2.getVisibility());

        detail.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // Back now sends popToList and finishes the detail, and 100 ms later the shared view is
        // back in the column's frameLayout and visible.
        assertTrue(sent("popToList"));
        assertTrue(detail.isFinishing());
        idle(100);
        assertSame(column.frameLayout, app.flutterView.getParent());
        assertEquals(View.VISIBLE, column.frameLayout.getVisibility());
    }

    @Test
    public void backLeavesADetailThatHasNoViewToShow() {
        // A detail started without the column's intent is finished by back after a second, and the
        // press is still reported as handled.
        FlutterZQDetailActivity detail = Robolectric.buildActivity(FlutterZQDetailActivity.class).setup().get();
        idle(1000);
        assertTrue(detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void lowerLevelColumnReloadsOnASwitch() {
        shown(false);
        FlutterEngine engine = app.flutterEngine;
        column.frameLayout.removeAllViews();
        // With a lower-level column, a switch event with two equal values reloads nothing, so
        // frameLayout stays empty.
        EventBus.getDefault().post(new EventMessage.ColumnSwitchEvent(3, 3));
        idle(200);
        assertEquals(0, column.frameLayout.getChildCount());

        // Differing values reload the column: a new engine replaces the old one, the old engine
        // stops executing, and the view is attached to frameLayout again.
        EventBus.getDefault().post(new EventMessage.ColumnSwitchEvent(3, 4));
        idle(200);
        assertSame(column.frameLayout, app.flutterView.getParent());
        assertNotSame(engine, app.flutterEngine);
        assertFalse(engine.getDartExecutor().isExecutingDart());
    }

    @Test
    public void levelOneColumnReloadsWhenShownAgain() {
        shown(true);
        column.frameLayout.removeAllViews();
        // A level-one column ignores the switch event and re-attaches the view only when
        // onHiddenChanged(false) reports it shown again.
        EventBus.getDefault().post(new EventMessage.ColumnSwitchEvent(3, 4));
        idle(200);
        assertEquals(0, column.frameLayout.getChildCount());

        column.onHiddenChanged(false);
        idle(200);
        assertSame(column.frameLayout, app.flutterView.getParent());
    }
}
