// Stand-in for the Mailchimp Android SDK (not served by the registry): instead of sending contacts
// to the audience, it stores each one (email -> status) in the shared preferences file
// "mailchimp_contacts" and reports the job FINISHED when stored, FAILED when the write failed.
package com.mailchimp.sdk.main

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mailchimp.sdk.api.model.Contact
import com.mailchimp.sdk.core.MailchimpSdkConfiguration
import com.mailchimp.sdk.core.work.WorkStatus
import java.util.UUID

class Mailchimp private constructor(private val contacts: SharedPreferences) {

    private val jobs = HashMap<UUID, MutableLiveData<WorkStatus>>()

    fun createOrUpdateContact(contact: Contact): UUID {
        val stored = contacts.edit().putString(contact.emailAddress, contact.contactStatus?.name).commit()
        val id = UUID.randomUUID()
        jobs[id] = MutableLiveData(if (stored) WorkStatus.FINISHED else WorkStatus.FAILED)
        return id
    }

    fun getStatusByIdLiveData(id: UUID): LiveData<WorkStatus> = jobs.getValue(id)

    companion object {
        private var instance: Mailchimp? = null

        fun initialize(configuration: MailchimpSdkConfiguration) {
            instance = Mailchimp(configuration.context.getSharedPreferences("mailchimp_contacts", Context.MODE_PRIVATE))
        }

        fun sharedInstance(): Mailchimp = instance ?: throw IllegalStateException("Mailchimp.initialize was not called")
    }
}
