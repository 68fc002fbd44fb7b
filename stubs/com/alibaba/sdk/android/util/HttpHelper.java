package com.alibaba.sdk.android.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Stand-in for the trade SDK's HTTP helper: encodes a map as a query string. */
public class HttpHelper {
    /** Returns k=v&k2=v2, keys and values URL-encoded as UTF-8. */
    public static String encodeRequest(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (query.length() > 0)
                query.append('&');
            query.append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
        }
        return query.toString();
    }
}
