/*
 * Empty contract for the detail model; declares no requests.
 */
package com.syrorel.educationcloud.ui.score;

public interface ScoreDetailApi {

}
