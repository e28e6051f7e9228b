package com.symevik.shutiao.common;

import com.symevik.shutiao.R;

/**
 * App-wide values. WS_ADDRESS and INVITE_FRIEND_URL are filled from the user that login returns.
 */
public class Constant {
    /**
     * Game socket address (User.game_url).
     */
    public static String WS_ADDRESS = "";
    /**
     * Download page shared in invitations (config_list.app_down_url).
     */
    public static String INVITE_FRIEND_URL = "";
    /**
     * Setting (system property) that points the API base URL at another server; unset, each caller
     * keeps the address it names.
     */
    public static final String API_URL_SETTING = "shutiao.api.url";
    /**
     * Setting (system property) that sends Qiniu uploads to one URL, such as "http://host:port";
     * unset, the Qiniu SDK finds its upload host itself.
     */
    public static final String UPLOAD_URL_SETTING = "shutiao.upload.url";

    /**
     * Question categories, numbered 1 to 16 like the category tiles; index 0 is unused.
     */
    public static final String[] CATEGORY = {"", "娱乐", "体育", "历史", "地理", "文学", "科学", "音乐", "影视",
            "动漫", "游戏", "生活", "常识", "美食", "旅游", "数学", "语言"};
    /**
     * Icon of each category, by the same index as CATEGORY.
     */
    public static final int[] CATEGORY_RES = {0, R.drawable.category_1, R.drawable.category_2, R.drawable.category_3,
            R.drawable.category_4, R.drawable.category_5, R.drawable.category_6, R.drawable.category_7,
            R.drawable.category_8, R.drawable.category_9, R.drawable.category_10, R.drawable.category_11,
            R.drawable.category_12, R.drawable.category_13, R.drawable.category_14, R.drawable.category_15,
            R.drawable.category_16};

    /**
     * Room numbers are shared as emoji, one per digit: digit d is EMOJI_ARRAY[d]. Each entry is
     * two chars long.
     */
    public static final String[] EMOJI_ARRAY = {"🍟", "🍔", "🍕", "🍩", "🍦", "🍉", "🍓", "🍒", "🍋", "🍇"};

    /**
     * Voice SDK app sign, paired with ZegoAudioManager.ZEGO_APP_ID; a placeholder.
     */
    public static final byte[] ZEGO_APP_SIGN = new byte[32];
}
