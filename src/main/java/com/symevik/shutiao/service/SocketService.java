/*
 * Started, never bound, service running one self-reposting Runnable on a Handler. Each tick reads
 * the saved user from SPUtil and, if CommonSocket reports an open socket, sends a heartbeat frame
 * built by SocketCommand for that user id. The loop starts in onStartCommand and ends in
 * onDestroy.
 */
package com.symevik.shutiao.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.symevik.shutiao.model.User;
import com.symevik.shutiao.util.SPUtil;
import com.symevik.shutiao.util.SocketCommand;

/**
 * Keeps the game socket alive while the home screen runs: every 30 s it sends a heartbeat frame
 * for the saved user over the open socket.
 */
public class SocketService extends Service {
    private static final long HEARTBEAT_INTERVAL = 30 * 1000;
    /**
     * Handler() takes the looper of the thread that builds the service, which for a service is the
     * main thread, so every tick runs there.
     */
    private final Handler handler = new Handler();
    private final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            User user = SPUtil.getUser();
            // A missing user or closed socket just skips this beat; the loop still goes on, so
            // beats resume once the socket reconnects.
            if (CommonSocket.connected && CommonSocket.getSocket() != null && user != null) {
                CommonSocket.getSocket().send(new SocketCommand(String.valueOf(user.getUser_id())).heartbeat());
            }
            // Reposting after the check keeps the loop alive, whether or not this tick sent
            // anything.
            handler.postDelayed(this, HEARTBEAT_INTERVAL);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first stops each extra startService call from adding a parallel loop; two loops
        // would send two beats every 30 s.
        handler.removeCallbacks(heartbeat);
        handler.postDelayed(heartbeat, HEARTBEAT_INTERVAL);
        // START_STICKY asks the system to restart the service after killing it, which runs
        // onStartCommand and starts the loop again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the queued Runnable would keep firing and reposting after the service is
        // gone.
        handler.removeCallbacks(heartbeat);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and is only used through startService and
        // stopService.
        return null;
    }
}
