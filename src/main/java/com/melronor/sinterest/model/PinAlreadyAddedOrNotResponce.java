package com.melronor.sinterest.model;

/**
 * Returned by CheckPinIsAddedOrNot, with the board the pin is saved in.
 */
public class PinAlreadyAddedOrNotResponce {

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

        public String getBoard_name() {
            return board_name;
        }

        String board_name;
    }
}
