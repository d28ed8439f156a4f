/*
 * Holds one page of notifications: status text, total_page, and entries with an id, type, linked
 * pin id, sender id, name, image and the message to show.
 */
package com.melronor.sinterest.model;

import java.util.List;

/**
 * Returned by NotificationList.
 */
public class NotificationResponce {

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<NotificationModel> getData() {
        return data;
    }

    String success, message;
    int total_page;
    List<NotificationModel> data;

    public static class NotificationModel {

        public String getNotification_id() {
            return notification_id;
        }

        public String getType() {
            return type;
        }

        /**
         * pin_id is an int, so an entry that lacks it reads as 0.
         */
        public int getPin_id() {
            return pin_id;
        }

        public String getSender_id() {
            return sender_id;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getProfile_image() {
            return profile_image;
        }

        public String getNotification_msg() {
            return notification_msg;
        }

        /**
         * type is plain text, and this class defines no set of allowed values for it.
         */
        String notification_id, type, sender_id, full_name, profile_image, notification_msg;
        int pin_id;
    }
}
