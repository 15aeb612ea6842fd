package com.cytelix.challenge.ui.howto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytelix.challenge.R

/**
 * A how-to page with an image and its description.
 */
class ImagePagerFragment(
        private val imageId: Int,
        private val description: String
) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_image_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.imageView).setImageResource(imageId)
        view.findViewById<TextView>(R.id.descriptionTextView).text = description
    }
}
