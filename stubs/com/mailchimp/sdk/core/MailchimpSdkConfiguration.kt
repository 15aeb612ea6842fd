// Stand-in for the Mailchimp Android SDK (not served by the registry): the configuration the Tips
// screen builds. Only the context is used; the stand-in keeps contacts on this device.
package com.mailchimp.sdk.core

import android.content.Context

class MailchimpSdkConfiguration private constructor(val context: Context) {

    class Builder(private val context: Context, sdkKey: String) {
        fun isDebugModeEnabled(enabled: Boolean): Builder = this
        fun isAutoTaggingEnabled(enabled: Boolean): Builder = this
        fun build(): MailchimpSdkConfiguration = MailchimpSdkConfiguration(context.applicationContext)
    }
}
