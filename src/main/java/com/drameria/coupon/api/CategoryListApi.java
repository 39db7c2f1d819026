/*
 * Reads the promotion list from a JSON raw resource packed in the app. It runs synchronously on
 * the calling thread and reaches resources through the Application singleton, so onCreate must
 * have run first.
 */
package com.drameria.coupon.api;

import com.drameria.coupon.MYApplication;
import com.drameria.coupon.R;
import com.drameria.coupon.dto.PromoteListDTO;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class CategoryListApi {
    public static PromoteListDTO getPromote() {
        try (Reader reader = new InputStreamReader(MYApplication.getInstance().getResources()
                .openRawResource(R.raw.home_promote), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, PromoteListDTO.class);
        } catch (IOException e) {
            // An I/O failure becomes an unchecked exception, so the caller gets no error callback.
            throw new IllegalStateException(e);
        }
    }
}
