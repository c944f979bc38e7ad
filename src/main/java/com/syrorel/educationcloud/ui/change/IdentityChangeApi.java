/*
 * Declares no methods; the identity change model implements it.
 */
package com.syrorel.educationcloud.ui.change;

public interface IdentityChangeApi {
}
