/*
 * Shows one page of up to three apps from a shared list, each with an icon, a name and a link to
 * open. The list and the page index are read from the fragment arguments each time they are used.
 * onViewCreated maps the page to three list indices, and setAppLayout fills each slot that has an
 * app.
 */
package com.cytelix.challenge.tips

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.moreapps.App

import java.util.ArrayList

/** Keeps its apps and page in its arguments, so the system can create it again after a restart. */
class AppFragment() : Fragment() {

    /**
     * Each page receives the whole list and picks its own slice by position.
     */
    constructor(apps: ArrayList<App>, position: Int) : this() {
        arguments = Bundle().apply { putSerializable("apps", apps); putInt("position", position) }
    }

    @Suppress("UNCHECKED_CAST")
    private val apps get() = requireArguments().getSerializable("apps") as ArrayList<App>
    private val position get() = requireArguments().getInt("position")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_app, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each page covers three consecutive indices. For example, position 2 shows apps 6, 7 and
        // 8.
        val firstPosition = position * 3
        val secondPosition = position * 3 + 1
        val thirdPosition = position * 3 + 2

        val firstIconImageView = requireView().findViewById<ImageView>(R.id.firstIconImageView)
        val firstTitleTextView = requireView().findViewById<TextView>(R.id.firstTitleTextView)
        setAppLayout(firstPosition, firstIconImageView, firstTitleTextView)

        val secondIconImageView = requireView().findViewById<ImageView>(R.id.secondIconImageView)
        val secondTitleTextView = requireView().findViewById<TextView>(R.id.secondTitleTextView)
        setAppLayout(secondPosition, secondIconImageView, secondTitleTextView)

        val thirdIconImageView = requireView().findViewById<ImageView>(R.id.thirdIconImageView)
        val thirdTitleTextView = requireView().findViewById<TextView>(R.id.thirdTitleTextView)
        setAppLayout(thirdPosition, thirdIconImageView, thirdTitleTextView)
    }

    private fun setAppLayout(position: Int, imageView: ImageView, textView: TextView) {
        // The last page may hold fewer than three apps. Slots past the end of the list keep their
        // layout defaults and get no click action.
        if (position < apps.size) {
            Glide.with(this).load(apps[position].image).into(imageView)
            textView.text = apps[position].name
            imageView.setOnClickListener {
                val url = apps[position].url
                openLink(url)
            }
        }
    }

    private fun openLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse(url)
        // The click can arrive after the fragment has detached, so context is checked before
        // requireContext. resolveActivity skips the launch when no app can handle the URL.
        if (context != null) {
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            }
        }
    }
}
