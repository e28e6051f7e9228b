// Part of the stand-in game server: Qiniu's form upload (a multipart POST to "/"), kept in memory.
package com.symevik.shutiao.standin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static com.symevik.shutiao.standin.Codec.obj;

final class QiniuUpload {
    final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Set<String> tokens = new HashSet<>();

    /**
     * An upload token as the SDK parses it: "access key:signature:url-safe base64 of the policy"
     * with a scope and a deadline.
     */
    String token(Account a) {
        String policy = obj("scope", "shutiao", "deadline", System.currentTimeMillis() / 1000 + 3600).toString();
        String token = "standin:" + Integer.toHexString((a.token + policy).hashCode()) + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        tokens.add(token);
        return token;
    }

    /**
     * Stores the "file" part under "key" when "token" is one this server issued, and answers the
     * key with the file's hash (Qiniu's etag of a small file: 0x16 and its SHA-1, url-safe).
     */
    MockResponse upload(RecordedRequest request) {
        Map<String, byte[]> parts = parts(request);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        byte[] file = parts.get("file");
        if (!tokens.contains(token) || file == null) {
            return new MockResponse().setResponseCode(401).setHeader("Content-Type", "application/json")
                    .setBody(obj("error", "invalid token or file").toString());
        }
        String hash = hash(file);
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
        files.put(key, file);
        return new MockResponse().setHeader("Content-Type", "application/json").setHeader("X-Reqid", "standin" + files.size())
                .setBody(obj("key", key, "hash", hash).toString());
    }

    private static Map<String, byte[]> parts(RecordedRequest request) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = request.getHeader("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps each byte to one char, so the file's bytes come back unchanged.
        String body = new String(request.getBody().readByteArray(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) {
                continue;
            }
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static String hash(byte[] file) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(file);
            byte[] etag = new byte[sha1.length + 1];
            etag[0] = 0x16;
            System.arraycopy(sha1, 0, etag, 1, sha1.length);
            return Base64.getUrlEncoder().encodeToString(etag);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
