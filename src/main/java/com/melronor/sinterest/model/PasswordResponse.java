/*
 * Holds a password reply as two strings: the status and a message.
 */
package com.melronor.sinterest.model;

/**
 * Returned by ForgotPassword and ChangePassword.
 */
public class PasswordResponse {

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    String success, message;
}
