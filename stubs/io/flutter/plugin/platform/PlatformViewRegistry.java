package io.flutter.plugin.platform;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the registry of the native views a Flutter page embeds (part of the engine
 * stand-in). A run makes the view the page asks for with createView.
 */
public class PlatformViewRegistry {

    private final Map<String, PlatformViewFactory> factories = new HashMap<>();

    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        // A repeated id replaces the old factory here, unlike Flutter, which keeps it.
        return factories.put(viewTypeId, factory) == null;
    }

    public View createView(String viewTypeId, Context context, int viewId, Object args) {
        return factories.get(viewTypeId).create(context, viewId, args);
    }
}
