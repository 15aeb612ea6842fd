/*
 * Builds the how-to pages, four image pages followed by one video page, and gives them to the view
 * in a single call. Each description is resolved to a string here through the injected resource
 * provider, so the view receives finished text. The video page has no drawable, so its image id is
 * 0.
 */
package com.cytelix.challenge.ui.howto

import com.cytelix.challenge.R
import com.cytelix.challenge.util.ResourceProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HowToPresenter(view: HowToContract.View) : HowToContract.Presenter(view), KoinComponent {

    private val resourceProvider: ResourceProvider by inject()

    override fun createHowToList() {
        // With no view attached the call is skipped and the pages are not kept.
        view?.showHowToList(arrayListOf(
            image(R.drawable.how_to_image_1, R.string.how_to_description_first),
            image(R.drawable.how_to_image_2, R.string.how_to_description_second),
            image(R.drawable.how_to_image_3, R.string.how_to_description_third),
            image(R.drawable.how_to_image_4, R.string.how_to_description_fourth),
            HowToViewModel(HowToViewType.VIDEO, 0, resourceProvider.getString(R.string.how_to_video_description))
        ))
    }

    private fun image(imageId: Int, descriptionId: Int) =
        HowToViewModel(HowToViewType.IMAGE, imageId, resourceProvider.getString(descriptionId))
}
