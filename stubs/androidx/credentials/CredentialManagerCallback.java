// Stand-in for Android's Credential Manager with Google ID tokens (a sign-in service that cannot be
// had here): getCredentialAsync answers a Google ID token for the local account of CredentialManager.
package androidx.credentials;

public interface CredentialManagerCallback<R, E extends Throwable> {
    void onResult(R result);

    void onError(E e);
}
