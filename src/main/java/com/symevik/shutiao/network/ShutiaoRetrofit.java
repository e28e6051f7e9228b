/*
 * Builds the OkHttp client and Retrofit instance behind ShutiaoApi. Every response passes through
 * logInterceptor, which logs the exchange, decrypts the whole body with StringUtil.decryptData and
 * swaps the decrypted text in, so the Gson converter only ever sees plain JSON. The constructor
 * sets up the client first and then the static retrofit field, which getShutiaoApi later uses to
 * create the service.
 */
package com.symevik.shutiao.network;

import com.symevik.shutiao.ShutiaoApplication;
import com.symevik.shutiao.common.Constant;
import com.symevik.shutiao.util.LogUtil;
import com.symevik.shutiao.util.StringUtil;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ShutiaoRetrofit {
    private static final String TAG = "retrofit";
    /**
     * Static, so each new ShutiaoRetrofit replaces it and getShutiaoApi uses whichever instance
     * was built last.
     */
    private static Retrofit retrofit;
    private OkHttpClient okHttpClient;
    private ShutiaoApi shutiaoApi;
    //超时时间 默认30秒
    private static final int DEFAULT_TIMEOUT = 30;

    private Interceptor logInterceptor = chain -> {
        Request request = chain.request();
        String requestUrl = request.url().toString();
        String requestMethod = request.method();
        String headerList = request.headers().toString();
        long startNS = System.nanoTime();
        Response response = chain.proceed(request);
        long endNS = System.nanoTime();
        LogUtil.e(TAG, String.format(Locale.CHINA, "Received response is %s ,message[%s],code[%d]",
                response.isSuccessful() ? "success" : "fail", response.message(), response.code()));
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Forces the whole body into memory so it can be read as one string; a very large body is
        // held completely.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        //读取服务器返回的json字符串
        Charset charset = Charset.defaultCharset();
        MediaType contentType = responseBody.contentType();
        String requestMethodstr = requestMethod;
        LogUtil.e(TAG, requestMethodstr);

        String requestUrlstr = requestUrl;
        LogUtil.e(TAG, requestUrlstr);

        String headerListstr = headerList;
        LogUtil.e(TAG, headerListstr);

        int requestCode = response.code();
        LogUtil.e(TAG, requestCode + "");

        Headers headers = response.headers();
        LogUtil.e(TAG, headers + "");

        // Converts nanoseconds to milliseconds, e.g. 1,500,000 ns becomes 1.5 ms.
        double timespan = ((double) (endNS - startNS) / 1000000.0);
        LogUtil.e(TAG, timespan + "ms");
        // The response's declared charset wins; the platform default is used only when the content
        // type names none.
        if (contentType != null) {
            charset = contentType.charset(charset);
        }

        // Reads from a clone so the buffered bytes in the original source are left untouched.
        String bodyString = buffer.clone().readString(charset);
        //解密返回的json
        String responseJson = StringUtil.decryptData(bodyString);

        // The decrypted string replaces the body, keeping the original content type; the original
        // headers stay on the rebuilt response.
        ResponseBody responseBody2 = ResponseBody.create(contentType, responseJson);
        Response build = response.newBuilder().body(responseBody2).build();

        LogUtil.e(TAG, String.format("Received response decrypt json string [%s]", responseJson));

        return build;
    };

    /**
     * initOkHttpClient must run before the builder, since client(okHttpClient) needs a non-null
     * client.
     */
    private ShutiaoRetrofit() {
        initOkHttpClient();
        retrofit = new Retrofit
                .Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty(Constant.API_URL_SETTING, "https://api.example/Shutiao/"))
                .build();
    }


    //初始化okhttpclient
    private void initOkHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        if (okHttpClient == null) {
            synchronized (ShutiaoRetrofit.class) {
                //设置缓存
                Cache cache = new Cache(
                        new File(ShutiaoApplication.getInstance().getCacheDir(), "HttpCache"),
                        1024 * 1024 * 100);//100 Mib

                // Only the connect timeout is set to 30 seconds; read and write timeouts keep
                // OkHttp's defaults.
                okHttpClient = new OkHttpClient.Builder()
                        .cache(cache)
                        .addInterceptor(logInterceptor)
                        .retryOnConnectionFailure(true)
                        .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                        .build();
            }
        }
    }

    /**
     * Returns a fresh instance on every call, each with its own client and cache object.
     */
    public static ShutiaoRetrofit build() {
        return new ShutiaoRetrofit();
    }

    /**
     * Creates the service proxy once per instance and reuses it afterwards.
     */
    public ShutiaoApi getShutiaoApi() {
        if (shutiaoApi == null) {
            shutiaoApi = retrofit.create(ShutiaoApi.class);
        }
        return shutiaoApi;
    }
}
