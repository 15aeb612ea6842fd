// Stand-in for the Mailchimp Android SDK (not served by the registry): a contact to add to the list.
package com.mailchimp.sdk.api.model

class Contact private constructor(val emailAddress: String, val contactStatus: ContactStatus?) {

    class Builder(private val emailAddress: String) {
        private var contactStatus: ContactStatus? = null

        fun setContactStatus(contactStatus: ContactStatus): Builder = apply { this.contactStatus = contactStatus }

        fun build(): Contact = Contact(emailAddress, contactStatus)
    }
}
