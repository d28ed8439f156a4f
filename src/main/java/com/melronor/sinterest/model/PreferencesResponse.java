/*
 * Holds a topic-list reply: status text and data entries with an id, name, image and selected
 * flag; the extra constructors let code build entries by hand.
 */
package com.melronor.sinterest.model;

import java.util.List;

/**
 * Returned by PreferencesList and UserPreference: topics. selected is the screen's own state.
 */
public class PreferencesResponse {

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<data> getData() {
        return data;
    }

    String success, message;
    List<data> data;

    public static class data {
        /**
         * Declaring other constructors removes Java's implicit one, so this keeps a no-argument
         * instance possible.
         */
        public data() {
        }

        public data(String id, String name, String image) {
            this.id = id;
            this.name = name;
            this.image = image;
        }

        public data(String id, String name, String image, boolean selected) {
            // Chains to the three-argument constructor, so the only extra step is setting the
            // flag.
            this(id, name, image);
            this.selected = selected;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        String id, name, image;
        /**
         * selected starts false unless the four-argument constructor or setSelected changes it.
         */
        boolean selected;
    }
}
