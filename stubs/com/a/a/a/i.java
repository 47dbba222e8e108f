// Stand-in for Volley's StringRequest: a POST of l()'s fields, form-encoded (the app sends no other).
package com.a.a.a;

import com.a.a.m;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.StringJoiner;

public class i {
    private final String url;
    final m.b<String> listener;
    final m.a errorListener;

    public i(int method, String url, m.b<String> listener, m.a errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    protected Map<String, String> l() {
        return null;
    }

    String send() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        StringJoiner form = new StringJoiner("&");
        for (Map.Entry<String, String> field : l().entrySet()) {
            form.add(URLEncoder.encode(field.getKey(), "UTF-8") + "=" + URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.toString().getBytes("UTF-8"));
        return new String(connection.getInputStream().readAllBytes(), "UTF-8");
    }
}
