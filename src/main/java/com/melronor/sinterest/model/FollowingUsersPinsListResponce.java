/*
 * Holds one page of a feed reply: status text, total_page for paging, and pin entries, each with
 * the pin's id, title, board name, description, web link, creation time and image, plus the
 * poster's id, name and profile image.
 */
package com.melronor.sinterest.model;

import java.util.List;

/**
 * Returned by getFollowingsPins: pins of the users one follows.
 */
public class FollowingUsersPinsListResponce {

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<FollowingUsersPinsListModel> getData() {
        return data;
    }

    String success, message;
    /**
     * total_page is an int, so a reply without it reads as 0 pages.
     */
    int total_page;
    List<FollowingUsersPinsListModel> data;

    public static class FollowingUsersPinsListModel {

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBoard_name() {
            return board_name;
        }

        public String getDescription() {
            return description;
        }

        public String getWeb() {
            return web;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUser_profile_image() {
            return user_profile_image;
        }

        public String getImage() {
            return image;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getFull_name() {
            return full_name;
        }

        /**
         * Every field, including the ids and created_at, is kept as text, with no parsing here.
         */
        String id, title, board_name, description, web, created_at, user_profile_image, image, user_id, full_name;
    }
}
