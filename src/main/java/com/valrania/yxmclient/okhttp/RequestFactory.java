package com.valrania.yxmclient.okhttp;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends an ApiType request and hands the parsed answer to the caller on the main thread.
 */
public class RequestFactory {
    /**
     * Setting that points every request at another server root, e.g. "http://127.0.0.1:8090/".
     */
    public static final String API_ROOT_PROPERTY = "api.root";

    private static final Gson gson = new Gson();

    public static void execApi(ApiType api, RequestParams params, ApiCallBack callBack) {
        execApi(api, null, null, params, callBack);
    }

    /**
     * fileKeys[i] is the part name of files[i]; files may be null, which sends the text fields
     * alone.
     */
    public static void execApi(final ApiType api, String[] fileKeys, File[] files, RequestParams params, final ApiCallBack callBack) {
        Request request = new Request.Builder().url(getUrl(api)).post(buildBody(api, fileKeys, files, params)).build();
        OkHttpManager.getClient().newCall(request).enqueue(new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack(callBack, new GoRequest(api, null));
            }

            @Override
            public void onResponse(String response) {
                ResponseResult result;
                try {
                    result = gson.fromJson(response, api.getClazz());
                } catch (Exception e) {
                    result = null;
                }
                callBack(callBack, new GoRequest(api, result));
            }
        }.asCallback());
    }

    /**
     * ApiType's own address, with its root replaced by the api.root setting when that is set.
     */
    public static String getUrl(ApiType api) {
        String root = System.getProperty(API_ROOT_PROPERTY);
        if (TextUtils.isEmpty(root)) {
            return api.getUrl();
        }
        return root + api.getUrl().substring(api.getUrl_root().length());
    }

    private static RequestBody buildBody(ApiType api, String[] fileKeys, File[] files, RequestParams params) {
        if (api.getRequestMethod() == RequestMethod.FILE) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i] != null) {
                        builder.addFormDataPart(fileKeys[i], files[i].getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"), files[i]));
                    }
                }
            }
            // A multipart body needs at least one part.
            builder.addFormDataPart("method", api.name());
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /**
     * StringCallback already runs on the main thread.
     */
    private static void callBack(ApiCallBack callBack, GoRequest req) {
        if (callBack != null) {
            callBack.onApiCallBack(req);
        }
    }
}
