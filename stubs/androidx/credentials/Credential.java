// Stand-in for Android's Credential Manager with Google ID tokens (a sign-in service that cannot be
// had here): getCredentialAsync answers a Google ID token for the local account of CredentialManager.
package androidx.credentials;

import android.os.Bundle;

public abstract class Credential {
    private final String type;
    private final Bundle data;

    protected Credential(String type, Bundle data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Bundle getData() {
        return data;
    }
}
