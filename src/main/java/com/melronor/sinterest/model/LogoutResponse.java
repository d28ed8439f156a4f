/*
 * Holds the logout reply as a status string and a message string.
 */
package com.melronor.sinterest.model;

/**
 * Returned by Logout.
 */
public class LogoutResponse {

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    String success, message;
}
