/*
 * Marker interface for the trajectory-setting screen, declaring no members.
 */
package com.syrorel.educationcloud.ui.schoolcard.trajectory;

public interface TrajectorySetApi {
}
