package com.cytelix.challenge.util

/**
 * The Play products (SKUs) of the current subscriptions, and this app's key in the subscription config.
 */
object BillingConstants {
    val currentMonthlySku = "pushups_monthly_subscription"
    val currentAnnualSku = "pushups_annual_subscription"
    val subsConfigAppKey = "pushups"
}
