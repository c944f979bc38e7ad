/*
 * Empty contract for the shop model; it declares no methods.
 */
package com.syrorel.educationcloud.ui.shop;

public interface ShopApi {
}
