/*
 * Static helpers for the app's UI text and data. The styling helpers compose a Chinese string,
 * wrap it in a SpannableStringBuilder and give one computed character range a style. The rest
 * check phone and email formats, format dates as relative or fixed text, read and write the
 * clipboard, pick random list items, and encrypt with AES and Base64. encrypt and decrypt are
 * mirror pipelines that share AES_KEY; toURLEncoded builds on encrypt, and decryptData builds on
 * decrypt. The styling helpers get their Context from ShutiaoApplication.getInstance(), except
 * getLoginProtocol, which takes one as a parameter.
 */
package com.symevik.shutiao.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Base64;

import com.symevik.shutiao.R;
import com.symevik.shutiao.ShutiaoApplication;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StringUtil {
    // AES 密钥
    private static final String AES_KEY = "YOUR_AES_KEY_16B";

    // 登录的协议
    public static SpannableStringBuilder getLoginProtocol(Context context) {
        // Only the leading clause gets the LoginText appearance; the agreement part keeps the
        // view's own style.
        String protocol = "登录即表示你同意" + "用户协议和隐私政策";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(protocol);

        // 正常的文字
        TextAppearanceSpan appearanceSpan1 = new TextAppearanceSpan(context, R.style.LoginText);
        // The end index is the clause length, 8 characters, so the span covers exactly the prefix;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled.
        spannableStringBuilder.setSpan(appearanceSpan1, 0, "登录即表示你同意".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    // 获取阵容
    public static SpannableStringBuilder getLineupText(String player1, String player2) {
        // If either name is null or empty, the plain prompt is returned with no spans, so the
        // index math below never reads a null length.
        if (TextUtils.isEmpty(player1) || TextUtils.isEmpty(player2)) return new SpannableStringBuilder("开始答题");
        String str = "由" + player1 + "与" + player2 + "开始答题";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);

        // 第一个玩家名
        TextAppearanceSpan appearanceSpan1 = new TextAppearanceSpan(ShutiaoApplication.getInstance(), R.style.PlayerName);
        // Ranges follow the layout 由 + player1 + 与 + player2. With player1 "Ann" (3) and player2
        // "Bo" (2), the first span is 1..4 and the second is 5..7, leaving each one-character
        // connector unstyled.
        spannableStringBuilder.setSpan(appearanceSpan1, 1, 1 + player1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 第二个玩家名
        TextAppearanceSpan appearanceSpan2 = new TextAppearanceSpan(ShutiaoApplication.getInstance(), R.style.PlayerName);
        spannableStringBuilder.setSpan(appearanceSpan2, 2 + player1.length(), 2 + player1.length() + player2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    // 分享
    public static SpannableStringBuilder getShareText(String shareText) {
        if (TextUtils.isEmpty(shareText)) return new SpannableStringBuilder("想要考考你，快看看你会吗？");
        String str = "“" + shareText + "”" + "想要考考你，快看看你会吗？";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);

        // 引号内的文字
        TextAppearanceSpan appearanceSpan1 = new TextAppearanceSpan(ShutiaoApplication.getInstance(), R.style.ShareContent);
        // Span 0..2+length covers both quote marks and the quoted text; for "abc" that is 0..5,
        // and the fixed invitation sentence after it stays unstyled.
        spannableStringBuilder.setSpan(appearanceSpan1, 0, 2 + shareText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder getRoundText(int round, int totalRound) {
        String str = round + "/" + totalRound;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);

        // 当前轮数
        TextAppearanceSpan appearanceSpan1 = new TextAppearanceSpan(ShutiaoApplication.getInstance(), R.style.RoundText);
        // Only the digits of the current round are styled: for 3/10 the span is 0..1, and for
        // 12/20 it is 0..2.
        spannableStringBuilder.setSpan(appearanceSpan1, 0, String.valueOf(round).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder getWinChance(String str1, String str2) {
        String str = str1 + str2;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);

        // 后半段文字
        TextAppearanceSpan appearanceSpan1 = new TextAppearanceSpan(ShutiaoApplication.getInstance(), R.style.WinChanceText);
        // The start is counted back from the end, so the span covers exactly str2 whatever the
        // length of str1.
        spannableStringBuilder.setSpan(appearanceSpan1, str.length() - str2.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    // 首胜局数
    public static SpannableStringBuilder getFirstTimes(String firstTimes) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(firstTimes);

        // 第四个字符之后的文字
        TextAppearanceSpan appearanceSpan1 = new TextAppearanceSpan(ShutiaoApplication.getInstance(), R.style.FirstTimesText);
        // Styles everything from index 4 to the end, so the input must be at least 4 characters
        // long; a shorter string gives setSpan an end before its start, which it rejects.
        spannableStringBuilder.setSpan(appearanceSpan1, 4, firstTimes.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * 验证手机格式
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // Matches an 11-digit number, a 3-digit prefix from the alternation followed by exactly 8
        // more digits, anchored at both ends. The pattern is compiled on every call.
        String regExp = "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|166|198|199|(147))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 判断Email地址是否合理
     */
    public static boolean isEmail(String strEmail) {
        // The local part is runs of letters and digits, each optionally followed by one separator
        // character, and it ends in a letter or digit. The domain is one or more labels and then a
        // top-level part of at least two letters; Pattern.matches requires the whole string to
        // match.
        String strPattern = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        return Pattern.matches(strPattern, strEmail);
    }

    /**
     * 加密后再进行 URL 编码
     */
    public static String toURLEncoded(String str) {
        // Null or empty input returns an empty string without encrypting.
        if (TextUtils.isEmpty(str))
            return "";
        try {
            // The encrypted Base64 text is then percent-encoded. If encrypt fails it returns "",
            // which encodes to ""; any exception here also ends in "".
            str = StringUtil.encrypt(str);
            return URLEncoder.encode(new String(str.getBytes(), "UTF-8"), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getResourceUrl(String str) {
        // Null maps to empty. A value with no "http" substring anywhere is treated as a relative
        // path and gets the resource host prefix; anything else is returned unchanged.
        if (str == null)
            return "";
        else if (!str.contains("http"))
            return "https://res.assets.example/" + str;
        return str;
    }

    public static String getRoundText(int round) {
        // The text stays empty for any round outside 1 to 20, so such rounds render as "第题".
        String text = "";
        if (round == 1)
            text = "一";
        else if (round == 2)
            text = "二";
        else if (round == 3)
            text = "三";
        else if (round == 4)
            text = "四";
        else if (round == 5)
            text = "五";
        else if (round == 6)
            text = "六";
        else if (round == 7)
            text = "七";
        else if (round == 8)
            text = "八";
        else if (round == 9)
            text = "九";
        else if (round == 10)
            text = "十";
        else if (round == 11)
            text = "十一";
        else if (round == 12)
            text = "十二";
        else if (round == 13)
            text = "十三";
        else if (round == 14)
            text = "十四";
        else if (round == 15)
            text = "十五";
        else if (round == 16)
            text = "十六";
        else if (round == 17)
            text = "十七";
        else if (round == 18)
            text = "十八";
        else if (round == 19)
            text = "十九";
        else if (round == 20)
            text = "二十";
        return "第" + text + "题";
    }

    /**
     * 返回选项
     */
    public static String getOption(String optionString, int index) {
        if (TextUtils.isEmpty(optionString))
            return "";
        // Options are separated by ';'. An index past the last one returns "", while a negative
        // index is not guarded. String.split drops trailing empty entries, so "A;B;;" has only two
        // options.
        String[] optionArray = optionString.split(";");
        if (index > optionArray.length - 1)
            return "";
        return optionArray[index];
    }

    /**
     * 获取日期显示：今天则显示时间（一分钟内显示刚刚），昨天、前天显示昨天、前天，
     * 七天内显示星期，其余显示日期
     */
    public static String getTimeString(Date time, boolean showSecond) {
        // Returns "" if any step below throws, because the catch only logs the error.
        String timeString = "";
        try {
            GregorianCalendar now = new GregorianCalendar();
            now.setTime(new Date());
            int newsYear = now.get(GregorianCalendar.YEAR);
            int newsMonth = now.get(GregorianCalendar.MONTH) + 1;
            int newsDay = now.get(GregorianCalendar.DAY_OF_MONTH);

            GregorianCalendar news = new GregorianCalendar();
            news.setTime(time);
            int newsPostYear = news.get(GregorianCalendar.YEAR);
            int newsPostMonth = news.get(GregorianCalendar.MONTH) + 1;
            int newsPostDay = news.get(GregorianCalendar.DAY_OF_MONTH);
            // Holds a space and an HH:mm time. It is appended only in the yesterday, day-before,
            // weekday and full-date branches, never for today.
            String second = "";
            if (showSecond) {
                second = " " + StringUtil.getTimeString(time, "HH:mm");
            }
            // A time in a different calendar year goes straight to the full date, so yesterday
            // across a year boundary shows yyyy/M/d rather than 昨天.
            if (newsYear == newsPostYear) {
                long deltedTime = now.getTimeInMillis() - news.getTimeInMillis();
                if (newsMonth == newsPostMonth && newsDay == newsPostDay) {
                    // Same day: under 60000 ms ago shows 刚刚, otherwise the clock time. A future
                    // time gives a negative delta, so it also shows 刚刚.
                    if (deltedTime < 60 * 1000) {
                        timeString = "刚刚";
                    } else {
                        timeString = StringUtil.getTimeString(time, "HH:mm");
                    }
                } else {
                    GregorianCalendar yesterday = new GregorianCalendar();
                    yesterday.add(Calendar.DATE, -1);
                    GregorianCalendar dayBeforeYesterday = new GregorianCalendar();
                    dayBeforeYesterday.add(Calendar.DATE, -2);

                    // Yesterday and the day before are matched by month and day only; the outer
                    // check has already matched the year.
                    if (newsPostMonth == (yesterday.get(GregorianCalendar.MONTH) + 1) && newsPostDay == yesterday.get(GregorianCalendar.DAY_OF_MONTH)) {
                        timeString = "昨天" + second;
                    } else if (newsPostMonth == (dayBeforeYesterday.get(GregorianCalendar.MONTH) + 1) && newsPostDay == dayBeforeYesterday.get(GregorianCalendar.DAY_OF_MONTH)) {
                        timeString = "前天" + second;
                    } else if (deltedTime / 3600000 < 168) {
                        String[] weekdays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

                        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), hence the -1 to index
                        // the array.
                        timeString = weekdays[news.get(Calendar.DAY_OF_WEEK) - 1] + second;
                    } else {
                        timeString = StringUtil.getTimeString(time, "yyyy/M/d") + second;
                    }
                }
            } else {
                timeString = StringUtil.getTimeString(time, "yyyy/M/d") + second;
            }
        } catch (Exception e) {
            System.err.println("【DEBUG-getTimeStringAutoShort】计算出错：" + e.getMessage() + " 【NO】");
        }
        return timeString;
    }

    /**
     * 只显示日期，如：
     * 当天返回 00:00
     * 跨天返回 11月07日
     */
    public static String getTimeStringForStranger(Date time) {
        try {
            GregorianCalendar now = new GregorianCalendar();
            now.setTime(new Date());
            int newsMonth = now.get(GregorianCalendar.MONTH) + 1;
            int newsDay = now.get(GregorianCalendar.DAY_OF_MONTH);

            GregorianCalendar news = new GregorianCalendar();
            news.setTime(time);
            int newsPostMonth = news.get(GregorianCalendar.MONTH) + 1;
            int newsPostDay = news.get(GregorianCalendar.DAY_OF_MONTH);

            // Today means the same year, month and day in the default time zone. Every other day,
            // including future ones, gets month and day.
            if (now.get(GregorianCalendar.YEAR) == news.get(GregorianCalendar.YEAR) && newsMonth == newsPostMonth && newsDay == newsPostDay) {
                return getTimeString(time, "HH:mm");
            } else {
                // Two-digit month and day, such as 11月07日; the year is never shown.
                return getTimeString(time, "MM") + "月" + getTimeString(time, "dd") + "日";
            }

        } catch (Exception e) {
            // Any exception, such as a null time, returns an empty string.
            return "";
        }
    }

    /**
     * 格式化时间以满足输入格子格式，如：yyyy/MM/dd HH:mm:ss
     * 时区默认为系统默认时区
     */
    public static String getTimeString(Date time, String format) {
        try {
            // A new formatter is built per call. An invalid pattern throws
            // IllegalArgumentException, which the catch turns into an empty result.
            SimpleDateFormat df = new SimpleDateFormat(format);
            df.setTimeZone(TimeZone.getDefault());
            return df.format(time);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getShutiaoIDStr(long shutiaoid) {
        return String.format("薯条号: %d", shutiaoid);
    }

    /**
     * Return the timestamp (ms) of date
     */
    public static long getTimeMillis(String date) {
        try {
            // Parses in the default time zone, so the result is local midnight of that day; an
            // unparseable string prints the trace and returns 0.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            return dateFormat.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static int getAge(Date birthDay) {
        Calendar cal = Calendar.getInstance();
        // A birthday later than now returns -1.
        if (cal.getTime().before(birthDay)) {
            return -1;
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;
        // Subtracts one when this year's birthday has not come yet. Months are compared first and
        // days only when the months match: on day 10 of the birth month, with the birthday on day
        // 15, a 24-year gap becomes 23.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--;
            } else {
                age--;
            }
        }
        // A computed age of 0 is reported as 1, so every result is -1 or at least 1.
        return age == 0 ? 1 : age;
    }

    /**
     * 获取文件名
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) return "";
        // With no '/', lastIndexOf gives -1 and the whole path is returned; a trailing '/' gives
        // an empty string.
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * 从 URL 后缀取名
     */
    public static String getUrlSuffix(String url) {
        // Takes the last '/'-separated segment. Because split drops trailing empty strings, "a/b/"
        // gives "b", unlike getFileName. The url must not be null.
        String[] split = url.split("/");
        return split[split.length - 1];
    }

    // 复制
    public static void copyClipString(Context context, String text) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", text);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    public static String getClipString(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // Returns "" when there is no clip or its first item has no text; items holding only a URI
        // or intent count as no text.
        if (clip == null || clip.getItemAt(0) == null ||
                clip.getItemAt(0).getText() == null) return "";

        String text = clip.getItemAt(0).getText().toString();
        return text;
    }

    public static void clearClipString(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将ClipData内容放到系统剪贴板里。
        ClipData mClipData = ClipData.newPlainText(null, "");
        cm.setPrimaryClip(mClipData);
    }

    // 在 list 中取出 n 个不重复的 实例
    public static List getSubRandom(List list, int n) {
        // When n covers the whole list, the same list instance comes back, not a copy or a
        // reordering.
        if (list.size() <= n) {
            return list;
        }
        // Samples without replacement from a working copy: each pick is removed from it, so no
        // position is chosen twice, and the caller's list is untouched. Equal elements at
        // different positions can still both appear.
        List temp = new ArrayList(list);
        List res = new ArrayList(n);
        int size;
        Random random = new Random();
        for (int i = 0; i < n; i++) {
            size = temp.size();
            int next = random.nextInt(size);
            res.add(temp.get(next));
            temp.remove(next);
        }
        return res;
    }

    /**
     * AES加密。
     *
     * @param data 明文
     * @return String 加密后的内容
     */
    public static String encrypt(String data) {
        // An empty key or empty input returns "" without touching the cipher.
        if (TextUtils.isEmpty(AES_KEY) || TextUtils.isEmpty(data)) {
            return "";
        }
        byte[] result;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(AES_KEY.getBytes(),
                    "AES");
            // ECB mode takes no IV, which is why init is given only the key.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            // The plaintext is Base64-encoded first, and only those Base64 bytes are encrypted;
            // decrypt undoes this by Base64-decoding the decrypted bytes.
            result = cipher.doFinal(
                    Base64.encode(data.getBytes(), Base64.DEFAULT));
        } catch (Exception e) {
            return "";
        }
        // Base64.DEFAULT inserts line breaks, so the result can contain newlines; the decoder in
        // decrypt accepts them.
        return new String(Base64.encode(result, Base64.DEFAULT));
    }

    /**
     * 与encrypt(String data)对应，用于解密
     *
     * @param data 密文
     * @return String 解密后的内容
     */
    public static String decrypt(String data) {
        if (TextUtils.isEmpty(AES_KEY) || TextUtils.isEmpty(data)) {
            return "";
        }
        byte[] result;
        try {
            byte[] unBase64Data = Base64.decode(data, Base64.DEFAULT);
            SecretKeySpec secretKeySpec = new SecretKeySpec(AES_KEY.getBytes(),
                    "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // A wrong key, bad padding or malformed Base64 throws here, and decrypt returns "".
            result = cipher.doFinal(unBase64Data);
        } catch (Exception e) {
            return "";
        }
        // The second Base64 decode reverses the encoding that encrypt applied before encrypting;
        // the bytes become a String in the default charset.
        return new String(Base64.decode(result, Base64.DEFAULT));
    }


    // 像以下这个json:
    // {"time":"...","encrypt_value":"..."}
    // 对里面的值进行解密，并连同引号一起替换为解密结果
    public static String decryptData(String originData) {
        if (TextUtils.isEmpty(originData)) return "";
        String keyword = "encrypt_value"; // 关键词
        if (!originData.contains(keyword)) return originData;

        // start skips the keyword plus the three characters ":" so that it points at the first
        // character of the value. For {"encrypt_value":"abc"}, the keyword is at 2, start is
        // 2+13+3 = 18 ('a'), and end is the next quote at 21. This assumes no whitespace around
        // the colon.
        int index = originData.indexOf(keyword);
        int start = index + keyword.length() + 3;
        int end = originData.indexOf('\"', start);

        String subString = originData.substring(start, end);
        // An empty value is replaced by {}, quotes included (start-1 through end), as it is in the
        // normal path.
        if (TextUtils.isEmpty(subString)) {
            StringBuilder sb = new StringBuilder();
            sb.append(originData);
            sb.replace(start-1, end+1, "{}");
            return sb.toString();
        }

        String decryptValue = StringUtil.decrypt(subString);
        // The quoted value and both its quotes are replaced by the plaintext. String.replace swaps
        // every identical occurrence in the string, and only the first encrypt_value key is
        // located.
        return originData.replace(originData.substring(start - 1, end + 1), decryptValue);
    }

    // 前三名返回名次图标，其余为透明色
    public static int getOtherRankDrawable(int ranking) {
        // Ranks 1 to 3 get their ranking drawables. Any other rank, including 0 or a negative one,
        // gets a transparent color resource, so callers receive either a drawable id or a color
        // id.
        int retId = R.color.transparent;
        switch (ranking) {
            case 1:
                retId = R.drawable.multiple_ranking_1;
                break;
            case 2:
                retId = R.drawable.multiple_ranking_2;
                break;
            case 3:
                retId = R.drawable.multiple_ranking_3;
                break;
            default:
                retId = R.color.transparent;
                break;
        }
        return retId;
    }

    public static int getRankDrawable(int ranking) {
        // Same mapping as getOtherRankDrawable, but ranks outside 1 to 3 fall back to the blue
        // color resource.
        int retId = R.color.blue;
        switch (ranking) {
            case 1:
                retId = R.drawable.multiple_ranking_1;
                break;
            case 2:
                retId = R.drawable.multiple_ranking_2;
                break;
            case 3:
                retId = R.drawable.multiple_ranking_3;
                break;
            default:
                retId = R.color.blue;
                break;
        }
        return retId;
    }
}
