/*
 * Builds the text payloads for the socket commands the client sends. Each public method puts a
 * command name and its arguments into a JSONObject and turns that object into a string. It passes
 * the string through StringUtil.encrypt and returns a second JSONObject whose single "params" key
 * holds the result. The only shared state is the user id fixed at construction, which every
 * command except kickUser and praise writes under "user_id". No socket I/O happens here, and
 * nothing in the class enforces an order between commands; callers send the returned strings
 * themselves.
 */
package com.symevik.shutiao.util;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketCommand {
    /**
     * Set once in the constructor and never reassigned here, so one instance builds commands for a
     * single user only.
     */
    private String userId;

    /**
     * No check is made on userId. A null value reaches each JSONObject.put as is, and in org.json
     * a null value removes the key instead of writing null, so payloads would go out without
     * user_id.
     */
    public SocketCommand(final String userId) {
        this.userId = userId;

    }

    /**
     * Pairs the stored user id with the token passed in under "user_token". reconnect sends these
     * same two fields plus a room name.
     */
    public String login(String userToken) {
        LogUtil.e("socket", "socket登录");
        // Stays empty if any put below throws, so a failed build returns "" rather than null, and
        // every method here follows the same pattern.
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            jsonObject.put("user_token", userToken);
            jsonObject.put("command", "login");
            // The whole inner object is serialized before wrapping, so user_id, user_token and
            // command reach the outer object only inside the output of StringUtil.encrypt, never
            // as separate outer keys.
            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();
        } catch (JSONException e) {
            // The failure is only printed; the empty string returned below is the only sign the
            // caller gets.
            e.printStackTrace();
        }
        return result;
    }


    //创建房间
    public String createRoom() {
        LogUtil.e("socket", "create_room");
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            // Only the user id and the command go out; no room name is chosen on this side, unlike
            // joinRoom.
            jsonObject.put("command", "create_room");
            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    //加入房间
    public String joinRoom(String roomName) {
        LogUtil.e("socket", "joinRoom:" + roomName);
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            jsonObject.put("command", "join_room");
            // A null roomName makes org.json drop the key, so the command would carry no room_name
            // at all.
            jsonObject.put("room_name", roomName);
            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    // 加入单人匹配
    public String joinSingleMactch() {
        LogUtil.e("socket", "joinSingleMactch");
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            // Room type 3 is the single-match value. cancelMactch(true) sends the same 3, so a
            // cancel targets the queue joined here.
            jsonObject.put("room_type", 3);
            jsonObject.put("command", "join_match");
            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    //加入多人匹配
    public String joinGroupMactch() {
        LogUtil.e("socket", "joinGroupMactch");
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            // Type 4 marks the group queue and is mirrored by cancelMactch(false).
            jsonObject.put("room_type", 4);
            jsonObject.put("command", "join_match");
            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    //取消匹配
    public String cancelMactch(boolean isSingle) {
        LogUtil.e("socket", "cancel_match");
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            // Example: cancelMactch(true) puts room_type 3, as joinSingleMactch does, and
            // cancelMactch(false) puts 4, as joinGroupMactch does. The command name is
            // "cancel_match" in both cases.
            jsonObject.put("room_type", isSingle ? 3 : 4);
            jsonObject.put("command", "cancel_match");
            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    //加入游戏
    public String joinGame(int isSingle) {
        LogUtil.e("socket", "join_game");
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            // The int argument is written unchanged under "type", not "room_type", and is not
            // checked against 3 or 4 here.
            jsonObject.put("type", isSingle);
            jsonObject.put("command", "join_game");

            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    //离开房间
    public String leaveRoom() {
        // Carries no room name; only the user id and the command name identify who leaves.
        LogUtil.e("socket", "leave_room");
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            jsonObject.put("command", "leave_room");
            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    //开始游戏
    public String startGame() {
        LogUtil.e("socket", "start_game");
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            jsonObject.put("command", "start_game");
            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    //选题移动
    public String moveIndex(int newIndex) {
        LogUtil.e("socket", "move_index");
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            jsonObject.put("command", "move_index");
            // newIndex is written as given, and no range check is made here.
            jsonObject.put("new_index", newIndex);
            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    //选择话题
    public String chooseCategory(String categoryName) {
        // Nothing is logged for this command, unlike most in this class.
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            // The wire name is "choice_category", which differs from the method name.
            jsonObject.put("command", "choice_category");
            jsonObject.put("category_name", categoryName);
            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    //心跳包
    public String heartbeat() {
        // Logs nothing, unlike most commands, so repeated heartbeat payloads leave no entry in the
        // socket log.
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            jsonObject.put("command", "heartbeat");
            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    //开始答题
    public String startAnswer() {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            // The wire name is "start_do_answer", distinct from the "do_answer" sent by doAnswer.
            jsonObject.put("command", "start_do_answer");
            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    //答题
    public String doAnswer(String answer) {
        // Logs the raw answer before it is put into the inner object and wrapped.
        LogUtil.e("socket", "do_answer : " + answer);
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            // The answer is sent as a string. A null answer removes the key, leaving a do_answer
            // command with no answer field.
            jsonObject.put("answer", answer);
            jsonObject.put("command", "do_answer");
            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    //快速答题
    public String quickAnswer() {
        // The log line names the user id rather than any answer, since this command carries no
        // answer.
        LogUtil.e("socket", "quick_answer : " + userId);
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            jsonObject.put("command", "quick_answer");
            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    //再来一局
    public String againRound() {
        LogUtil.e("socket", "again_round");
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            jsonObject.put("command", "again_round");
            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    //踢人
    public String kickUser(String otherId) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("other_id", otherId);
            jsonObject.put("command", "leave_room");
            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String sendGift(int giftId, String otherId,int num) {
        // id, other_id and num are written as given; num is not checked for zero or negative
        // values here.
        LogUtil.e("socket", "送礼: giftId:" + giftId + "other_id:" + otherId);
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            jsonObject.put("command", "send_gift");
            jsonObject.put("id", giftId);
            jsonObject.put("other_id", otherId);
            jsonObject.put("num", num);
            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reuses the "send_gift" command with num fixed at 1 and adds is_vote true and the question
     * id. For example, vote(5, "u2", 9) gives the same id, other_id and num fields as sendGift(5,
     * "u2", 1), plus is_vote and question_id 9.
     */
    public String vote(int giftId, String otherId,int questionId) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            jsonObject.put("command", "send_gift");
            jsonObject.put("id", giftId);
            jsonObject.put("other_id", otherId);
            jsonObject.put("num", 1);
            // is_vote is the only field that tells this payload apart from a plain sendGift with
            // num 1, apart from question_id.
            jsonObject.put("is_vote", true);
            jsonObject.put("question_id", questionId);
            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    //重连
    public String reconnect(String userToken, String currentRoom) {
        // Combines the login token with the joinRoom room_name in one command, sending user_id,
        // room_name and user_token together.
        LogUtil.e("socket", "reconnect");
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            // A null currentRoom drops room_name under org.json, so the payload then matches login
            // apart from the command name.
            jsonObject.put("room_name", currentRoom);
            jsonObject.put("user_token", userToken);
            jsonObject.put("command", "reconnect");
            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the finished outer string after wrapping, which is "" when building failed.
        LogUtil.e("reconnect", result);
        return result;
    }

    //支援
    public String helpAnswer() {
        // Only user_id and the "do_answer_help" command are sent; no answer text is included.
        LogUtil.e("socket", "do_answer_help");
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            jsonObject.put("command", "do_answer_help");
            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends other_id and question_id without any user_id. questionId is a String here, while vote
     * takes an int, so org.json writes it as a JSON string rather than a number.
     */
    public String praise(String otherId,String questionId) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("other_id", otherId);
            jsonObject.put("question_id", questionId);
            jsonObject.put("command", "praise");
            String pa = jsonObject.toString();
            JSONObject params = new JSONObject();
            params.put("params", StringUtil.encrypt(pa));
            result = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }


}
