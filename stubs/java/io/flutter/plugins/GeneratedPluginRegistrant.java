/* Stand-in for the plugin registrant that Flutter's tool generates. */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        // The app names no plugins.
    }
}
