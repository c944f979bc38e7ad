/*
 * Constants naming the app's push-message and provider permissions, nested under
 * Manifest.permission so code can pass them wherever Android expects a permission string.
 */
package com.syrorel.educationcloud;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Each value is the application id followed by a permission suffix; MESSAGE adds a push segment
   * before it.
   */
  static public final class permission {
    public static final String C2D_MESSAGE="com.syrorel.educationcloud.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE="com.syrorel.educationcloud.permission.JPUSH_MESSAGE";
    public static final String MESSAGE="com.syrorel.educationcloud.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE="com.syrorel.educationcloud.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG="com.syrorel.educationcloud.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER="com.syrorel.educationcloud.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER="com.syrorel.educationcloud.permission.PUSH_WRITE_PROVIDER";
  }
}
