// Stand-in for Android's Credential Manager with Google ID tokens (a sign-in service that cannot be
// had here): getCredentialAsync answers a Google ID token for the local account of CredentialManager.
package androidx.credentials;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Base64;

import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

public class CredentialManager {
    private static String sub = "local-google-account-1";
    private static String email = "local.google@example.com";
    private static String givenName = "Local";
    private static String familyName = "Googler";

    public static CredentialManager create(Context context) {
        return new CredentialManager();
    }

    /** The local Google account that a sign-in answers. */
    public static void setGoogleAccount(String sub, String email, String givenName, String familyName) {
        CredentialManager.sub = sub;
        CredentialManager.email = email;
        CredentialManager.givenName = givenName;
        CredentialManager.familyName = familyName;
    }

    /**
     * The context, request and cancellation signal are ignored, and the answer is always the
     * account last given to setGoogleAccount, with no account picker. The real Credential Manager
     * lets the user choose and reports an error when no credential is available.
     */
    public void getCredentialAsync(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                   Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        final String sub = CredentialManager.sub, email = CredentialManager.email;
        final String givenName = CredentialManager.givenName, familyName = CredentialManager.familyName;
        executor.execute(() -> {
            try {
                // An unsigned JWT: header.payload. with the account in the payload.
                String header = encode(new JSONObject().put("alg", "none").put("typ", "JWT"));
                String payload = encode(new JSONObject().put("sub", sub).put("email", email)
                        .put("given_name", givenName).put("family_name", familyName));
                Bundle data = new Bundle();
                data.putString(GoogleIdTokenCredential.BUNDLE_KEY_ID, email);
                // Real Google ID tokens are signed by Google, unlike this one.
                data.putString(GoogleIdTokenCredential.BUNDLE_KEY_ID_TOKEN, header + "." + payload + ".");
                data.putString(GoogleIdTokenCredential.BUNDLE_KEY_GIVEN_NAME, givenName);
                data.putString(GoogleIdTokenCredential.BUNDLE_KEY_FAMILY_NAME, familyName);
                callback.onResult(new GetCredentialResponse(
                        new CustomCredential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data)));
            } catch (JSONException e) {
                callback.onError(new GetCredentialException(e.getMessage()));
            }
        });
    }

    private static String encode(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
