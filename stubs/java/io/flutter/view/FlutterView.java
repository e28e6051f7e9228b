// Stand-in for the Flutter view: shows the route it was opened with as text and keeps the method call
// handlers of its channels (MethodChannel), which the launcher and tests drive as the Dart side would.
package io.flutter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class FlutterView extends FrameLayout {
    private final TextView routeView;
    /** Handlers by channel name; filled by MethodChannel.setMethodCallHandler. */
    public final Map<String, MethodChannel.MethodCallHandler> channelHandlers = new HashMap<>();

    public FlutterView(Context context, AttributeSet attrs, FlutterNativeView nativeView) {
        super(context, attrs);
        routeView = new TextView(context);
        routeView.setGravity(Gravity.CENTER);
        routeView.setText("/");
        addView(routeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setInitialRoute(String route) {
        routeView.setText(route);
    }
}
