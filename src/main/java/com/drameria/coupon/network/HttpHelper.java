/*
 * Runs a GET against a base URL read from a system property and parses the JSON into the given DTO
 * with Gson, then posts the outcome to the main looper. Each call starts its own thread and
 * Handler; there is no queue and no way to cancel a request.
 */
package com.drameria.coupon.network;

import android.os.Handler;
import android.os.Looper;

import com.drameria.coupon.dto.BaseDTO;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class HttpHelper {
    public static final String BASE_URL_PROPERTY = "coupon.api.url";

    public static <T extends BaseDTO> void get(String path, Class<T> dtoClass, HttpDelegate<T> delegate) {
        // The property lets tests point requests at their own server; when it is unset, a fixed
        // local default is used. path is appended as is, so it must begin with a slash.
        String url = System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8765") + path;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Reader reader = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
                T dto = new Gson().fromJson(reader, dtoClass);
                mainHandler.post(() -> {
                    delegate.onRequestFinish();
                    // Any code other than 200, including a parsed error body, goes to
                    // onRequestError with the same DTO.
                    if (dto.code == 200) {
                        delegate.onRequestSuccess(dto);
                    } else {
                        delegate.onRequestError(dto);
                    }
                });
            } catch (IOException e) {
                mainHandler.post(() -> {
                    delegate.onRequestFinish();
                    delegate.onNetworkFailure(e);
                });
            }
        }).start();
    }
}
