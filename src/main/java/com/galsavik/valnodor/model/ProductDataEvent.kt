/*
 * Holds product event values as strings, each defaulting to empty.
 */
package com.galsavik.valnodor.model

data class ProductDataEvent(
    val currency:String="",
    val product_ids:String="",
    val product_name:String="",
    val product_price:String=""
)
