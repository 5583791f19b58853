/*
 * Tests BitmapLoader's two download methods and UrlUtils.stripMarketPrefix. The first test serves
 * a small PNG from a local HTTP server, checks the decoded size from both methods, then stops the
 * server and expects null from each. The second test plays the server on a raw socket so it can
 * see whether each method closes the connection after reading the image.
 */
package com.hm.soft.internet.speed.meter;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class LoadersTest {

    /**
     * A 3 by 2 image has unequal sides, so a swapped width and height would fail the checks.
     */
    private static ByteArrayOutputStream png() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return png;
    }

    @Test
    public void bitmapsDownloadFromUrlAndNullWhenUnreachable() throws Exception {
        ByteArrayOutputStream png = png();
        // Port 0 lets the system pick a free port, which is read back to build the URL.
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
        // After the server stops the same URL refuses connections, and both methods must return
        // null rather than throw.
        assertNull(BitmapLoader.downloadBitmap(url));
        assertNull(BitmapLoader.downloadBitmapSecondary(url));
    }

    @Test
    public void downloadsCloseTheirConnection() throws Exception {
        ByteArrayOutputStream png = png();
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            String url = "http://127.0.0.1:" + server.getLocalPort() + "/image.png";
            for (Function<String, Bitmap> download : List.<Function<String, Bitmap>>of(
                    BitmapLoader::downloadBitmap, BitmapLoader::downloadBitmapSecondary)) {
                // The download runs on another thread because accept below blocks this one until
                // the client connects.
                CompletableFuture<Bitmap> bitmap = CompletableFuture.supplyAsync(() -> download.apply(url));
                try (Socket socket = server.accept()) {
                    // Bounds every read on this socket, so a broken client fails the test instead
                    // of hanging it.
                    socket.setSoTimeout(5000);
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    // Reads the request headers up to the blank line that ends them; the request
                    // content itself is not checked.
                    while (!request.readLine().isEmpty()) {
                    }
                    OutputStream response = socket.getOutputStream();
                    // Content-Length tells the client where the image ends, so it can finish
                    // without waiting for the socket to close.
                    response.write(("HTTP/1.1 200 OK\r\nContent-Length: " + png.size() + "\r\n\r\n").getBytes());
                    response.write(png.toByteArray());
                    response.flush();
                    assertEquals(3, bitmap.get().getWidth());
                    // The loader hangs up once the image is read; a kept-open socket times out here.
                    assertEquals(-1, request.read());
                }
            }
        }
    }

    @Test
    public void storeLinkGivesThePackageId() {
        // The package id is the text after "id=" in a store link.
        assertEquals("com.example.app", UrlUtils.stripMarketPrefix("market://details?id=com.example.app"));
    }
}
