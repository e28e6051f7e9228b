/*
 * Points a freshly built ShutiaoRetrofit at a MockWebServer through the API URL system property
 * and checks the encryption around its calls. Login posts params encrypted with StringUtil.encrypt
 * and reads a reply whose encrypt_value holds the encrypted user. A GET carries URL-encoded
 * encrypted params in its query and reads an empty encrypt_value as an empty object. A last test
 * calls StringUtil directly.
 */
package com.symevik.shutiao.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonParser;
import com.symevik.shutiao.common.Constant;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.util.StringUtil;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The API's encryption as ShutiaoRetrofit applies it: params go out encrypted, encrypt_value comes
 * back encrypted and is read as plain JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class ShutiaoApiTest {
    /**
     * One server is shared by the class and started once, so each test queues its reply and takes
     * its request in order.
     */
    private static MockWebServer server;
    private static String previousUrl;
    private ShutiaoApi api;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // The earlier value is kept so the property can be restored for other test classes after
        // this one.
        previousUrl = System.getProperty(Constant.API_URL_SETTING);
        System.setProperty(Constant.API_URL_SETTING, server.url("/Shutiao/").toString());
    }

    @Before
    public void buildApi() {
        // A fresh ShutiaoRetrofit reads the setting; ShutiaoFactory's cached api is left alone.
        api = ShutiaoRetrofit.build().getShutiaoApi();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        if (previousUrl == null) System.clearProperty(Constant.API_URL_SETTING);
        else System.setProperty(Constant.API_URL_SETTING, previousUrl);
        server.shutdown();
    }

    private static MockResponse encryptedAnswer(String valueJson) {
        // Line breaks are stripped because the cipher text goes inside a JSON string literal,
        // where a raw line break is invalid.
        String value = StringUtil.encrypt(valueJson).replace("\n", "");
        return new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"time\":\"1\",\"encrypt_value\":\"" + value + "\"}");
    }

    @Test
    public void loginSendsEncryptedParamsAndReadsTheDecryptedUser() throws Exception {
        server.enqueue(encryptedAnswer("{\"user_id\":42,\"name\":\"薯条\",\"game_url\":\"ws://game\"}"));
        String params = "{\"mobile\":\"13800000000\",\"code\":\"1234\",\"version\":\"1.2\"}";
        Map<String, String> map = new HashMap<>();
        map.put("client_time", "1");
        map.put("params", StringUtil.encrypt(params));

        HttpResponse<User> response = api.login(map).blockingFirst();

        assertEquals(200, response.getCode());
        assertEquals(42, response.getValue().getUser_id());
        assertEquals("薯条", response.getValue().getName());
        assertEquals("ws://game", response.getValue().getGame_url());
        RecordedRequest request = server.takeRequest();
        // The login call posts to user_login under the /Shutiao/ base path.
        assertEquals("/Shutiao/user_login", request.getPath());
        String sentParams = null;
        // Only the params field of the form body is URL-decoded, then decrypted and compared as
        // parsed JSON, so key order and spacing don't matter.
        for (String field : request.getBody().readUtf8().split("&")) {
            if (field.startsWith("params=")) sentParams = URLDecoder.decode(field.substring(7), "UTF-8");
        }
        assertEquals(JsonParser.parseString(params), JsonParser.parseString(StringUtil.decrypt(sentParams)));
    }

    @Test
    public void getCarriesUrlEncodedParamsAndEmptyValueReadsAsEmptyObject() throws Exception {
        // An empty encrypt_value must still yield a non-null value.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"encrypt_value\":\"\"}"));
        String params = "{\"user_id\":42,\"other_id\":7}";

        // Here the caller URL-encodes the encrypted params before they go into the query.
        HttpResponse<UserInfoCard> response = api.getUserinfo(StringUtil.toURLEncoded(params)).blockingFirst();

        assertEquals(200, response.getCode());
        assertNotNull(response.getValue());
        HttpUrl url = server.takeRequest().getRequestUrl();
        // queryParameter undoes the URL encoding, which leaves the cipher text ready to decrypt.
        assertEquals(JsonParser.parseString(params), JsonParser.parseString(StringUtil.decrypt(url.queryParameter("params"))));
    }

    @Test
    public void plainBodiesPassAndForeignCipherTextDecryptsToNothing() {
        String frame = "{\"code\":200,\"command\":\"heartbeat\"}";
        // A body that isn't encrypted, such as this plain socket frame, comes back from
        // decryptData unchanged.
        assertEquals(frame, StringUtil.decryptData(frame));
        assertEquals("", StringUtil.decrypt("bm90IGVuY3J5cHRlZA=="));
    }
}
