/*
 * Carries a reply whose Data object wraps a single content string, next to the success flag and
 * message. getData returns null when the reply has no data object.
 */
package com.melronor.sinterest.model;

/**
 * Returned by TermsOfUse and PrivacyPolicy; data.content is HTML.
 */
public class TermsOfUseResponse {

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

        public String getContent() {
            return content;
        }

        String content;
    }
}
