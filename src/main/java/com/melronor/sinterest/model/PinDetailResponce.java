/*
 * Holds a pin-detail reply: status text and one PinDetailModel with the owner's user id, board id,
 * title, description, web link and image.
 */
package com.melronor.sinterest.model;

/**
 * Returned by PinDetail.
 */
public class PinDetailResponce {

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public PinDetailModel getData() {
        return data;
    }

    String success, message;
    PinDetailModel data;

    public static class PinDetailModel {

        public String getUser_id() {
            return user_id;
        }

        public String getBoard_id() {
            return board_id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getWeb() {
            return web;
        }

        public String getImage() {
            return image;
        }

        /**
         * board_id is text here, while BoardDetailResponce and BoardListResponse carry board ids
         * as ints; omitted fields stay null.
         */
        String user_id, board_id, title, description, web, image;
    }
}
