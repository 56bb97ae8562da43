/*
 * Wraps one HttpURLConnection for a single blocking call. The constructor opens it with timeouts,
 * prepare sets the method, and sendAndReadString sends the request, reads the whole body and
 * disconnects.
 */
package com.solretor.garbaso.olddata;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A blocking HTTP request: new HttpRequest(url).prepare(Method.GET).sendAndReadString(). Run it
 * off the main thread. An answer other than 2xx throws IOException.
 */
public class HttpRequest {

    public enum Method {GET, POST}

    private final HttpURLConnection connection;

    public HttpRequest(String url) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
        // Both limits are 15000 ms, so a stalled connect or read fails with an IOException after
        // 15 seconds.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
    }

    public HttpRequest prepare(Method method) throws IOException {
        connection.setRequestMethod(method.name());
        return this;
    }

    public String sendAndReadString() throws IOException {
        // Calling getInputStream is what actually sends the request.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            // Disconnecting in finally makes each HttpRequest usable for one call only.
            connection.disconnect();
        }
    }
}
