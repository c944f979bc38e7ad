/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.syrorel.educationcloud.bean;

public class AuditBean {
}
