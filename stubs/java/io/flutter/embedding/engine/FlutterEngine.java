/*
 * Stand-in for the Flutter engine, which is not rebuilt here: it runs no Dart code.
 */
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngine {
    public FlutterEngine(Context context) {
    }
}
