/*
 * Sends JSON POST requests asynchronously and returns each reply to a callback on the main thread.
 * post registers the OkHttp call in this instance's call set and enqueues it. OkHttp's callback
 * thread turns the outcome into an IOException or a body string and hands it to deliver, which
 * posts to the main looper, drops the call from the set and runs the callback unless the call was
 * cancelled. The client, handler and instance map are static and shared; each instance owns its
 * call set.
 */
package com.valtara.com.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Posts JSON bodies over one shared OkHttp client and hands each reply back on the main thread.
 * There is one instance per Context, so cancelAll() called from an activity cancels only the
 * requests started for that activity.
 */
public class HttpManager {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Weak keys let an entry disappear once its Context is garbage-collected; getInstance is
     * synchronized because this map is not thread-safe.
     */
    private static final Map<Context, HttpManager> instances = new WeakHashMap<>();

    // Calls started through this instance and not finished yet.
    private final Set<Call> calls = new HashSet<>();

    private HttpManager() {
    }

    public static synchronized HttpManager getInstance(Context context) {
        HttpManager manager = instances.get(context);
        if (manager == null) {
            manager = new HttpManager();
            instances.put(context, manager);
        }
        return manager;
    }

    public void post(String url, String json, final ResultCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, json))
                .build();
        final Call call = client.newCall(request);
        // The set is touched from the caller's thread, OkHttp's threads and the main thread, so
        // every access locks on it.
        synchronized (calls) {
            calls.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(call, callback, e, null);
            }

            @Override
            public void onResponse(Call c, Response response) {
                ResponseBody body = response.body();
                try {
                    // A non-2xx status becomes a failure named after the status, e.g. a 404
                    // arrives as "HTTP 404"; a missing body on success yields an empty string.
                    if (!response.isSuccessful()) {
                        deliver(call, callback, new IOException("HTTP " + response.code()), null);
                    } else {
                        deliver(call, callback, null, body != null ? body.string() : "");
                    }
                } catch (IOException e) {
                    deliver(call, callback, e, null);
                } finally {
                    // Closing in finally releases the response whether reading the body succeeded
                    // or threw.
                    response.close();
                }
            }
        });
    }

    /** Cancels every request of this instance that is still in flight; their callbacks never run. */
    public void cancelAll() {
        synchronized (calls) {
            for (Call call : calls) {
                call.cancel();
            }
            calls.clear();
        }
    }

    private void deliver(final Call call, final ResultCallback callback, final IOException error,
                         final String body) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (calls) {
                    calls.remove(call);
                }
                // This check runs on the main thread, so a cancelAll made after the result was
                // posted but before this runnable ran still suppresses the callback.
                if (call.isCanceled() || callback == null) {
                    return;
                }
                if (error != null) {
                    callback.onFailure(error);
                } else {
                    callback.onSuccess(body);
                }
            }
        });
    }

    public interface ResultCallback {
        void onFailure(IOException e);

        void onSuccess(String response);
    }
}
