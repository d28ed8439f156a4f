/*
 * Carries the success flag and message of a pin-save reply, read through its two getters.
 */
package com.melronor.sinterest.model;

/**
 * Returned by SavePinToBoard.
 */
public class SavePinToBoardResponce {

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    String success, message;
}
