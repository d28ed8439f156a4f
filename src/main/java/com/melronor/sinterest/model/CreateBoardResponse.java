package com.melronor.sinterest.model;

/**
 * Returned by CreateBoard, which creates a board or renames one.
 */
public class CreateBoardResponse {

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    String success, message;
}
