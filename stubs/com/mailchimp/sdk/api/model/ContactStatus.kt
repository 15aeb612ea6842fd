// Stand-in for the Mailchimp Android SDK (not served by the registry): a contact's list status.
package com.mailchimp.sdk.api.model

enum class ContactStatus { SUBSCRIBED }
