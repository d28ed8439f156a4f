/*
 * Holds one page of pins: status text, total_page for paging, and entries with an int id, an image
 * reference and a title.
 */
package com.melronor.sinterest.model;

import java.util.List;

/**
 * Returned by PinsList: one page of pins.
 */
public class PinsResponse {

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<data> getData() {
        return data;
    }

    String success, message;
    int total_page;
    List<data> data;

    public static class data {

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        /**
         * id is an int, unlike the text ids in FollowingUsersPinsListResponce, so a missing id
         * reads as 0.
         */
        int id;
        String image, title;
    }
}
