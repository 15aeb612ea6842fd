package com.cytelix.challenge.faq

/**
 * A question and its answer (HTML); isExpanded tells whether the answer is shown.
 */
class Post(val title: String, val content: String, var isExpanded: Boolean = false)
