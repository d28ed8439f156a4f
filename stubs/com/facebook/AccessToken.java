// Stand-in for the Facebook login SDK (a sign-in service that cannot be had here): login succeeds at
// once as the local account of LoginManager, and the "me" request answers that account.
package com.facebook;

import org.json.JSONObject;

public class AccessToken {
    final JSONObject account;

    public AccessToken(JSONObject account) {
        this.account = account;
    }
}
