/*
 * Carries a sign-up reply: the success flag, the message and, in Data, the new user's id, email,
 * name, gender and age. AppTest.register requires success to be "yes" before it reads the id from
 * Data.
 */
package com.melronor.sinterest.model;

/**
 * Returned by SignUp, with the new user.
 */
public class SignUpResponse {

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
         * This getter has no underscore, but it returns the field user_id.
         */
        public String getUserId() {
            return user_id;
        }

        public String getEmail() {
            return email;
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

        String user_id, email, full_name;
        /**
         * These are plain ints, so a reply that lacks either key leaves the value at 0.
         */
        int gender, age;
    }
}
