package com.symevik.shutiao.network;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every server answer: HTTP bodies (after StringUtil.decryptData has put the decrypted
 * JSON where the "encrypt_value" string was) and socket frames {code,message,command,value}.
 */
public class HttpResponse<T> {

    private int code;
    private String message;
    private String command;
    @SerializedName(value = "value", alternate = {"encrypt_value"})
    private T value;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getCommand() {
        return command;
    }

    public T getValue() {
        return value;
    }

    /**
     * The payload read under the body's "encrypt_value" name; the same field as getValue.
     */
    public T getEncrypt_value() {
        return value;
    }
}
