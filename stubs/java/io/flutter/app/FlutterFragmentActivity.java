// Stand-in for Flutter's v1 fragment-activity host: onCreate shows the FlutterView that the subclass's
// createFlutterView makes (a default one when it gives none); there is no engine or Dart code here.
package io.flutter.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import io.flutter.view.FlutterNativeView;
import io.flutter.view.FlutterView;

public class FlutterFragmentActivity extends FragmentActivity {
    private FlutterView flutterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterView = createFlutterView(this);
        if (flutterView == null) {
            flutterView = new FlutterView(this, null, createFlutterNativeView());
        }
        if (flutterView.getParent() == null) {
            setContentView(flutterView);
        }
    }

    /** Subclasses may make and show their own view; null asks for the default one. */
    public FlutterView createFlutterView(Context context) {
        return null;
    }

    public FlutterNativeView createFlutterNativeView() {
        return new FlutterNativeView(this);
    }

    public FlutterView getFlutterView() {
        return flutterView;
    }
}
