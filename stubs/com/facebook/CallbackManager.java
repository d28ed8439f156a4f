// Stand-in for the Facebook login SDK (a sign-in service that cannot be had here): login succeeds at
// once as the local account of LoginManager, and the "me" request answers that account.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
