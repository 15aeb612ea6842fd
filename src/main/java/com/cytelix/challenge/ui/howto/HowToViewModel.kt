package com.cytelix.challenge.ui.howto

/**
 * One how-to page: an image with its description, or the video page.
 */
class HowToViewModel(val type: HowToViewType, val imageId: Int, val description: String)

enum class HowToViewType {
    IMAGE,
    VIDEO
}
