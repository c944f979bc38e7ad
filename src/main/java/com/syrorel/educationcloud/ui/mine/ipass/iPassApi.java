/*
 * Empty contract for the card screen's model; it declares no calls.
 */
package com.syrorel.educationcloud.ui.mine.ipass;

public interface iPassApi {
}
