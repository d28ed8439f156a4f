/*
 * Holds a follow-list reply: status text and one data entry per user, with an id, name, image,
 * follower count and an int follow status.
 */
package com.melronor.sinterest.model;

import java.util.List;

/**
 * Returned by FollowList: followers (type "") or followings (type "1").
 */
public class FollowResponse {

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<data> getData() {
        return data;
    }

    String success, message;
    List<data> data;

    public static class data {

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

        public int getFollow_status() {
            return follow_status;
        }

        String id, full_name, profile_image;
        /**
         * follow_status is an int here, while ProfileDetailResponse and RecentChatListResponce
         * carry it as text; omitted values read as 0.
         */
        int total_followers, follow_status;
    }
}
