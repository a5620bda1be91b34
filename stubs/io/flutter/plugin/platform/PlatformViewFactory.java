package io.flutter.plugin.platform;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for a factory of the native views a Flutter page embeds (part of the engine stand-in).
 */
public interface PlatformViewFactory {
    /**
     * Returns a View here, unlike Flutter, where it returns a PlatformView.
     */
    View create(Context context, int viewId, Object args);
}
