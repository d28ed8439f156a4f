/*
 * Holds a board-detail reply: a status flag and message as text, plus one Data with the board's
 * id, name, owner id and pin and section counts.
 */
package com.melronor.sinterest.model;

/**
 * Returned by BoardDetail: the board and its counts.
 */
public class BoardDetailResponce {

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

        public int getBoard_id() {
            return board_id;
        }

        public String getName() {
            return name;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getTotal_pins() {
            return total_pins;
        }

        public int getSection_count() {
            return section_count;
        }

        /**
         * These counts are ints, so any count the reply omits reads as 0.
         */
        int board_id, total_pins, section_count;
        String name, user_id;
    }
}
