/*
 * Shows a short toast through the Application context, so no Activity is needed.
 */
package com.drameria.coupon.utils;

import android.widget.Toast;

import com.drameria.coupon.MYApplication;

public class MYUtils {
    public static void showToastMessage(String message) {
        Toast.makeText(MYApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
