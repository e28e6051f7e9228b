// Part of the stand-in game server: one connection of the game WebSocket.
package com.symevik.shutiao.standin;

import com.google.gson.JsonObject;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Hands each decoded frame, and any close or failure, to the lobby on the server's loop; send
 * writes encoded frames once a socket is known.
 */
final class GameSocket extends WebSocketListener {
    private final GameServer server;
    private volatile WebSocket socket;
    /** The player this connection logged in; read and written on the server's loop only. */
    Account user;

    GameSocket(GameServer server) {
        this.server = server;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        socket = webSocket;
        JsonObject command = Codec.command(text);
        server.execute(() -> server.lobby.receive(this, command));
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        server.execute(() -> server.lobby.closed(this));
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        server.execute(() -> server.lobby.closed(this));
    }

    void send(String command, int code, String message, Object value) {
        WebSocket webSocket = socket;
        if (webSocket != null) {
            webSocket.send(Codec.frame(command, code, message, value));
        }
    }
}
