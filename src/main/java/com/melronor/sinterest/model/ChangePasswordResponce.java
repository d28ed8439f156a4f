/*
 * Holds the reply to a password change as status text and a message.
 */
package com.melronor.sinterest.model;

/**
 * Returned by changePassword.
 */
public class ChangePasswordResponce {

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    String success, message;
}
