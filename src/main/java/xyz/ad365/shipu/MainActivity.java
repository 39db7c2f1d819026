package xyz.ad365.shipu;

import h.e.a.Intrinsics;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

public final class MainActivity extends FlutterActivity {
    @Override // io.flutter.embedding.android.FlutterActivity
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        Intrinsics.b(flutterEngine, "flutterEngine");
        // Registers the generated plugins on this engine so Dart code can reach their platform
        // channels.
        GeneratedPluginRegistrant.registerWith(flutterEngine);
    }
}
