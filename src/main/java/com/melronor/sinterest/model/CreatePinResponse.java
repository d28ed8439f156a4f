/*
 * Holds a pin create or update reply as status text and a message.
 */
package com.melronor.sinterest.model;

/**
 * Returned by CreatePin and UpdatePin.
 */
public class CreatePinResponse {

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    String success, message;
}
