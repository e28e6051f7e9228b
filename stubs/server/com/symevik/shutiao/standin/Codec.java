// Part of the stand-in game server: the app's wire format, read and written with the app's own StringUtil.
package com.symevik.shutiao.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symevik.shutiao.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class Codec {
    static final Gson GSON = new Gson();

    private Codec() {
    }

    /**
     * The JSON a request carries: "params" (query of a GET, form field of a POST) decrypted, or the
     * plain "wxparams" form field that some callers send instead.
     */
    static JsonObject params(RecordedRequest request) {
        String raw = "GET".equals(request.getMethod()) ? request.getRequestUrl().encodedQuery() : request.getBody().readUtf8();
        Map<String, String> fields = form(raw);
        if (fields.containsKey("params")) {
            // Base64 has no spaces, so a space can only be a '+' that was sent unescaped.
            return parse(StringUtil.decrypt(fields.get("params").replace(' ', '+')));
        }
        return parse(fields.get("wxparams"));
    }

    static Map<String, String> form(String raw) {
        Map<String, String> fields = new HashMap<>();
        if (raw == null) {
            return fields;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
                }
            }
        }
        return fields;
    }

    static JsonObject parse(String json) {
        try {
            JsonElement element = JsonParser.parseString(json == null ? "" : json);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /**
     * An HTTP answer as StringUtil.decryptData reads it: the value, encrypted, is the string right
     * after "encrypt_value":" with no spaces, and an empty string stands for an empty object.
     */
    static MockResponse answer(String command, int code, String message, Object value) {
        String encrypted = value == null ? "" : StringUtil.encrypt(GSON.toJson(value)).replace("\n", "");
        String body = "{\"code\":" + code + ",\"message\":" + GSON.toJson(message) + ",\"command\":" + GSON.toJson(command)
                + ",\"time\":" + System.currentTimeMillis() / 1000 + ",\"encrypt_value\":\"" + encrypted + "\"}";
        return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(body);
    }

    /**
     * The inner command of a socket frame {"params": encrypt(json)}.
     */
    static JsonObject command(String frame) {
        JsonObject outer = parse(frame);
        return outer.has("params") ? parse(StringUtil.decrypt(outer.get("params").getAsString())) : new JsonObject();
    }

    /**
     * A socket frame as the app reads it: plain {code, message, command, value}.
     */
    static String frame(String command, int code, String message, Object value) {
        return GSON.toJson(obj("code", code, "message", message, "command", command, "value", value));
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return object;
    }

    static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /**
     * A number sent either as a JSON number or as a string; 0 when absent or not a number.
     */
    static long num(JsonObject object, String key) {
        try {
            return Long.parseLong(str(object, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
