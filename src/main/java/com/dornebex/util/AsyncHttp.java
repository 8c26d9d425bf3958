package com.dornebex.util;

import android.os.Handler;
import android.os.Looper;

import com.renrivel.installapk.util.SHLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Form POSTs to the SDK server.
 */
public class AsyncHttp {
    private static final int TIMEOUT = 15 * 1000;

    public interface OnAsyncResponse {
        /**
         * @param status the HTTP status, or -1 when no answer came
         */
        void respond(String json, int status, String message);
    }

    /**
     * Posts params as a form in the background and answers on the UI thread.
     */
    public static void doPostAsync(final int requestId, final String url, final HashMap<String, String> params, final OnAsyncResponse response) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = "";
                int status;
                String message;
                try {
                    HttpURLConnection connection = post(url, params);
                    status = connection.getResponseCode();
                    message = connection.getResponseMessage();
                    if (status == HttpURLConnection.HTTP_OK) {
                        body = read(connection.getInputStream());
                    }
                    connection.disconnect();
                } catch (IOException e) {
                    SHLog.e("request " + requestId + " failed : " + e.getMessage());
                    status = -1;
                    message = e.toString();
                }
                final String json = body;
                final int code = status;
                final String msg = message;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        response.respond(json, code, msg);
                    }
                });
            }
        }).start();
    }

    /**
     * Posts params as a form and waits for the body; blocks, so never call it on the UI thread.
     */
    public static String doPost(String url, HashMap<String, String> params) throws IOException {
        HttpURLConnection connection = post(url, params);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            return read(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    private static HttpURLConnection post(String url, HashMap<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        out.write(form.toString().getBytes("UTF-8"));
        out.close();
        return connection;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
