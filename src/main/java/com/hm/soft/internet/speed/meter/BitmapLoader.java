/*
 * Downloads an image over HTTP and decodes it into a Bitmap. The two methods differ only in which
 * static field keeps the result. Each call opens a connection, reads its stream and disconnects in
 * finally, and any exception is printed and turned into a null return. The URL, connection and
 * stream sit in static fields that both methods share.
 */
package com.hm.soft.internet.speed.meter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapLoader {
    static URL imageUrl;
    static HttpURLConnection connection;
    static InputStream inputStream;
    static Bitmap bitmap;
    static Bitmap lastBitmap;

    public static Bitmap downloadBitmap(String strUrl){
        try{
        imageUrl = new URL(strUrl);
        connection = (HttpURLConnection) imageUrl.openConnection();
        connection.setDoInput(true);
        connection.connect();
         inputStream = connection.getInputStream();
         // decodeStream returns null when the bytes are not a decodable image, so null can come
         // back without any exception.
         bitmap = BitmapFactory.decodeStream(inputStream);
        return bitmap;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }finally{
            if(connection != null) connection.disconnect();
        }
    }
    public static Bitmap downloadBitmapSecondary(String strUrl){
        try{
            imageUrl = new URL(strUrl);
            connection = (HttpURLConnection) imageUrl.openConnection();
            connection.setDoInput(true);
            connection.connect();
            inputStream = connection.getInputStream();
            lastBitmap = BitmapFactory.decodeStream(inputStream);
            return lastBitmap;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }finally{
            if(connection != null) connection.disconnect();
        }
    }
}
