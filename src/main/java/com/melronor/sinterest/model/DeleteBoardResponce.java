/*
 * Holds a delete reply as two strings: the status and a message.
 */
package com.melronor.sinterest.model;

/**
 * Returned by DeleteBoard and DeletePin.
 */
public class DeleteBoardResponce {

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    String success, message;
}
