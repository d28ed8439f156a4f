/*
 * Holds one page of users: status text, total_page, and entries with an id, name, image, follower
 * count, follow and block status as text, and Pin entries with an id and image.
 */
package com.melronor.sinterest.model;

import java.util.List;

/**
 * Returned by UserListing: a page of users to follow.
 */
public class RecentChatListResponce {

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<UsersListModel> getData() {
        return data;
    }

    String success, message;
    int total_page;
    List<UsersListModel> data;

    public static class UsersListModel {

        public String getId() {
            return id;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getProfile_image() {
            return profile_image;
        }

        public int getTotal_followers() {
            return total_followers;
        }

        public String getFollow_status() {
            return follow_status;
        }

        /**
         * Unlike the other fields, follow_status and is_block can change after parsing, so a list
         * entry can reflect a follow or block locally.
         */
        public void setFollow_status(String follow_status) {
            this.follow_status = follow_status;
        }

        public String getIs_block() {
            return is_block;
        }

        public void setIs_block(String is_block) {
            this.is_block = is_block;
        }

        public List<Pin> getPin() {
            return pin;
        }

        String id, full_name, profile_image, follow_status, is_block;
        /**
         * total_followers is an int, so it reads 0 when the reply lacks it.
         */
        int total_followers;
        List<Pin> pin;
    }

    /**
     * This Pin matches BoardListResponse.Pin field for field, but it is a separate type, so the
     * two cannot be used in place of each other.
     */
    public static class Pin {

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        int id;
        String image;
    }
}
