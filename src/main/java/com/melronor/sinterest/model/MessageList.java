/*
 * Holds one page of a conversation: status text, total_page for paging, and data entries with a
 * message id, sender id, type, body, time and read status.
 */
package com.melronor.sinterest.model;

import java.util.List;

/**
 * Returned by getMessages: a conversation, newest first.
 */
public class MessageList {

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<data> getData() {
        return data;
    }

    String success, message;
    int total_page;
    List<data> data;

    public static class data {

        public String getId() {
            return id;
        }

        public String getSender_id() {
            return sender_id;
        }

        public String getMessage_type() {
            return message_type;
        }

        /**
         * Returns the message body, which is distinct from the outer getMessage status text.
         */
        public String getMessage() {
            return message;
        }

        public String getDate_time() {
            return date_time;
        }

        public String getRead_status() {
            return read_status;
        }

        /**
         * All six fields are text, so the time and read status reach callers unparsed.
         */
        String id, sender_id, message_type, message, date_time, read_status;
    }
}
