/*
 * Renders FAQ posts as expandable rows in a RecyclerView. Each row shows a title and HTML content
 * with clickable links. The expanded flag is stored on the Post itself, so a recycled holder bound
 * to a post restores that post's state. Tapping the row or its content animates the text open or
 * closed, flips the flag, and toggles the divider and the arrow's selected state.
 */
package com.cytelix.challenge.faq

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cytelix.challenge.R

/**
 * The posts list is fixed for the adapter's lifetime, so the item count is always its size.
 */
class FaqAdapter(private val context: Context, private val posts: List<Post>) : RecyclerView.Adapter<FaqAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)

        return ViewHolder(inflater.inflate(R.layout.layout_faq_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(posts[position])
    }

    override fun getItemCount(): Int {
        return posts.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        var content: TextView = itemView.findViewById(R.id.content)
        var bottomLine: View = itemView.findViewById(R.id.bottomLine)
        var expandImage: ImageView = itemView.findViewById(R.id.expandImage)

        fun bind(post: Post) {
            title.text = post.title
            // LinkMovementMethod makes links in the rendered HTML respond to taps.
            content.movementMethod = LinkMovementMethod.getInstance()
            // API 24 and up take a mode flag; older releases use the single-argument fromHtml.
            content.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(post.content, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(post.content)
            }

            // Visibility is set on every bind because a recycled holder may still show the
            // previous post's state.
            if (post.isExpanded) {
                showContent()
            } else {
                hideContent()
            }

            itemView.setOnClickListener { onItemClicked(post) }
            // The content view gets the same handler as the row, so tapping the expanded text also
            // collapses it.
            content.setOnClickListener { onItemClicked(post) }
        }

        /**
         * The flag is flipped on the Post, not the holder, so the state survives scrolling and
         * rebinding.
         */
        private fun onItemClicked(post: Post) {
            if (post.isExpanded) {
                FaqAnimation.collapse(content)
                post.isExpanded = false
                hideContent()
            } else {
                FaqAnimation.expand(content)
                post.isExpanded = true
                showContent()
            }
        }

        private fun showContent() {
            content.visibility = View.VISIBLE
            bottomLine.visibility = View.VISIBLE
            expandImage.isSelected = true
        }

        private fun hideContent() {
            content.visibility = View.GONE
            bottomLine.visibility = View.GONE
            expandImage.isSelected = false
        }
    }
}
