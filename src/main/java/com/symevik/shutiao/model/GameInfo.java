/*
 * Read-only game_status code with a content list of untyped Objects, whose element types callers
 * must check before use.
 */
package com.symevik.shutiao.model;

import java.util.List;

public class GameInfo {

    private int game_status;
    private List<Object> content;

    public int getGame_status() {
        return game_status;
    }

    public List<Object> getContent() {
        return content;
    }
}
