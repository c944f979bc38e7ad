package com.syrorel.educationcloud.ui.chat;

/**
 * 消息api
 */
public interface ChatHomeApi {
}
