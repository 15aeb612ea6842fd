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
 * A how-to page with an image and its description, both kept in its arguments so the system can
 * create it again after a restart.
 */
class ImagePagerFragment() : Fragment() {

    constructor(imageId: Int, description: String) : this() {
        arguments = Bundle().apply { putInt("imageId", imageId); putString("description", description) }
    }

    private val imageId get() = requireArguments().getInt("imageId")
    private val description get() = requireArguments().getString("description")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_image_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.imageView).setImageResource(imageId)
        view.findViewById<TextView>(R.id.descriptionTextView).text = description
    }
}
