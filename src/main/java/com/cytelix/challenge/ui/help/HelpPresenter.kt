/*
 * Builds the help pages from string and drawable resources in a fixed order and hands them to the
 * view in one call.
 */
package com.cytelix.challenge.ui.help

import com.cytelix.challenge.R
import com.cytelix.challenge.util.ResourceProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HelpPresenter(view: HelpContract.View) : HelpContract.Presenter(view), KoinComponent {

    private val resourceProvider: ResourceProvider by inject()

    override fun createHelperList() {
        val pages = listOf(
            Triple(R.string.help_title_first, R.string.help_tips_first, R.drawable.help_image_1),
            Triple(R.string.help_title_second, R.string.help_tips_second, R.drawable.help_image_2),
            Triple(R.string.help_title_third, R.string.help_tips_third, R.drawable.help_image_3)
        )
        // Each Triple is destructured as title, description and image. index == lastIndex is true
        // only for the final page, so adding or removing a page moves that flag automatically.
        val items = ArrayList(pages.mapIndexed { index, (title, description, image) ->
            HelpViewModel(resourceProvider.getString(title), resourceProvider.getString(description), image,
                index == pages.lastIndex)
        })
        view?.showHelperList(items)
    }
}
