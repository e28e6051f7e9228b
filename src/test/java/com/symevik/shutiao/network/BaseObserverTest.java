/*
 * Feeds BaseObserver single results and errors through a Recorder subclass and checks what it
 * hands on. Codes 200 and 201 reach onSuccess with the value, and other codes reach onFailure with
 * their message. HTTP errors take their code and message from a JSON body, or fall back to -1, and
 * a socket timeout fails with -1 and no toast. Once the shared activity is destroyed, nothing is
 * handed on at all.
 */
package com.symevik.shutiao.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {
    /**
     * One activity, already through setup, serves every delivery in a test; the last test destroys
     * it to check that results are dropped.
     */
    private final ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();

    /** Writes down what BaseObserver hands on. */
    private static class Recorder extends BaseObserver<String> {
        final List<String> calls = new ArrayList<>();

        Recorder(FragmentActivity activity) {
            super(activity, false, false);
        }

        @Override
        public void onSuccess(String value) {
            calls.add("success " + value);
        }

        @Override
        public void onFailure(int code, String msg) {
            // Calling super keeps BaseObserver's own failure handling, whose toasts the tests
            // read, before the call is recorded.
            super.onFailure(code, msg);
            calls.add(code + " " + msg);
        }
    }

    /**
     * The TypeToken keeps the generic type, so Gson reads value as a String.
     */
    private static HttpResponse<String> response(String json) {
        return new Gson().fromJson(json, new TypeToken<HttpResponse<String>>() {
        }.getType());
    }

    private List<String> deliver(Observable<HttpResponse<String>> observable) {
        Recorder recorder = new Recorder(controller.get());
        // Observable.just and Observable.error emit synchronously on subscribe, so calls is
        // complete when it is returned.
        observable.subscribe(recorder);
        return recorder.calls;
    }

    @Test
    public void codes200And201AreSuccessOthersFailWithTheirMessage() {
        assertEquals(Arrays.asList("success a"), deliver(Observable.just(response("{\"code\":200,\"value\":\"a\"}"))));
        assertEquals(Arrays.asList("success b"), deliver(Observable.just(response("{\"code\":201,\"value\":\"b\"}"))));
        assertEquals(Arrays.asList("401 elsewhere"),
                deliver(Observable.just(response("{\"code\":401,\"message\":\"elsewhere\"}"))));
        assertEquals("异地登陆", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void httpErrorTakesCodeAndMessageFromItsBody() {
        HttpException readable = new HttpException(Response.error(400,
                ResponseBody.create(null, "{\"code\":411,\"message\":\"too fast\"}")));
        // A body that isn't JSON leads to the fallback code -1 with its fixed message.
        HttpException unreadable = new HttpException(Response.error(500, ResponseBody.create(null, "<html>")));

        assertEquals(Arrays.asList("411 too fast"), deliver(Observable.error(readable)));
        assertEquals("操作过快", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("-1 http请求错误Json 信息异常"), deliver(Observable.error(unreadable)));
    }

    @Test
    public void timeoutFailsWithCodeMinusOneAndNoToast() {
        assertEquals(Arrays.asList("-1 服务器响应超时"), deliver(Observable.error(new SocketTimeoutException())));
        // A timeout is reported only through onFailure and shows no toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void resultsAreDroppedOnceTheActivityIsDestroyed() {
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList(), deliver(Observable.just(response("{\"code\":200,\"value\":\"a\"}"))));
        assertEquals(Arrays.asList(), deliver(Observable.error(new SocketTimeoutException())));
    }
}
