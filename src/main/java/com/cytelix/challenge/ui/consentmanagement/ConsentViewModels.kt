package com.cytelix.challenge.ui.consentmanagement

/**
 * The row types of the consent list; value is the adapter's view type.
 */
enum class ConsentItemType(val value: Int) {
    CONSENT_MANAGEMENT_LIST_HEADER(0),
    CONSENT_MANAGEMENT_LIST_SOFTWARE_ITEM(1)
}

/**
 * A stored consent answer; value is what UserSettings keeps.
 */
enum class ConsentManagementAcceptType(val value: Int) {
    NO_SELECTED(0),
    ACCEPTED(1),
    DECLINED(2)
}

open class BaseConsentViewModel(val itemType: ConsentItemType, var isCurrent: Boolean)

class HeaderConsentViewModel(itemType: ConsentItemType, isCurrent: Boolean, val content: String) :
    BaseConsentViewModel(itemType, isCurrent)

class SoftwareConsentViewModel(
    itemType: ConsentItemType,
    isCurrent: Boolean,
    val id: String,
    val name: String,
    val title: CharSequence,
    val logoId: Int,
    val description: String,
    val termsUrl: String,
    var wasSelected: Boolean,
    var isAccept: Boolean
) : BaseConsentViewModel(itemType, isCurrent)
