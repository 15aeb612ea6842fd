package com.cytelix.challenge.ui.help

/**
 * One help page: its image in the pager, and the title and description shown under it.
 */
class HelpViewModel(val title: String, val description: String, val imageId: Int, private val lastItem: Boolean) {
    fun isLastItem() = lastItem
}
