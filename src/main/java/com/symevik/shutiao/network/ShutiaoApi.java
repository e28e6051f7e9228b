/*
 * Declares the Retrofit service whose methods each map one relative endpoint path to an Observable
 * of HttpResponse, the wrapper that BaseObserver unpacks into a success value or a failure code.
 * GET methods take a single string sent as the query parameter named params, and POST methods send
 * a form built from a map. Because the paths have no leading slash they are resolved under the
 * base URL's path rather than replacing it. Every response body passes through the decrypting
 * interceptor in ShutiaoRetrofit before Gson converts it, so the payload types describe the
 * decrypted JSON.
 */
package com.symevik.shutiao.network;

import com.symevik.shutiao.model.BroadcastBarrage;
import com.symevik.shutiao.model.CheckContent;
import com.symevik.shutiao.model.Config;
import com.symevik.shutiao.model.GiftBean;
import com.symevik.shutiao.model.HotRoomBean;
import com.symevik.shutiao.model.MessageNum;
import com.symevik.shutiao.model.PlayedTogetherBean;
import com.symevik.shutiao.model.QiniuToken;
import com.symevik.shutiao.model.ReceiveAchievement;
import com.symevik.shutiao.model.SchoolList;
import com.symevik.shutiao.model.SearchRoomInfo;
import com.symevik.shutiao.model.ShareActionList;
import com.symevik.shutiao.model.SystemMessage;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserBaseInfo;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.model.UserSign;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * encoded = true makes Retrofit send the params value as given without percent-encoding it again,
 * so callers must pass a string that is already safe in a URL. Retrofit rejects a null FieldMap,
 * or a null key or value in it, with an IllegalArgumentException before any request is made.
 * Methods typed HttpResponse of Object are used where only the code and message matter.
 */
public interface ShutiaoApi {
    //用户登录
    @FormUrlEncoded
    @POST("user_login")
    Observable<HttpResponse<User>> login(@FieldMap Map<String, String> params);

    //添加或修改用户信息
    @FormUrlEncoded
    @POST("update_profile")
    Observable<HttpResponse<UserInfoCard.UserInfoBean>> updateProfile(@FieldMap Map<String, String> params);

    //系统参数
    @GET("config_list")
    Observable<HttpResponse<Config>> getConfigList(@Query(value = "params", encoded = true) String encryptString);

    //获取用户签名
    @GET("get_userSig")
    Observable<HttpResponse<UserSign>> getUserSign(@Query(value = "params", encoded = true) String encryptString);

    /**
     * Shares the UserInfoCard payload type with user_info_card and find_friend, so all three
     * endpoints must return JSON of the same shape.
     */
    @GET("user_info")
    Observable<HttpResponse<UserInfoCard>> getUserinfo(@Query(value = "params", encoded = true) String encryptString);

    /**
     * Same parameter form and payload type as getUserinfo but a different endpoint path.
     */
    @GET("user_info_card")
    Observable<HttpResponse<UserInfoCard>> getDetailUserinfo(@Query(value = "params", encoded = true) String encryptString);

    //热门房间
    @GET("hot_room")
    Observable<HttpResponse<HotRoomBean>> hotRoom(@Query(value = "params", encoded = true) String encryptString);

    //用户通知信息
    @GET("message_info")
    Observable<HttpResponse<MessageNum>> getMessageNum(@Query(value = "params", encoded = true) String encryptString);

    //用户通知消息列表
    @GET("get_message_list")
    Observable<HttpResponse<List<SystemMessage>>> getMessageList(@Query(value = "params", encoded = true) String encryptString);


    //学校搜索
    @GET("school_search")
    Observable<HttpResponse<SchoolList>> searchSchool(@Query(value = "params", encoded = true) String encryptString);

    //校内推荐
    @GET("school_recommend")
    Observable<HttpResponse<List<UserInfoCard.UserInfoBean>>> getSchoolmateList(@Query(value = "params", encoded = true) String encryptString);

    //分享行为上报
    @FormUrlEncoded
    @POST("share_call")
    Observable<HttpResponse<Object>> shareCall(@FieldMap Map<String, String> params);

    //分享行为列表
    @GET("share_action")
    Observable<HttpResponse<ShareActionList>> getShareAction(@Query(value = "params", encoded = true) String encryptString);

    //游戏房间查询
    @GET("search_room")
    Observable<HttpResponse<SearchRoomInfo>> searchRoom(@Query(value = "params", encoded = true) String encryptString);

    //提交问题选项
    @FormUrlEncoded
    @POST("question_like")
    Observable<HttpResponse<Object>> questionLike(@FieldMap Map<String, String> params);

    //游戏对战列表
    @GET("game_record")
    Observable<HttpResponse<ArrayList<PlayedTogetherBean>>> gameRecord(@Query(value = "params", encoded = true) String encryptString);

    //推送卖点接口接口
    @GET("push_points")
    Observable<HttpResponse<Object>> pushSellingPoint(@Query(value = "params", encoded = true) String encryptString);

    //用户举报接口UserReport
    @FormUrlEncoded
    @POST("do_report")
    Observable<HttpResponse<Object>> reportUser(@FieldMap Map<String, String> params);

    //七牛云token
    @GET("qiniu_token")
    Observable<HttpResponse<QiniuToken>> getQiniuToken(@Query(value = "params", encoded = true) String encryptString);

    //获取广播列表
    @GET("broadcast_list")
    Observable<HttpResponse<List<BroadcastBarrage>>> getBroadcastList(@Query(value = "params", encoded = true) String encryptString);

    //获取礼物枚举
    @GET("get_gift_list")
    Observable<HttpResponse<GiftBean>> getGiftList(@Query(value = "params", encoded = true) String encryptString);

    //内容校验
    @FormUrlEncoded
    @POST("content_check")
    Observable<HttpResponse<CheckContent>> checkContent(@FieldMap Map<String, String> params);

    //发送验证码
    @FormUrlEncoded
    @POST("sms_code")
    Observable<HttpResponse<Object>> getSmsCode(@FieldMap Map<String, String> params);

    //个人好友列表
    @GET("get_friend_list")
    Observable<HttpResponse<List<UserBaseInfo>>> getFriendList(@Query(value = "params", encoded = true) String encryptString);

    //获取指定用户信息
    @GET("user_info_ids")
    Observable<HttpResponse<List<UserBaseInfo>>> getUsers(@Query(value = "params", encoded = true) String encryptString);

    //好友操作
    @FormUrlEncoded
    @POST("friend_operate")
    Observable<HttpResponse<Object>> friendOperate(@FieldMap Map<String, String> params);

    //查找好友
    @GET("find_friend")
    Observable<HttpResponse<UserInfoCard>> findFriend(@Query(value = "params", encoded = true) String encryptString);

    /**
     * Gson builds the list from a JSON array of numbers, so each element arrives as an Integer.
     */
    @GET("friend_list_is")
    Observable<HttpResponse<List<Integer>>> getFriendlistIs(@Query(value = "params", encoded = true) String encryptString);

    /**
     * A form POST that returns a list of ReceiveAchievement; an empty form map still needs to be
     * non-null for Retrofit.
     */
    @FormUrlEncoded
    @POST("achievement_task_notice")
    Observable<HttpResponse<List<ReceiveAchievement>>> getAchievement(@FieldMap Map<String,String> params);

    //服务器回调广告渠道
    @FormUrlEncoded
    @POST("idfa_callback")
    Observable<HttpResponse<Object>> marketCallback(@FieldMap Map<String, String> params);

}
