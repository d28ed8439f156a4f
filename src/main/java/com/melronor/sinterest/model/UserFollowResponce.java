/*
 * Carries a follow-toggle reply: the success flag, the message and a Data object whose only field
 * is the is_follow string, each filled from the JSON key of the same name.
 */
package com.melronor.sinterest.model;

/**
 * Returned by UserFollowUnFollow; data.is_follow "1" means now following.
 */
public class UserFollowResponce {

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

        public String getIs_follow() {
            return is_follow;
        }

        /**
         * This is a string, not a boolean, so callers test it with equals rather than as a flag.
         */
        String is_follow;
    }
}
