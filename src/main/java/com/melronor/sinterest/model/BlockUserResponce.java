package com.melronor.sinterest.model;

/**
 * Returned by BlockUser; data.is_block "1" means the user is now blocked.
 */
public class BlockUserResponce {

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

        public String getIs_block() {
            return is_block;
        }

        String is_block;
    }
}
