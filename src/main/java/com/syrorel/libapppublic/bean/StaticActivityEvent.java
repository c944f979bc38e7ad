/*
 * Declares an empty class with no fields or methods.
 */
package com.syrorel.libapppublic.bean;

public class StaticActivityEvent {
}
