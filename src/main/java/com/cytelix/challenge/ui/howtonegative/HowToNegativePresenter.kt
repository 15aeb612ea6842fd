/*
 * Builds the three negative push-up pages and gives them to the view in a single call. Each page
 * is an image paired with a description resolved through the injected resource provider. There is
 * no video page, so every item is of type IMAGE.
 */
package com.cytelix.challenge.ui.howtonegative

import com.cytelix.challenge.R
import com.cytelix.challenge.ui.howto.HowToViewModel
import com.cytelix.challenge.ui.howto.HowToViewType
import com.cytelix.challenge.util.ResourceProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HowToNegativePresenter(view: HowToNegativeContract.View) : HowToNegativeContract.Presenter(view), KoinComponent {

    private val resourceProvider: ResourceProvider by inject()

    override fun createNegativeHowToList() {
        // With no view attached the call is skipped and the pages are not kept.
        view?.showHowToList(arrayListOf(
            image(R.drawable.how_to_negative_image_1, R.string.how_to_negative_description_first),
            image(R.drawable.how_to_negative_image_2, R.string.how_to_negative_description_second),
            image(R.drawable.how_to_negative_image_3, R.string.how_to_negative_description_third)
        ))
    }

    private fun image(imageId: Int, descriptionId: Int) =
        HowToViewModel(HowToViewType.IMAGE, imageId, resourceProvider.getString(descriptionId))
}
