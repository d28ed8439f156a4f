// Stand-in for the Facebook login SDK (a sign-in service that cannot be had here): login succeeds at
// once as the local account of LoginManager, and the "me" request answers that account.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
