// Stand-in for the Facebook login SDK (a sign-in service that cannot be had here): login succeeds at
// once as the local account of LoginManager, and the "me" request answers that account.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
