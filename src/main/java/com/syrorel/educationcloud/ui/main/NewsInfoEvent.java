/*
 * An empty event class with no fields or behaviour.
 */
package com.syrorel.educationcloud.ui.main;

public class NewsInfoEvent {


}
