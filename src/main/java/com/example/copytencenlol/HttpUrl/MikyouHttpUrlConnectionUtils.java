package com.example.copytencenlol.HttpUrl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Blocking GET over HttpURLConnection, for callers that already run off the main thread.
 */
public class MikyouHttpUrlConnectionUtils {
    /**
     * Returns the answer's text, or null when the request fails. params (may be null) are added to
     * the query; encode (may be null for UTF-8) is the charset of both.
     */
    public static String getData(String urlPath, Map<String, String> params, String encode) {
        String charset = encode == null ? "UTF-8" : encode;
        HttpURLConnection conn = null;
        try {
            StringBuilder url = new StringBuilder(urlPath);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    url.append(url.indexOf("?") < 0 ? '?' : '&').append(entry.getKey()).append('=')
                            .append(URLEncoder.encode(entry.getValue(), charset));
                }
            }
            conn = (HttpURLConnection) new URL(url.toString()).openConnection();
            conn.setRequestMethod("GET");
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toString(charset);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
