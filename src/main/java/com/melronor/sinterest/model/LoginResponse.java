/*
 * Holds a login reply: status text and Data with the user's id, name, gender, age, image, saved
 * preference ids, follower and following counts, and two text flags for linked accounts.
 */
package com.melronor.sinterest.model;

/**
 * Returned by Login, FBLogin and GooglePlusLogin.
 */
public class LoginResponse {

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

        /**
         * This getter is named getUserId while the field is user_id; every other getter repeats
         * its field name.
         */
        public String getUserId() {
            return user_id;
        }

        public String getFull_name() {
            return full_name;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public String getImage() {
            return image;
        }

        public String getSelected_preference() {
            return selected_preference;
        }

        public int getTotal_follower() {
            return total_follower;
        }

        public int getTotal_following() {
            return total_following;
        }

        public String getFb_exist() {
            return fb_exist;
        }

        public String getGoogleplus_exist() {
            return googleplus_exist;
        }

        String user_id, full_name, image, selected_preference, fb_exist, googleplus_exist;
        /**
         * These are ints, so any the reply omits read as 0.
         */
        int gender, age, total_follower, total_following;
    }
}
