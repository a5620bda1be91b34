package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

/**
 * Stand-in for Flutter's view (part of the engine stand-in): it draws nothing. Its first frame
 * comes when it is laid out with a size while attached to an engine that runs an entrypoint; it
 * tells its listeners then, and again when an engine change takes the frame away.
 */
public class FlutterView extends FrameLayout {

    private FlutterEngine engine;
    private boolean displayed;
    private final List<FlutterUiDisplayListener> listeners = new ArrayList<>();

    public FlutterView(Context context) {
        super(context);
    }

    /**
     * This stub ends the frame even when given the engine it already has; Flutter's view returns
     * early in that case.
     */
    public void attachToFlutterEngine(FlutterEngine engine) {
        if (displayed) {
            displayed = false;
            for (FlutterUiDisplayListener listener : new ArrayList<>(listeners)) {
                listener.onFlutterUiNoLongerDisplayed();
            }
        }
        this.engine = engine;
        requestLayout();
    }

    public void addOnFirstFrameRenderedListener(FlutterUiDisplayListener listener) {
        listeners.add(listener);
        if (displayed) {
            listener.onFlutterUiDisplayed();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!displayed && engine != null && engine.getDartExecutor().isExecutingDart() && getWidth() > 0) {
            displayed = true;
            for (FlutterUiDisplayListener listener : new ArrayList<>(listeners)) {
                listener.onFlutterUiDisplayed();
            }
        }
    }
}
