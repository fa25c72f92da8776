package com.jalleza.wpsc.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.SplashBean;
import com.jalleza.wpsc.server.WpscServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class HttpTest {
    /** The splash ad request goes through Http to the server named by wpsc.server and parses. */
    @Test
    public void splashAdReachesServerAndParses() {
        String server = WpscServer.start();
        Map<String, String> map = new HashMap<>();
        map.put("time", "2017-06-20");
        map.put("screenwidth", "720");
        map.put("screenhigh", "1100");
        M_Base<SplashBean> reply = Http.getInstance().getWpscService().getSplashImg(map).toBlocking().first();
        assertEquals(1, reply.getStatus());
        assertTrue(reply.getData().getUrl(), reply.getData().getUrl().startsWith(server + "/img/"));
        assertTrue(reply.getData().getUrl().endsWith("_720x1100.png"));
        assertTrue(reply.getData().getPageUrl().startsWith(server + "/H5/"));
    }
}
