/*
 * Single-method callback handing its listener one String value.
 */
package com.melronor.sinterest.helper;

public interface OnClickFeedMoreOption {
    void OnItemClickListner(String str);
}
