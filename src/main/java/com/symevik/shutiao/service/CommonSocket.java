package com.symevik.shutiao.service;

import android.text.TextUtils;

import com.symevik.shutiao.common.Constant;
import com.symevik.shutiao.util.LogUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * The one game socket of the app. Every event of the current connection is handed on to the
 * listener set last; the completion listener hears once a connection attempt has opened or failed
 * (see connected). Frames sent before the socket opens are queued by OkHttp.
 */
public class CommonSocket {
    private static CommonSocket commonSocket;
    private static WebSocket socket;
    /**
     * Whether the current socket is open.
     */
    public static volatile boolean connected;

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Counts the connections made, so that events of a replaced socket can be told apart.
     */
    private int generation;
    private String url;
    private WebSocketListener socketListener;
    private OnConnectCompleteListener completionListener;

    public interface OnConnectCompleteListener {
        void onComplete();
    }

    public static synchronized CommonSocket getCommonSocket() {
        if (commonSocket == null) {
            commonSocket = new CommonSocket();
        }
        return commonSocket;
    }

    public static WebSocket getSocket() {
        return socket;
    }

    /**
     * Closes the connection for good (logout).
     */
    public static void closeSocket() {
        synchronized (getCommonSocket()) {
            getCommonSocket().generation++;
            WebSocket old = socket;
            socket = null;
            connected = false;
            if (old != null) {
                old.close(1000, null);
            }
        }
    }

    /**
     * Connects to Constant.WS_ADDRESS.
     */
    public CommonSocket initSocket() {
        connect(Constant.WS_ADDRESS);
        return this;
    }

    /**
     * Replaces the connection with one to url, e.g. the game server of a room.
     */
    public CommonSocket changeSocket(String url) {
        connect(url);
        return this;
    }

    /**
     * Connects again to the last address.
     */
    public CommonSocket retrySocket() {
        connect(url == null ? Constant.WS_ADDRESS : url);
        return this;
    }

    public CommonSocket setSocketListener(WebSocketListener socketListener) {
        this.socketListener = socketListener;
        return this;
    }

    public CommonSocket setCompletionListener(OnConnectCompleteListener completionListener) {
        this.completionListener = completionListener;
        return this;
    }

    private synchronized void connect(String url) {
        this.url = url;
        generation++;
        WebSocket old = socket;
        socket = null;
        connected = false;
        if (old != null) {
            old.close(1000, null);
        }
        if (TextUtils.isEmpty(url)) {
            LogUtil.e("socket", "no socket address");
            complete();
            return;
        }
        LogUtil.e("socket", "connect " + url);
        socket = client.newWebSocket(new Request.Builder().url(url).build(), new Dispatcher(generation));
    }

    private void complete() {
        OnConnectCompleteListener listener = completionListener;
        if (listener != null) {
            listener.onComplete();
        }
    }

    /**
     * Hands the events of the current socket on; events of a replaced socket are dropped.
     */
    private class Dispatcher extends WebSocketListener {
        private final int generation;

        Dispatcher(int generation) {
            this.generation = generation;
        }

        /**
         * Waits for connect() to finish, so that getSocket() already answers this socket.
         */
        private boolean isCurrent() {
            synchronized (CommonSocket.this) {
                return generation == CommonSocket.this.generation;
            }
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            if (!isCurrent()) return;
            connected = true;
            if (socketListener != null) socketListener.onOpen(webSocket, response);
            complete();
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (!isCurrent()) return;
            LogUtil.e("socket", text);
            if (socketListener != null) socketListener.onMessage(webSocket, text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            if (!isCurrent()) return;
            if (socketListener != null) socketListener.onMessage(webSocket, bytes);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            if (!isCurrent()) return;
            webSocket.close(code, reason);
            if (socketListener != null) socketListener.onClosing(webSocket, code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            if (!isCurrent()) return;
            connected = false;
            if (socketListener != null) socketListener.onClosed(webSocket, code, reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (!isCurrent()) return;
            boolean wasOpen = connected;
            connected = false;
            LogUtil.e("socket", "failure: " + t);
            if (socketListener != null) socketListener.onFailure(webSocket, t, response);
            if (!wasOpen) complete();
        }
    }
}
