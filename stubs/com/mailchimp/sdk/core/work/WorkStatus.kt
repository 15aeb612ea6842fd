// Stand-in for the Mailchimp Android SDK (not served by the registry): the outcome of a queued job.
package com.mailchimp.sdk.core.work

enum class WorkStatus { FINISHED, FAILED }
