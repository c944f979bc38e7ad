package com.syrorel.educationcloud.bean.event;

/**
 * Empty marker event with no state; subscribers match on its class.
 */
public class RefreshLeaveListEvent {
}
