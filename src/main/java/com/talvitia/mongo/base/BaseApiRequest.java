package com.talvitia.mongo.base;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvitia.mongo.callback.ResultCallback;
import com.talvitia.mongo.util.UserPrefs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Request base. params() keeps the varargs array as passed and returns this for chaining.
 * Subclasses implement execute.
 *
 * A reply is JSON {"code", "msg", "data"}: code 0 hands data to onSuccess, any other code hands msg
 * to onMessage, a failed call hands its reason to onError; onComplete follows, on the main thread.
 * A request whose data type is String gets the whole reply text in onSuccess, whatever its code.
 */
public abstract class BaseApiRequest<T> {

    /** The backend address that the code's URLs name. */
    public static final String DEFAULT_HOST = "http://203.0.113.10:9091";
    /** The setting that points every request at another address. */
    public static final String HOST_PROPERTY = "mongo.api.host";

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    protected static final Gson GSON = new Gson();

    protected String[] mParams;

    public BaseApiRequest params(String... params) {
        mParams = params;
        return this;
    }

    public static String host() {
        String host = System.getProperty(HOST_PROPERTY);
        return TextUtils.isEmpty(host) ? DEFAULT_HOST : host;
    }

    /**
     * A path, or a URL on the code's address, as a URL on the configured address.
     */
    public static String url(String api) {
        if (api.startsWith(DEFAULT_HOST)) {
            api = api.substring(DEFAULT_HOST.length());
        }
        return api.startsWith("http") ? api : host() + api;
    }

    /**
     * The type that a reply's data is read as: the subclass's type argument unless it says otherwise.
     */
    protected Type getDataType() {
        Type type = getClass().getGenericSuperclass();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : String.class;
    }

    protected void requestGetAPI(String api, ResultCallback<T> callback) {
        send("GET", api, null, callback);
    }

    protected void requestPostAPI(String api, Map params, ResultCallback<T> callback) {
        send("POST", api, GSON.toJson(params), callback);
    }

    public abstract void execute(ResultCallback<T> callback);

    private void send(String method, String api, String body, ResultCallback<T> callback) {
        String token = UserPrefs.getToken();
        String target = url(api);
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            String reply = null;
            String failure = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(20000);
                connection.setRequestMethod(method);
                if (!TextUtils.isEmpty(token)) {
                    connection.setRequestProperty("token", token);
                }
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int status = connection.getResponseCode();
                if (status == HttpURLConnection.HTTP_OK) {
                    reply = read(connection.getInputStream());
                } else {
                    failure = "HTTP " + status;
                }
                connection.disconnect();
            } catch (IOException e) {
                failure = "网络连接失败";
            }
            String text = reply;
            String error = failure;
            main.post(() -> deliver(text, error, callback));
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(String reply, String failure, ResultCallback<T> callback) {
        Type type = getDataType();
        if (failure != null) {
            callback.onError(failure);
        } else if (type == String.class) {
            callback.onSuccess((T) reply);
        } else {
            try {
                JsonObject json = new JsonParser().parse(reply).getAsJsonObject();
                if (json.get("code").getAsInt() == 0) {
                    callback.onSuccess(GSON.fromJson(json.get("data"), type));
                } else {
                    callback.onMessage(json.get("msg").getAsString());
                }
            } catch (RuntimeException e) {
                callback.onError("数据解析失败");
            }
        }
        callback.onComplete();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
