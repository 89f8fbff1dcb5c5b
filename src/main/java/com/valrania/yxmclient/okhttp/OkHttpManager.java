/*
 * Every request shares the lazily built client, so connection pools and timeouts are common to all
 * calls. Work runs on OkHttp's threads and results come back through runOnMain, which posts to one
 * main-looper Handler, so callbacks arrive on the main thread in the order they were posted.
 * postAsyn reads the whole body as a string before handing it over; downloadAsyn streams the body
 * into a file, posting progress for each chunk and then the saved path.
 */
package com.valrania.yxmclient.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one OkHttp client of the app, and the plain string and download calls that bypass
 * ApiType. Callbacks run on the main thread.
 */
public class OkHttpManager {
    private static OkHttpClient client;
    private static Handler mainHandler;

    public static synchronized OkHttpClient getClient() {
        // Built once under the class lock; 15 s to connect and 30 s between reads apply to every
        // call.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    static synchronized void runOnMain(Runnable runnable) {
        // The Handler is made on first use and reused, so posting works from any thread.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    /**
     * Posts params as a form to url; the body of the answer goes to onResponse.
     */
    public static void postAsyn(String url, StringCallback callback, Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        // params must not be null; a null value is sent as an empty field.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        getClient().newCall(request).enqueue(callback.asCallback());
    }

    /**
     * Saves url as dir/fileName, reporting progress from 0 to 1; onResponse gets the saved path.
     */
    public static void downloadAsyn(String url, final String fileName, final String dir, final StringCallback callback, final DownFileCallback progressCallback) {
        Request request = new Request.Builder().url(url).build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failOnMain(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(dir, fileName);
                try {
                    // A non-2xx answer becomes an IOException so it ends in the same failure path
                    // as a network error, before any file is opened.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server gives no length; progress then stays 0
                    // for every chunk.
                    long total = response.body().contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    InputStream in = response.body().byteStream();
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            done += len;
                            // Worked example: total 20000, first 8192-byte read gives 8192 / 20000
                            // = 0.4096, and the last read reaches 1.0.
                            final float progress = total > 0 ? done * 1.0f / total : 0;
                            final long size = total;
                            // One post per chunk read; the path below is posted after all of them,
                            // so onResponse comes after the last progress call.
                            runOnMain(new Runnable() {
                                @Override
                                public void run() {
                                    progressCallback.onProgress(progress, size);
                                }
                            });
                        }
                    } finally {
                        // The file and response are closed even when a read or write throws,
                        // before the catch reports the failure.
                        out.close();
                        response.close();
                    }
                    final String path = file.getAbsolutePath();
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(path);
                        }
                    });
                } catch (IOException e) {
                    response.close();
                    // Any IOException, from the status check, opening the file or copying, reaches
                    // onFailure on the main thread.
                    callback.failOnMain(call, e);
                }
            }
        });
    }

    /**
     * A string answer, delivered on the main thread.
     */
    public static abstract class StringCallback {

        public abstract void onFailure(Call call, IOException e);

        public abstract void onResponse(String response);

        /**
         * Both failure paths go through here, so onFailure always runs on the main thread.
         */
        void failOnMain(final Call call, final IOException e) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    onFailure(call, e);
                }
            });
        }

        /**
         * The OkHttp callback that reads the body on OkHttp's thread and hands it on to the main
         * thread.
         */
        Callback asCallback() {
            return new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    failOnMain(call, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    final String body;
                    try {
                        // string() reads the whole body on OkHttp's thread; the response is closed
                        // whether or not that read succeeds.
                        body = response.body().string();
                    } catch (IOException e) {
                        failOnMain(call, e);
                        return;
                    } finally {
                        response.close();
                    }
                    // Reached only after a successful read, so a failed read never also calls
                    // onResponse.
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            StringCallback.this.onResponse(body);
                        }
                    });
                }
            };
        }
    }

    public interface DownFileCallback {
        /**
         * progress is the fraction done from 0 to 1; total is the length in bytes, or -1 when
         * unknown.
         */
        void onProgress(float progress, long total);
    }
}
