/*
 * Carries one page of a chat-list reply: the success flag, the message, the total page count and a
 * list of rows. Each row gives the partner's id, name and profile image, plus a message, its type
 * and its date_time. The caller pages through the list by comparing the page it asked for with
 * total_page.
 */
package com.melronor.sinterest.model;

import java.util.List;

/**
 * Returned by getUserChatList: one row per conversation partner.
 */
public class UserChatList {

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
    /**
     * The field data and the nested class data share a name. Java keeps fields and types in
     * separate namespaces, so both compile, and the list is filled under the JSON key data.
     */
    List<data> data;

    public static class data {

        public String getUser_id() {
            return user_id;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getProfile_image() {
            return profile_image;
        }

        /**
         * date_time is kept as the server's string; nothing in this class parses it.
         */
        public String getDate_time() {
            return date_time;
        }

        public String getMessage_type() {
            return message_type;
        }

        public String getMessage() {
            return message;
        }

        String user_id, full_name, profile_image, date_time, message_type, message;
    }
}
