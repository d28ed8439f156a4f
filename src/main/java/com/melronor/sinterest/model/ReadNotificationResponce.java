/*
 * Holds a notification read or delete reply as two strings: the status and a message.
 */
package com.melronor.sinterest.model;

/**
 * Returned by ReadNotification and DeleteNotification.
 */
public class ReadNotificationResponce {

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    String success, message;
}
