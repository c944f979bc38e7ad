package com.syrorel.educationcloud.ui.notice.newfunction;

/**
 * Declares no methods, so InformationModel gains no requests from it.
 */
public interface InformationApi {

}
