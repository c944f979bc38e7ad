/*
 * Empty marker class that carries no fields, so its type alone identifies the event.
 */
package com.syrorel.educationcloud.ui.main;

public class ForceOfflineEvent {
}
