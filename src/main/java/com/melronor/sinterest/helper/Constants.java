/*
 * Shared static values for the app: request codes for activity results and permission prompts,
 * string keys for stored preferences, media folder paths and chat-state flags. The fragments read
 * USER_ID through Prefs to build their requests.
 */
package com.melronor.sinterest.helper;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class Constants {
    /**
     * The eleven request codes take the distinct values 1 to 11, so a result or permission
     * callback can tell each request apart by its code alone.
     */
    public static final int CAMERA_CAPTURE_VIDEO_REQUEST_CODE = 6;
    public static final int Camera_code = 1;
    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 2;
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 3;
    public static final int Pick_Video_from_gallary = 5;
    public static final int Pick_from_gallary = 4;
    public static final int REQUEST_PICK_CONTACT = 8;
    public static final int PERMISSION_CODE_CONTACTS = 9;
    public static final int PERMISSION_FOR_CALL = 10;
    public static final int PERMISSION_FOR_LOCATION = 11;
    public static final int PERMISSION_REQUEST_VOICE = 7;

    /**
     * These fields are public, static and not final, so any class can reassign them at runtime.
     */
    public static String DEVICE_TYPE = "0";
    public static String DEVICE_TOKEN = "device_token";

    public static String REGISTER_TYPE = "register_type";
    public static String FB_GOOGLE_ID = "fb_google_id";
    public static String FULL_NAME = "full_name";
    public static String AGE = "age";
    public static String GENDER = "0";
    public static String PASSWORD = "password";
    public static String EMAIL = "email";
    public static String IMAGE = "image";

    /**
     * Preference key for the signed-in user's id, which the follow fragments read with an
     * empty-string default.
     */
    public static String USER_ID = "user_id";
    public static String APP_CLEAR = "app_clear";
    /**
     * One shared mutable list for the whole process, so all callers see the same contents.
     */
    public static ArrayList<String> PREFERENCES_ID = new ArrayList<>();
    public static String SELECTED_PREFERENCES = "selected_preferences";

    public static String ROOT_PATH = "/storage/emulated/0/";
    /**
     * Paths relative to shared storage: DCIM/SInterest/Image here, with the music directory used
     * the same way for audio.
     */
    public static String IMAGE_PATH = Environment.DIRECTORY_DCIM + File.separator + "SInterest" + File.separator + "Image";
    public static String AUDIO_PATH = Environment.DIRECTORY_MUSIC + File.separator + "SInterest" + File.separator + "Audio";
    public static String IMAGE_MIME_TYPE_JPEG = "image/jpeg";
    public static  String CURRENT_CHAT_RECEIVER_ID="current_chat_receiver_id";
    public static  String IS_CHAT_OPEN="is_chat_open";


    public static  String IS_RECENT_CHAT_OPEN="is_recent_chat_open";
    public static String FOLLOWERS = "followers";
    public static String FOLLOWING = "following";
    public static String NOTI_ID = "noti_id";
}
