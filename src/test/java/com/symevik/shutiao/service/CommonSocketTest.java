/*
 * Runs the shared CommonSocket singleton against MockWebServer sockets and records the app-side
 * listener's callbacks in one queue, so their order can be checked. One test connects through
 * initSocket and exchanges a login frame. One moves the socket with changeSocket and checks that
 * only the new server's events follow. One checks that an empty or dead address reports completion
 * with connected false. Teardown resets the singleton's state after each test.
 */
package com.symevik.shutiao.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.symevik.shutiao.common.Constant;
import com.symevik.shutiao.util.SocketCommand;
import com.symevik.shutiao.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonSocketTest {
    /** What the app's listeners hear, in order. */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    /**
     * Two servers give changeSocket two distinct addresses to move between.
     */
    private final MockWebServer server = new MockWebServer();
    private final MockWebServer otherServer = new MockWebServer();

    /** The server side of a game socket: keeps its socket and the frames it receives. */
    private static class ServerSide extends WebSocketListener {
        /**
         * Blocking queues let the test thread wait until OkHttp's threads have opened the socket
         * or received a frame.
         */
        final BlockingQueue<WebSocket> sockets = new LinkedBlockingQueue<>();
        final BlockingQueue<String> frames = new LinkedBlockingQueue<>();

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            sockets.add(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            frames.add(text);
        }

        /** Says goodbye before answering the client's close. */
        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // The "bye" frame arrives while the old socket is closing; the second test checks it
            // is not among the events heard.
            webSocket.send("bye");
            webSocket.close(code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            // "closed" is queued once the close handshake completes, which the second test waits
            // on.
            frames.add("closed");
        }
    }

    private static String wsUrl(MockWebServer server, ServerSide side) {
        server.enqueue(new MockResponse().withWebSocketUpgrade(side));
        // The upgrade reply is queued before the URL is handed out, so the first request to /game
        // becomes a socket; the scheme changes from http to ws for the client.
        return server.url("/game").toString().replaceFirst("^http", "ws");
    }

    private CommonSocket listenedSocket() {
        return CommonSocket.getCommonSocket().setSocketListener(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                events.add("open");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                events.add("message " + text);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                events.add("failure");
            }
        }).setCompletionListener(() -> events.add("complete " + CommonSocket.connected));
    }

    private String next() throws InterruptedException {
        // Returns null after five seconds without an event, which fails the assertion it feeds
        // instead of hanging.
        return events.poll(5, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() throws Exception {
        // The singleton outlives the test, so both listeners are detached and the socket and
        // static address are cleared before the servers stop.
        CommonSocket.getCommonSocket().setSocketListener((WebSocketListener) null).setCompletionListener(null);
        CommonSocket.closeSocket();
        Constant.WS_ADDRESS = "";
        server.shutdown();
        otherServer.shutdown();
    }

    @Test
    public void connectsToTheGameAddressAndHandsFramesBothWays() throws Exception {
        ServerSide side = new ServerSide();
        Constant.WS_ADDRESS = wsUrl(server, side);

        listenedSocket().initSocket();

        assertEquals("open", next());
        assertEquals("complete true", next());
        // The frame goes out as JSON whose params field is encrypted, so the test decrypts it to
        // find the login command.
        CommonSocket.getSocket().send(new SocketCommand("7").login("tok"));
        String frame = side.frames.poll(5, TimeUnit.SECONDS);
        assertTrue(StringUtil.decrypt(new JSONObject(frame).getString("params")).contains("\"command\":\"login\""));
        // A plain JSON reply must reach the app listener unchanged.
        side.sockets.take().send("{\"code\":200,\"command\":\"login\"}");
        assertEquals("message {\"code\":200,\"command\":\"login\"}", next());
    }

    @Test
    public void changeSocketMovesToTheNewServerAndDropsTheOldOne() throws Exception {
        ServerSide oldSide = new ServerSide();
        ServerSide newSide = new ServerSide();
        listenedSocket().changeSocket(wsUrl(server, oldSide));
        assertEquals("open", next());
        assertEquals("complete true", next());

        CommonSocket.getCommonSocket().changeSocket(wsUrl(otherServer, newSide));
        // The old server must see its socket closed once the move begins.
        assertEquals("closed", oldSide.frames.poll(5, TimeUnit.SECONDS));
        newSide.sockets.take().send("new");

        List<String> heard = new ArrayList<>();
        // After the first event, polling waits up to 300 ms for each further event and stops at
        // the first gap, so any stray event, such as the old server's bye, lands in the list.
        for (String event = next(); event != null; event = events.poll(300, TimeUnit.MILLISECONDS)) {
            heard.add(event);
        }
        assertEquals(Arrays.asList("open", "complete true", "message new"), heard);
        assertTrue(CommonSocket.connected);
    }

    @Test
    public void completionReportsNotConnectedWhenNoSocketOpens() throws Exception {
        // An empty address opens nothing, yet completion still fires, with connected false.
        listenedSocket().changeSocket("");
        assertEquals("complete false", next());

        // Starting and then stopping the server gives an address where nothing listens, so
        // onFailure is heard before completion.
        server.start();
        String deadAddress = server.url("/game").toString();
        server.shutdown();
        CommonSocket.getCommonSocket().changeSocket(deadAddress);
        assertEquals("failure", next());
        assertEquals("complete false", next());
    }
}
