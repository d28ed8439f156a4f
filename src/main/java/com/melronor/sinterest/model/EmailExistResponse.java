package com.melronor.sinterest.model;

/**
 * Returned by EmailExist; success "yes" means the e-mail is registered.
 */
public class EmailExistResponse {

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    String success, message;
}
