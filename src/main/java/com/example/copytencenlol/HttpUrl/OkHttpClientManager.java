/*
 * Runs GET requests on one shared OkHttpClient and hands each outcome back on the main thread
 * through a Handler. Each ResultCallback subclass records its type argument when it is
 * constructed. getAsyn compares that type with String to decide between passing the body through
 * and parsing it with the shared Gson. A network error, a failed body read or a parse failure all
 * end in onError; otherwise onResponse gets the result.
 */
package com.example.copytencenlol.HttpUrl;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Asynchronous GET requests over OkHttp. The answer reaches the callback on the main thread, as
 * the raw text for ResultCallback&lt;String&gt; (and a raw ResultCallback), else read with Gson
 * into the callback's type.
 */
public class OkHttpClientManager {
    /**
     * One client and one Gson serve every request made through this class.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    public static void getAsyn(String url, final ResultCallback callback) {
        // Bound to the main looper so both callbacks may update views.
        final Handler handler = new Handler(Looper.getMainLooper());
        final Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Response response) {
                try {
                    final String body = response.body().string();
                    // Example: for new ResultCallback<List<listBean>>() {} the type is
                    // List<listBean> and Gson builds that list; for ResultCallback<String> the
                    // body is passed through unparsed.
                    final Object result = callback.type == String.class ? body : gson.fromJson(body, callback.type);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (final Exception e) {
                    // Non-IO exceptions, such as a Gson parse error, are wrapped so they take the
                    // same onFailure path and reach onError on the main thread.
                    onFailure(request, e instanceof IOException ? (IOException) e : new IOException(e));
                }
            }
        });
    }

    public static abstract class ResultCallback<T> {
        final Type type;

        public ResultCallback() {
            // Works because callers create anonymous subclasses; the generic superclass then
            // carries the concrete type argument.
            Type superclass = getClass().getGenericSuperclass();
            // Without a type argument, as with a raw subclass, String is used, so the body is
            // passed through as text.
            type = superclass instanceof ParameterizedType
                    ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
