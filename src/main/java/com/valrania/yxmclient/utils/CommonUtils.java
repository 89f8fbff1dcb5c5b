package com.valrania.yxmclient.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.valrania.yxmclient.base.MyApp;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Small helpers shared by the screens: sizes, money and number texts, tag labels, the soft
 * keyboard, and a few device facts.
 */
public class CommonUtils {
    /**
     * Pink of the app's tags and prices.
     */
    private static final String LABEL_COLOR = "#FF5C8A";

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Metrics of the screen, from the application's resources.
     */
    public static DisplayMetrics getDisplayMetrics() {
        return MyApp.getAppContext().getResources().getDisplayMetrics();
    }

    /**
     * Height of the system status bar in pixels, 0 when the system has none.
     */
    public static int getStatusBarHeight() {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? system.getDimensionPixelSize(id) : 0;
    }

    /**
     * A money amount with two decimals, e.g. 12.5 gives "12.50". Rounds half up, no grouping,
     * always a '.' separator, so the text parses back with Double.parseDouble.
     */
    public static String decimalFormat(double value) {
        return decimalFormat("0.00", value);
    }

    /**
     * value in the given DecimalFormat pattern, e.g. ("0.0", 3.14) gives "3.1".
     */
    public static String decimalFormat(String pattern, double value) {
        DecimalFormat format = new DecimalFormat(pattern, new DecimalFormatSymbols(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * Drops the zeros that end a decimal part, and the point when nothing is left after it:
     * "¥12.50" gives "¥12.5", "¥12.00" gives "¥12". A text without a point is unchanged.
     */
    public static String subDecimal(String text) {
        if (text == null || text.indexOf('.') < 0) {
            return text;
        }
        return text.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float parseFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * A count as a plain integer text ("0" when empty or not a number), so that screens can read
     * the label back with Integer.parseInt.
     */
    public static String getCountText(String count) {
        return String.valueOf(parseInt(count));
    }

    /**
     * text, or "" for null.
     */
    public static String getNoEmptyText(String text) {
        return text == null ? "" : text;
    }

    /**
     * The digits of a text, e.g. the id of "https://wap.shop.example/detail/index?id=123".
     */
    public static String getNumbers(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isPhoneNum(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * text coloured with a colour such as "#505050".
     */
    public static SpannableString setTextColor(String text, String color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * A small tag label: pink text in a pink rounded frame.
     */
    public static TextView getLabel(Context context, String text) {
        TextView label = getLabelNoBg(context, text);
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(dip2px(context, 2));
        frame.setStroke(1, Color.parseColor(LABEL_COLOR));
        label.setBackgroundDrawable(frame);
        return label;
    }

    /**
     * The same tag label without the frame.
     */
    public static TextView getLabelNoBg(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setTextColor(Color.parseColor(LABEL_COLOR));
        label.setSingleLine(true);
        label.setPadding(dip2px(context, 5), dip2px(context, 2), dip2px(context, 5), dip2px(context, 2));
        return label;
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Focuses view and opens the keyboard for it.
     */
    public static void showSoftInput(Context context, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * Hands a downloaded apk to the system installer.
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The manifest's versionName, e.g. "2.3.4"; "" if it cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The device's Android id, sent as the device code of a quick login.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The device and app for the open/close statistics, e.g. "Xiaomi MI 6, Android 7.1.1, v2.3.4".
     */
    public static String deviceBehavior(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + ", v" + getAppVersionName(context);
    }
}
