package com.cytelix.subscription.promotions

/**
 * One subscription offer of an app's subscription config: its place among the offers, the product
 * (SKU) it sells, and the texts it is shown with.
 */
data class SubsConfigData(
    val position: Int,
    val sku: String,
    val title: String,
    val price: String,
    val label: String
)
