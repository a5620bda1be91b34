package io.flutter.embedding.engine.renderer;

/**
 * Stand-in for Flutter's first-frame listener (part of the engine stand-in).
 */
public interface FlutterUiDisplayListener {
    void onFlutterUiDisplayed();

    void onFlutterUiNoLongerDisplayed();
}
