/*
 * Builds a GET URL from a base, a path, the request's urlParams and the cached token, then sends
 * it through one shared OkHttp client. The raw body is moved to the main thread through a Handler.
 * There Gson parses it twice: first into Head to read code and message, then, only for code 200,
 * into the caller's model class. Transport errors, unreadable bodies and unparsable JSON all end
 * in onFailure(-1) with a fixed toast.
 */
package cn.com.a1049.bentu.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.com.a1049.lib_common.Utils.CacheUtils;
import cn.com.a1049.lib_common.Utils.T;
import cn.com.a1049.lib_network.okhttp.request.RequestParams;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * GET requests to the app's API. Every answer is {"code", "message", "data"}; code 200 hands the
 * parsed model to onSuccess, any other code shows the server's message and calls onFailure(code).
 * Callbacks run on the main thread.
 */
public class NetworkUtils {

    /**
     * Used unless the system property api.base.url is set. The path is appended directly, so the
     * base must end with a slash.
     */
    private static final String BASE_URL = "https://app-host.example/";
    private static final String FAIL_MESSAGE = "网络请求失败";

    /**
     * One client and one Gson are reused by every call, so all requests share the client's
     * connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();
    /**
     * Bound to the main looper, so handle and the callbacks run on the UI thread and can show
     * toasts or touch views.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public interface requestCallback {
        void onSuccess(Object object);

        void onFailure(int code);
    }

    /**
     * Reads only code and message; Gson skips the data key here, so any response shape parses into
     * it.
     */
    private static class Head {
        int code;
        String message;
    }

    public static void get(final Context context, String path, RequestParams params,
                           final requestCallback callback, final Class<?> model) {
        // Example: path v10/user_login with name=bob and a cached token gives base +
        // "v10/user_login?name=bob&token=…". HttpUrl.get throws IllegalArgumentException on a
        // malformed URL, on the caller's thread.
        HttpUrl.Builder url = HttpUrl.get(System.getProperty("api.base.url", BASE_URL) + path).newBuilder();
        for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        String token = CacheUtils.getString(context, "user_token");
        // With no cached token, the token parameter is simply left out.
        if (!TextUtils.isEmpty(token)) {
            url.addQueryParameter("token", token);
        }
        Request request = new Request.Builder().url(url.build()).get().build();
        // enqueue runs the call on OkHttp's background threads, so get returns at once.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure is passed on as a null body.
                post(context, null, callback, model);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                // try-with-resources closes the body even when reading fails, and a read error
                // also becomes a null body. The HTTP status is not checked, so an error page's
                // body is still parsed for code.
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody.string();
                } catch (IOException e) {
                    body = null;
                }
                post(context, body, callback, model);
            }
        });
    }

    private static void post(final Context context, final String body, final requestCallback callback,
                             final Class<?> model) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                handle(context, body, callback, model);
            }
        });
    }

    private static void handle(Context context, String body, requestCallback callback, Class<?> model) {
        Head head;
        Object result = null;
        try {
            // Gson returns null for a null or empty body. Reading head.code then throws
            // NullPointerException, which is caught below, so both cases end in failure -1.
            head = gson.fromJson(body, Head.class);
            if (head.code == 200) {
                // The same text is parsed a second time into the model. A shape mismatch throws
                // here and discards head, so the caller sees -1 rather than success.
                result = gson.fromJson(body, model);
            }
        } catch (RuntimeException e) {
            // Any runtime failure during either parse, such as Gson's JsonSyntaxException, counts
            // as having no usable head.
            head = null;
        }
        if (head == null) {
            T.showShort(context, FAIL_MESSAGE);
            // -1 stands for every failure where no code could be read from the body.
            callback.onFailure(-1);
        } else if (head.code == 200) {
            // The model is handed over as Object; the caller casts it to the class it passed as
            // model.
            callback.onSuccess(result);
        } else {
            // The server's own message is shown and its code passed on; for example, a body with
            // code 401 calls onFailure(401).
            T.showShort(context, head.message);
            callback.onFailure(head.code);
        }
    }
}
