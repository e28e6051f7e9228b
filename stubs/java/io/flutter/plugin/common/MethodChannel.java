// Stand-in for Flutter's method channel: the handler set for a channel name is kept on its FlutterView, where
// handlerOf finds it, so that the launcher and tests can hand it calls as the Dart side would.
package io.flutter.plugin.common;

import io.flutter.view.FlutterView;

public class MethodChannel {
    private final FlutterView view;
    private final String name;

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public MethodChannel(FlutterView view, String name) {
        this.view = view;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        if (handler == null) {
            view.channelHandlers.remove(name);
        } else {
            view.channelHandlers.put(name, handler);
        }
    }

    /** The handler set on this view for the channel name, or null. */
    public static MethodCallHandler handlerOf(FlutterView view, String name) {
        return view.channelHandlers.get(name);
    }
}
