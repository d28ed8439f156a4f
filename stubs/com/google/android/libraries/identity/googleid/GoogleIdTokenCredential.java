// Stand-in for Android's Credential Manager with Google ID tokens (a sign-in service that cannot be
// had here): getCredentialAsync answers a Google ID token for the local account of CredentialManager.
package com.google.android.libraries.identity.googleid;

import android.os.Bundle;

public class GoogleIdTokenCredential {
    public static final String TYPE_GOOGLE_ID_TOKEN_CREDENTIAL =
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";
    public static final String BUNDLE_KEY_ID = "id";
    public static final String BUNDLE_KEY_ID_TOKEN = "id_token";
    public static final String BUNDLE_KEY_GIVEN_NAME = "given_name";
    public static final String BUNDLE_KEY_FAMILY_NAME = "family_name";

    private final Bundle data;

    private GoogleIdTokenCredential(Bundle data) {
        this.data = data;
    }

    public static GoogleIdTokenCredential createFrom(Bundle data) {
        if (data.getString(BUNDLE_KEY_ID_TOKEN) == null) {
            throw new IllegalArgumentException("Not a Google ID token credential");
        }
        return new GoogleIdTokenCredential(data);
    }

    public String getId() {
        return data.getString(BUNDLE_KEY_ID);
    }

    public String getIdToken() {
        return data.getString(BUNDLE_KEY_ID_TOKEN);
    }

    public String getGivenName() {
        return data.getString(BUNDLE_KEY_GIVEN_NAME, "");
    }

    public String getFamilyName() {
        return data.getString(BUNDLE_KEY_FAMILY_NAME, "");
    }
}
