package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.platform.PlatformViewRegistry;

/**
 * Stand-in for Flutter's engine (an engine, not served and not rebuilt): it runs no Dart. It holds
 * the Dart executor, through which the app's method channels reach the page, and the registry of
 * the native views the page embeds.
 */
public class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();
    private final PlatformViewRegistry platformViewRegistry = new PlatformViewRegistry();

    /**
     * The context is ignored; Flutter's engine uses it to load and start its native runtime.
     */
    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PlatformViewRegistry getPlatformViewRegistry() {
        return platformViewRegistry;
    }

    /** Releases the engine: its Dart stops. */
    public void destroy() {
        dartExecutor.stop();
    }
}
