// Stand-in for the Facebook login SDK (a sign-in service that cannot be had here): login succeeds at
// once as the local account of LoginManager, and the "me" request answers that account.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static JSONObject account;
    private FacebookCallback<LoginResult> callback;

    static {
        setAccount("100000000000001", "Local", "User", "local.user@example.com");
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The local Facebook account that logging in answers; a null email leaves the field out. */
    public static void setAccount(String id, String firstName, String lastName, String email) {
        try {
            JSONObject json = new JSONObject().put("id", id).put("first_name", firstName)
                    .put("last_name", lastName).put("name", firstName + " " + lastName);
            if (email != null) {
                json.put("email", email);
            }
            account = json;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Logs in at once; the callback registered by then hears of it on the main thread. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final JSONObject signedIn = account;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSuccess(new LoginResult(new AccessToken(signedIn)));
            }
        });
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logOut() {
    }
}
