/*
 * Holds a profile reply: status text and Data with the user's names, e-mail, about text, website,
 * location, gender, age, follower and following counts, follow and block status as text, profile
 * image, and one pin's id and image.
 */
package com.melronor.sinterest.model;

/**
 * Returned by Profile: a user as seen by my_id.
 */
public class ProfileDetailResponse {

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

        public String getUser_name() {
            return user_name;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getEmail() {
            return email;
        }

        public String getAbout() {
            return about;
        }

        public String getWebsite() {
            return website;
        }

        public String getLocation() {
            return location;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public int getTotal_follower() {
            return total_follower;
        }

        public int getTotal_following() {
            return total_following;
        }

        /**
         * follow_status is text here, while FollowResponse carries the follow status as an int.
         */
        public String getFollow_status() {
            return follow_status;
        }

        public String getIs_block() {
            return is_block;
        }

        public String getProfile_image() {
            return profile_image;
        }

        public int getPin_id() {
            return pin_id;
        }

        public String getPin_image() {
            return pin_image;
        }

        String user_name, full_name, email, about, website, location, follow_status, is_block, profile_image, pin_image;
        /**
         * All five are ints, so any the reply omits read as 0, and a pin_id of 0 cannot be told
         * apart from a missing pin.
         */
        int gender, age, total_follower, total_following, pin_id;
    }
}
