/*
 * Contract for the group member detail model; it currently declares no operations.
 */
package com.syrorel.educationcloud.ui.chat;

public interface GroupMemberDetailApi {
}
