/*
 * Carries a send-message reply: the success flag, the message, and a nested Data object with the
 * stored message's type. The fields use the reply's JSON key names, so message_type keeps its
 * underscore.
 */
package com.melronor.sinterest.model;

/**
 * Returned by sendMessage, with the stored message.
 */
public class SendMessage {

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    String success, message;
    Data data;

    public static class Data {

        public String getMessage_type() {
            return message_type;
        }

        /**
         * AppTest.says sends message_type "0" for a text message, and this field carries the type
         * back.
         */
        String message_type;
    }
}
