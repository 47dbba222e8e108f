// Stand-in for Volley's StringRequest: method 0 is GET, 1 is POST with l()'s fields form-encoded.
package com.a.a.a;

import com.a.a.m;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class i {
    private final int method;
    private final String url;
    final m.b<String> listener;
    final m.a errorListener;

    public i(int method, String url, m.b<String> listener, m.a errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    // getParams
    protected Map<String, String> l() {
        return null;
    }

    String send() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            Map<String, String> params = l();
            if (method == 1 && params != null) {
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    body.append(body.length() == 0 ? "" : "&")
                        .append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
                }
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes("UTF-8"));
                }
            }
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    response.write(buffer, 0, n);
                }
            }
            return response.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
