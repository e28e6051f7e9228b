/*
 * Handles a room search: a found room becomes a HotRoomBean (name, key flag, room type as text,
 * game URL) and is entered, and when no room exists the activity fetches a room instead.
 */
package com.symevik.shutiao.activity;

import com.symevik.shutiao.common.BaseGameActivity;
import com.symevik.shutiao.model.HotRoomBean;
import com.symevik.shutiao.model.SearchRoomInfo;

class HomeGameActivity$18 implements BaseGameActivity.OnSearchRoomResult {
    final HomeGameActivity activity;

    HomeGameActivity$18(HomeGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(SearchRoomInfo searchRoomInfo) {
        activity.enterGameRoom(new HotRoomBean(searchRoomInfo.getRoom_name(), searchRoomInfo.getIs_key(), String.valueOf(searchRoomInfo.getRoom_type()), searchRoomInfo.getGame_url()));
    }

    @Override
    public void noRoomExists() {
        activity.getRoomId();
    }
}
