/*
 * Declares no methods; the administrator model implements it.
 */
package com.syrorel.educationcloud.ui.change;

public interface AdministratorApi {

}
