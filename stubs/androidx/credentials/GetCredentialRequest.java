// Stand-in for Android's Credential Manager with Google ID tokens (a sign-in service that cannot be
// had here): getCredentialAsync answers a Google ID token for the local account of CredentialManager.
package androidx.credentials;

public class GetCredentialRequest {
    private GetCredentialRequest() {
    }

    public static class Builder {
        public Builder addCredentialOption(CredentialOption option) {
            return this;
        }

        public GetCredentialRequest build() {
            return new GetCredentialRequest();
        }
    }
}
