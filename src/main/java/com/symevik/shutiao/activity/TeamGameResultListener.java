/*
 * Answers the buttons of the team game result dialog. Back exits the game activity, again sends
 * the replay command over the socket the game_end message arrived on, and share does nothing.
 */
package com.symevik.shutiao.activity;

import com.symevik.shutiao.dialog.TeamGameResultDialog;

import okhttp3.WebSocket;

class TeamGameResultListener implements TeamGameResultDialog.OnResultListener{

    final GameSocketListener listener;

    final WebSocket webSocket;

 TeamGameResultListener(GameSocketListener listener, WebSocket webSocket) {
        this.listener = listener;
        this.webSocket = webSocket;
    }

    @Override
    public void share() {

    }

    @Override
    public void back() {
        listener.gameActivity.exit();
    }

    @Override
    public void again() {
        webSocket.send(listener.gameActivity.command.againRound());
    }
}
