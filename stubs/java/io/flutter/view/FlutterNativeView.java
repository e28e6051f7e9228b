// Stand-in for the Flutter engine handle behind a FlutterView; there is no engine here.
package io.flutter.view;

import android.content.Context;

public class FlutterNativeView {
    public FlutterNativeView(Context context) {
    }
}
