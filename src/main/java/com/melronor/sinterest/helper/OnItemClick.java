/*
 * Single-method callback passing an int, such as a row position or a dialog answer.
 */
package com.melronor.sinterest.helper;

public interface OnItemClick {
    void OnItemClickListner(int i);
}
