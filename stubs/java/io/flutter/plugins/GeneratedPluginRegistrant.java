// Stand-in for Flutter's generated plugin registrant: no Flutter plugin runs here, so none is registered.
package io.flutter.plugins;

import io.flutter.app.FlutterFragmentActivity;

public class GeneratedPluginRegistrant {
    public static void registerWith(FlutterFragmentActivity registry) {
    }
}
