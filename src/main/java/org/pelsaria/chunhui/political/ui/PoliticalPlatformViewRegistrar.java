/*
 * Registers a factory under "political_native_view" so the Flutter page can embed native views.
 * Each view is an empty FrameLayout tagged with the column id captured at registration.
 */
package org.pelsaria.chunhui.political.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.platform.PlatformViewFactory;

/**
 * Registers the native view the political page embeds: a plain view that carries its column's id.
 */
public class PoliticalPlatformViewRegistrar {

    public static final String VIEW_TYPE = "political_native_view";

    public static void register(FlutterEngine engine, Context context, final String attId) {
        // Every view this factory makes gets the same attId, whatever args the page passes and
        // whichever viewId it uses.
        engine.getPlatformViewRegistry().registerViewFactory(VIEW_TYPE, new PlatformViewFactory() {
            @Override
            public View create(Context context, int viewId, Object args) {
                View view = new FrameLayout(context);
                view.setTag(attId);
                return view;
            }
        });
    }
}
