/*
 * Each test builds a frame for user "7", requires it to be a JSON object holding only "params",
 * and decrypts that value with StringUtil.decrypt. The decrypted JSON is then compared as a Gson
 * tree, so key order does not matter but value types do.
 */
package com.symevik.shutiao.util;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game socket frames: {"params": encrypt(inner)}, with the inner fields of each command.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketCommandTest {
    /**
     * The constructor argument comes back as each frame's user_id, as the string "7".
     */
    private final SocketCommand command = new SocketCommand("7");

    /** The inner JSON of a frame whose only key is "params". */
    private static JsonElement inner(String frame) {
        JsonObject outer = JsonParser.parseString(frame).getAsJsonObject();
        // A second top-level key fails the test here.
        assertEquals(1, outer.size());
        return JsonParser.parseString(StringUtil.decrypt(outer.get("params").getAsString()));
    }

    private static JsonElement json(String text) {
        return JsonParser.parseString(text);
    }

    @Test
    public void loginFrameWrapsTheEncryptedTokenAndUser() {
        assertEquals(json("{\"user_id\":\"7\",\"user_token\":\"tok\",\"command\":\"login\"}"),
                inner(command.login("tok")));
    }

    @Test
    public void gameFramesCarryTheirFields() {
        assertEquals(json("{\"user_id\":\"7\",\"room_type\":3,\"command\":\"join_match\"}"),
                inner(command.joinSingleMactch()));
        assertEquals(json("{\"user_id\":\"7\",\"room_type\":4,\"command\":\"join_match\"}"),
                inner(command.joinGroupMactch()));
        assertEquals(json("{\"user_id\":\"7\",\"answer\":\"B\",\"command\":\"do_answer\"}"),
                inner(command.doAnswer("B")));
        // JSON equality tells 3 from "3", so if a field changes between number and string, this
        // fails.
        assertEquals(json("{\"user_id\":\"7\",\"command\":\"send_gift\",\"id\":3,\"other_id\":\"9\",\"num\":2}"),
                inner(command.sendGift(3, "9", 2)));
    }
}
