/*
 * Carries the success and message strings returned by the conversation and message delete calls.
 */
package com.melronor.sinterest.model;

public class DeleteResponce {

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    String success, message;
}
