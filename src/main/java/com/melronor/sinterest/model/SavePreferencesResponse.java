/*
 * Carries the success flag and message of a preferences-save reply; its package-private fields are
 * read only through the two getters.
 */
package com.melronor.sinterest.model;

/**
 * Returned by SavePreferences.
 */
public class SavePreferencesResponse {

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    String success, message;
}
