package com.zalrolin.oldpeopleshome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import standin.Json;
import standin.StandIn;

/** The app's two HTTP stacks reach the stand-in through the proxy settings, over TLS that the run trusts. */
@RunWith(StandInRunner.class)
@Config(application = android.app.Application.class)
public class StandInTest {
    private static final String URL = "https://admin.eldercare.example/public/index.php/api/banner/get_banner";

    @SuppressWarnings("unchecked")
    private static List<Object> banners(String body) {
        Map<String, Object> m = (Map<String, Object>) Json.parse(body);
        // The parsed code is expected as a Long, so it is compared with 200L; an Integer 200 would
        // not be equal to it.
        assertEquals(200L, m.get("code"));
        return (List<Object>) m.get("data");
    }

    @Test
    public void httpUrlConnectionGetsTheStoredBanners() throws Exception {
        StandIn.store().table("banners").add(standin.Store.row("banner_id", 99, "type", 7, "title", "测试横幅", "sort", 1));
        HttpURLConnection c = (HttpURLConnection) new URL(URL).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write("type=7".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            List<Object> data = banners(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertEquals(1, data.size());
            assertEquals("测试横幅", ((Map<?, ?>) data.get(0)).get("title"));
        }
    }

    @Test
    public void okHttpGetsTheStoredBanners() throws Exception {
        OkHttpClient client = new OkHttpClient();
        Request req = new Request.Builder().url(URL).post(new FormBody.Builder().add("type", "13").build()).build();
        try (Response res = client.newCall(req).execute()) {
            List<Object> data = banners(res.body().string());
            assertEquals(StandIn.store().where("banners", "type", 13).size(), data.size());
            assertTrue(StandIn.start().log.get(StandIn.start().log.size() - 1).contains("type=13"));
        }
    }
}
