/*
 * Declares an empty bean class with no fields or methods.
 */
package com.syrorel.eduction.homework.bean;

public class TaskDetailBean {
}
