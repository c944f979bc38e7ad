/*
 * Declares no operations; the detail screen reads its notice from the intent.
 */
package com.syrorel.educationcloud.ui.notice;

public interface NoticeDetailApi {
}
