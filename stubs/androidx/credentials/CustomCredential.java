// Stand-in for Android's Credential Manager with Google ID tokens (a sign-in service that cannot be
// had here): getCredentialAsync answers a Google ID token for the local account of CredentialManager.
package androidx.credentials;

import android.os.Bundle;

public class CustomCredential extends Credential {
    public CustomCredential(String type, Bundle data) {
        super(type, data);
    }
}
