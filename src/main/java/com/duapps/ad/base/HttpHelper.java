package com.duapps.ad.base;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET requests whose answers are JSON objects. A request runs on the caller's thread.
 */
public class HttpHelper {

    public static class HttpResult {
        public final JSONObject body;

        HttpResult(JSONObject body) {
            this.body = body;
        }

        @Override
        public String toString() {
            return String.valueOf(body);
        }
    }

    /**
     * onSuccess gets every HTTP answer, with a result only for 200; onError gets a request that
     * failed before an answer (-1) or an answer that is no JSON object (-101).
     */
    public static class ResponseCallback {

        public void onSuccess(int responseCode, HttpResult result) {
        }

        public void onError(int responseCode, String message) {
        }
    }

    /**
     * timeout is in milliseconds for connecting and for reading; 0 waits as long as it takes.
     */
    public static void request(URL url, ResponseCallback callback, long timeout) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout((int) timeout);
            connection.setReadTimeout((int) timeout);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                callback.onSuccess(code, null);
                return;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            callback.onSuccess(code, new HttpResult(new JSONObject(body.toString("UTF-8"))));
        } catch (IOException e) {
            callback.onError(-1, e.toString());
        } catch (JSONException e) {
            callback.onError(-101, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
