// Stand-in for the Flutter engine loader: there is no engine here, so there is nothing to start.
package io.flutter.view;

import android.content.Context;

public class FlutterMain {
    public static void startInitialization(Context applicationContext) {
    }
}
