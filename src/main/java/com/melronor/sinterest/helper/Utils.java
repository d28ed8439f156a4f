/*
 * Static helpers shared across the app: debug-only logging, screen and keyboard helpers, checks on
 * e-mail, password and blank text, a salted SHA-512 hash, runtime permission checks, image saving
 * and copying, and conversions for comma-joined id lists and relative times. The class holds no
 * fields of its own; isUserLogin reads the stored user id through Prefs. The permission checks
 * return false after starting a request, so the result comes later through the activity.
 */
package com.melronor.sinterest.helper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melronor.sinterest.BuildConfig;
import com.melronor.sinterest.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Utils {

    public static void setStatusBarColor(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.theme_color));
    }

    /**
     * Logs only in debug builds; String.valueOf turns a null msg into the text null.
     */
    public static void isLogRead(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void isLogReadThree(String tag, String msg, Exception e) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, String.valueOf(msg), e);
        }
    }

    public static boolean isTablet(Context context) {
        // Masks out the size bits of screenLayout, so large and xlarge screens count as tablets,
        // while small and normal screens do not.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view still supplies a window token from this window.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline.
        return info != null && info.isConnected();
    }

    public static boolean isConnectedToInternet(Context context) {
        return isConnectingToInternet(context);
    }

    /** At least one letter and one digit; callers check the length of 7 themselves. */
    public static boolean isPasswordValid(String password) {
        // Each regex must match the whole string, hence the .* on both sides; abc1234 passes and
        // abcdefg fails. password must not be null.
        return password.matches(".*[A-Za-z].*") && password.matches(".*[0-9].*");
    }

    /** True when the text is blank or a number that is zero. */
    public static boolean isStringNullWithZero(String text) {
        if (isStringNull(text)) {
            return true;
        }
        try {
            // Trims first, so " 0.00 " parses to 0.0 and gives true, while "5" gives false.
            return Double.parseDouble(text.trim()) == 0;
        } catch (NumberFormatException e) {
            // Non-numeric text such as abc is neither blank nor zero.
            return false;
        }
    }

    public static String get_SHA_512_SecurePassword(String password, String salt) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            // The salt goes in first, so the digest covers the salt bytes followed by the password
            // bytes, both as UTF-8.
            md.update(salt.getBytes(StandardCharsets.UTF_8));
            byte[] bytes = md.digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Each byte becomes two lowercase hex digits, negative ones as their unsigned
                // value (-1 becomes ff), so the 64-byte digest becomes 128 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isStringNull(String text) {
        // Trims before both checks, so whitespace-only text counts as null, and so does the word
        // null in any case, such as " NULL ".
        return text == null || text.trim().isEmpty() || text.trim().equalsIgnoreCase("null");
    }

    public static boolean checkStoragePermission(Activity activity) {
        // From Android 13, image access is gated by READ_MEDIA_IMAGES; earlier versions ask for
        // WRITE_EXTERNAL_STORAGE under the same request code.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        return checkPermission(activity, permission, Constants.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
    }

    public static boolean checkCameraPermission(Activity activity) {
        return checkPermission(activity, Manifest.permission.CAMERA, Constants.MY_PERMISSIONS_REQUEST_CAMERA);
    }

    /**
     * Returns true only when the permission is already granted; otherwise it starts the system
     * request and returns false at once, and the answer reaches the activity later under
     * requestCode.
     */
    private static boolean checkPermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    /** The camera's output file below Android Q: DCIM/SInterest/Image/IMG_<time>.jpg. */
    public static File getOutputMediaFile() {
        File dir = new File(Environment.getExternalStorageDirectory(), Constants.IMAGE_PATH);
        // The directory is created on first use; if creation fails, the method returns null, so
        // callers must check.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The stamp uses local time to the second, so the names sort by capture time.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return new File(dir, "IMG_" + timeStamp + ".jpg");
    }

    /** Saves the bitmap into the media store under relativePath (a file there below Android Q). */
    public static boolean saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String mimeType,
                                     String displayName, String relativePath) throws IOException {
        OutputStream stream;
        // From Android Q the image gets a MediaStore record with a RELATIVE_PATH; below Q,
        // relativePath is resolved under the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("Failed to create new MediaStore record.");
            }
            stream = context.getContentResolver().openOutputStream(uri);
        } else {
            File dir = new File(Environment.getExternalStorageDirectory(), relativePath);
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("Failed to create " + dir);
            }
            stream = new FileOutputStream(new File(dir, displayName));
        }
        // Only the media store branch can leave stream null; the file branch throws instead.
        if (stream == null) {
            throw new IOException("Failed to open output stream.");
        }
        try {
            // Quality 95 affects lossy formats such as JPEG and is ignored for PNG. The finally
            // block closes the stream even when compress throws.
            return bitmap.compress(format, 95, stream);
        } finally {
            stream.close();
        }
    }

    /** Copies what the URI holds (a picked gallery image) into the file. */
    public static void copyUriToFile(Context context, Uri uri, File file) throws IOException {
        // Both streams close on every exit path, including the IOException thrown for a null input
        // stream.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop; each chunk of up to 8192
            // bytes is written with its real length n.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static boolean isUserLogin(Activity activity) {
        // Being logged in means the stored user id is non-empty; the empty default covers a
        // missing key.
        return !Prefs.getString(Constants.USER_ID, "").equals("");
    }

    /** The window width in dp. */
    public static float computeWindowSizeClasses(Activity activity) {
        // Dividing pixels by density gives dp: for example, 1080 px at density 2.625 is about 411
        // dp.
        return activity.getResources().getDisplayMetrics().widthPixels / activity.getResources().getDisplayMetrics().density;
    }

    /** Joins preference ids with commas, the form the server takes and answers. */
    public static String getStringFromArrayList(ArrayList<String> list) {
        // An empty list gives an empty string; the ids are not trimmed.
        return TextUtils.join(",", list);
    }

    public static ArrayList<String> getListFromString(String text) {
        ArrayList<String> list = new ArrayList<>();
        // Splitting " 3, ,7," gives " 3", " " and "7", because split drops trailing empty parts;
        // blank parts are skipped and the rest trimmed, giving [3, 7]. Empty text yields an empty
        // list, and text must not be null.
        for (String id : text.split(",")) {
            if (!id.trim().isEmpty()) {
                list.add(id.trim());
            }
        }
        return list;
    }

    public static CharSequence getRecentChatDateInShort(long millis) {
        // Gives abbreviated text relative to the current clock, with a minute as the smallest
        // unit.
        return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE);
    }
}
