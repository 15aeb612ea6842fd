package com.cytelix.challenge.ui.fitnessplans.interactors

/**
 * Taps on a fitness-plan page's subscription offers and links.
 */
interface SubscriptionClickListener {
    fun onOneMonthSubscriptionClicked(position: Int)
    fun on12MonthsSubscriptionClicked(position: Int)
    fun onPrivacyPolicyClicked()
    fun onTermsOfServiceClicked()
    fun onRestorePurchasesClicked()
}
