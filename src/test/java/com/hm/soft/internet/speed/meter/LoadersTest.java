package com.hm.soft.internet.speed.meter;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class LoadersTest {

    @Test
    public void bitmapsDownloadFromUrlAndNullWhenUnreachable() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/image.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/image.png";
        try {
            Bitmap bitmap = BitmapLoader.downloadBitmap(url);
            assertEquals(3, bitmap.getWidth());
            assertEquals(2, bitmap.getHeight());
            assertEquals(3, BitmapLoader.downloadBitmapSecondary(url).getWidth());
        } finally {
            server.stop(0);
        }
        assertNull(BitmapLoader.downloadBitmap(url));
        assertNull(BitmapLoader.downloadBitmapSecondary(url));
    }

    @Test
    public void storeLinkGivesThePackageId() {
        assertEquals("com.example.app", UrlUtils.stripMarketPrefix("market://details?id=com.example.app"));
    }
}
