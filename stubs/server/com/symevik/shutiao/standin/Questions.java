// Part of the stand-in game server: the questions of questions.json, drawn for a game and checked.
package com.symevik.shutiao.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.symevik.shutiao.standin.Codec.str;

final class Questions {
    final List<String> categories = new ArrayList<>();
    final List<JsonObject> all = new ArrayList<>();

    /**
     * Reads questions.json from the class path when it is there, else from stubs/server under the
     * working directory (the project root for the tests and the launcher).
     */
    Questions() throws IOException {
        InputStream in = Questions.class.getResourceAsStream("/questions.json");
        try (Reader reader = in != null ? new InputStreamReader(in, StandardCharsets.UTF_8)
                : Files.newBufferedReader(Paths.get(System.getProperty("user.dir"), "stubs", "server", "questions.json"), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (JsonElement category : root.getAsJsonArray("categories")) {
                categories.add(category.getAsString());
            }
            for (JsonElement question : root.getAsJsonArray("questions")) {
                all.add(question.getAsJsonObject());
            }
        }
    }

    /**
     * The questions of a game: for each type asked, the first question of that type; every
     * question in file order when no type is asked.
     */
    List<JsonObject> draw(int[] types) {
        if (types == null || types.length == 0) {
            return new ArrayList<>(all);
        }
        List<JsonObject> drawn = new ArrayList<>();
        for (int type : types) {
            for (JsonObject question : all) {
                if (type(question) == type) {
                    drawn.add(question);
                    break;
                }
            }
        }
        return drawn.isEmpty() ? new ArrayList<>(all) : drawn;
    }

    static int type(JsonObject question) {
        return question.get("type").getAsInt();
    }

    /** Types answered by picking an option ("1".."4"; judge "1" or "2"): one answer each. */
    static boolean choice(int type) {
        return type == 1 || type == 7 || type == 10 || type == 11;
    }

    /** Types whose media plays before the options show. */
    static boolean media(int type) {
        return type == 10 || type == 11;
    }

    /** Types with no wrong answer: the open question (12), rated by votes, and the sung ones (13-15), by likes. */
    static boolean open(int type) {
        return type >= 12 && type <= 15;
    }

    /** Types answered by voice, whose robots' answers are heard. */
    static boolean voice(int type) {
        return type == 3 || type == 4 || type == 9;
    }

    /**
     * Options are compared as sent. Text and voice answers are compared by their letters and
     * digits only, and count when they hold the answer ("是熊猫。" holds "熊猫"). An open
     * question or a song has no wrong answer: any answer with a letter or digit counts, silence
     * doesn't.
     */
    static boolean right(JsonObject question, String answer) {
        String expected = str(question, "answer");
        int type = type(question);
        if (open(type)) {
            return !letters(answer).isEmpty();
        }
        if (choice(type)) {
            return expected.equals(answer.trim());
        }
        String given = letters(answer);
        return !letters(expected).isEmpty() && given.contains(letters(expected));
    }

    private static String letters(String text) {
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (Character.isLetterOrDigit(c)) {
                builder.append(c);
            }
        }
        return builder.toString().toLowerCase(Locale.ROOT);
    }

    /** The question as the app gets it: pictures and media on this server. */
    static JsonObject forClient(JsonObject question, GameServer server) {
        JsonObject copy = question.deepCopy();
        for (String key : new String[]{"topic_icon", "topic_url"}) {
            if (copy.has(key)) {
                copy.addProperty(key, server.resource(str(copy, key)));
            }
        }
        return copy;
    }

    /** The index of the question's category bar, or -1. */
    int bar(JsonObject question) {
        return categories.indexOf(str(question, "category_max"));
    }
}
