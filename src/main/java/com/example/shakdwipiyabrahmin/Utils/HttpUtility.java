/*
 * Sends form-encoded POSTs and reads their answers through one static connection. For each request
 * the three calls must run in order (sendPostRequest, readMultipleLinesRespone, disconnect) before
 * the next request starts.
 */
package com.example.shakdwipiyabrahmin.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One request at a time: sendPostRequest opens the connection that readMultipleLinesRespone reads
 * and disconnect closes.
 */
public class HttpUtility {

    private static HttpURLConnection httpConn;

    /** Posts the params form-encoded. */
    public static HttpURLConnection sendPostRequest(String requestURL, Map<String, String> params)
            throws IOException {
        httpConn = (HttpURLConnection) new URL(requestURL).openConnection();
        httpConn.setUseCaches(false);
        // Enabling output makes HttpURLConnection send a POST.
        httpConn.setDoOutput(true);
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Separators go only between pairs, so token=a and mobile_no=1 give
            // "token=a&mobile_no=1"; the pair order follows the map's iteration order.
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        OutputStreamWriter writer = new OutputStreamWriter(httpConn.getOutputStream(), "UTF-8");
        writer.write(body.toString());
        writer.close();
        return httpConn;
    }

    /**
     * getInputStream throws IOException for an error status, which postRequest turns into its
     * alert; an empty body gives an empty array.
     */
    public static String[] readMultipleLinesRespone() throws IOException {
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(httpConn.getInputStream(), "UTF-8"));
        List<String> response = new ArrayList<>();
        String line;
        while ((line = reader.readLine()) != null) {
            response.add(line);
        }
        reader.close();
        return response.toArray(new String[0]);
    }

    public static void disconnect() {
        // Skips the call when no request has been made yet.
        if (httpConn != null) {
            httpConn.disconnect();
        }
    }
}
