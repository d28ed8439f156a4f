/*
 * Holds a profile-update reply: status text plus Data carrying the name and profile image
 * reference.
 */
package com.melronor.sinterest.model;

/**
 * Returned by UpdateProfile, with the saved profile.
 */
public class EditProfileResponse {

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

        public String getFull_name() {
            return full_name;
        }

        public String getProfile_image() {
            return profile_image;
        }

        /**
         * Either field stays null when the reply leaves it out.
         */
        String full_name, profile_image;
    }
}
