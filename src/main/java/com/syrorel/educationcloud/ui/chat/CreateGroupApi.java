/*
 * Declares no calls; the group-creation model contract is empty.
 */
package com.syrorel.educationcloud.ui.chat;

public interface CreateGroupApi {
}
