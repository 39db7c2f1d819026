/* Stand-in for the Flutter engine, not rebuilt: it runs no Dart code. */
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngine {
    public FlutterEngine(Context context) {
    }
}
