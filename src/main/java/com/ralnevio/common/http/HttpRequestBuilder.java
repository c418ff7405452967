/*
 * Each builder drives one HttpURLConnection. A static factory fixes the method and URL, headers
 * and send set up the lazily opened connection, and code, bytes or body read the answer. Call
 * order matters: headers and the body must come before any read, because reading connects, and
 * HttpURLConnection refuses new request properties once connected. disconnect releases the
 * connection when done.
 */
package com.ralnevio.common.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One HTTP request on HttpURLConnection: the method and URL, headers, an optional body, and the
 * answer's status and body. I/O errors surface as the unchecked HttpRequestException.
 */
public class HttpRequestBuilder {
    private final URL url;
    private final String method;
    /**
     * Opened on first use by connection() and reused by every later call, so all calls act on the
     * same single request.
     */
    private HttpURLConnection connection;

    /**
     * Wraps the IOException behind a failed request.
     */
    public static class HttpRequestException extends RuntimeException {
        public HttpRequestException(IOException cause) {
            super(cause);
        }
    }

    /**
     * A malformed URL surfaces here as HttpRequestException, since MalformedURLException is an
     * IOException.
     */
    private HttpRequestBuilder(String url, String method) {
        try {
            this.url = new URL(url);
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
        this.method = method;
    }

    public static HttpRequestBuilder get(String url) {
        return new HttpRequestBuilder(url, "GET");
    }

    public static HttpRequestBuilder post(String url) {
        return new HttpRequestBuilder(url, "POST");
    }

    public static HttpRequestBuilder put(String url) {
        return new HttpRequestBuilder(url, "PUT");
    }

    public static HttpRequestBuilder delete(String url) {
        return new HttpRequestBuilder(url, "DELETE");
    }

    public URL url() {
        return url;
    }

    public String method() {
        return method;
    }

    private HttpURLConnection connection() {
        // openConnection does not connect yet, which is why the method can still be set here,
        // before any header, body or read.
        if (connection == null) {
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod(method);
            } catch (IOException e) {
                throw new HttpRequestException(e);
            }
        }
        return connection;
    }

    /**
     * Sets each of the given headers on the request.
     */
    public HttpRequestBuilder headers(Map<String, String> headers) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection().setRequestProperty(header.getKey(), header.getValue());
        }
        return this;
    }

    /**
     * Sends the body.
     */
    public HttpRequestBuilder send(byte[] body) {
        try {
            HttpURLConnection request = connection();
            // Output must be enabled before getOutputStream; try-with-resources closes the stream
            // so the whole body is written before the answer is read.
            request.setDoOutput(true);
            try (OutputStream output = request.getOutputStream()) {
                output.write(body);
            }
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
        return this;
    }

    /**
     * The status code of the answer.
     */
    public int code() {
        try {
            // getResponseCode sends the request if it has not gone out yet, and later calls return
            // the same code.
            return connection().getResponseCode();
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }

    /**
     * The answer's body as it came, also for an error status.
     */
    public byte[] bytes() {
        try {
            // For a status of 400 or more getInputStream would throw, so the body comes from
            // getErrorStream, which may be null. For example, a 404 with a page returns the page's
            // bytes, while an error with no body gives an empty array.
            InputStream input = code() < 400 ? connection().getInputStream() : connection().getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (input != null) {
                try (InputStream in = input) {
                    byte[] buffer = new byte[8192];
                    int read;
                    // Copies in 8192-byte chunks until read returns -1; the stream is closed
                    // afterwards.
                    while ((read = in.read(buffer)) != -1) {
                        body.write(buffer, 0, read);
                    }
                }
            }
            return body.toByteArray();
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }

    /**
     * The answer's body as UTF-8 text.
     */
    public String body() {
        // Always decoded as UTF-8, whatever charset the response headers name.
        return new String(bytes(), StandardCharsets.UTF_8);
    }

    public void disconnect() {
        // Before any other call no connection exists, so this does nothing.
        if (connection != null) {
            connection.disconnect();
        }
    }
}
