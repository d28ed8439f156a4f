/*
 * Holds a board-list reply: status text, then one Data per board with its id, name and pin count,
 * and Pin entries holding an id and an image reference.
 */
package com.melronor.sinterest.model;

import java.util.List;

/**
 * Returned by BoardList: a user's boards, each with its newest pins.
 */
public class BoardListResponse {

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    String success, message;
    List<Data> data;

    public static class Data {

        public int getBoard_id() {
            return board_id;
        }

        public String getName() {
            return name;
        }

        public int getPin_count() {
            return pin_count;
        }

        public List<Pin> getPin() {
            return pin;
        }

        /**
         * pin_count and the size of the pin list are separate values, and nothing here ties them
         * together.
         */
        int board_id, pin_count;
        String name;
        List<Pin> pin;
    }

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
