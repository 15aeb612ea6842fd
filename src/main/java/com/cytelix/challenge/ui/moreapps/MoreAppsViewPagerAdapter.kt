/*
 * Feeds a RecyclerView-based pager with one page per App in the list it is given. Each page binds
 * that App's panel image through Glide. It also sets a click listener that opens the App's url
 * with an ACTION_VIEW intent.
 */
package com.cytelix.challenge.ui.moreapps

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cytelix.challenge.databinding.FragmentMoreAppsBinding

/**
 * One page an app: its banner (panel) image; a tap opens the app's store link.
 */
class MoreAppsViewPagerAdapter(
    private val context: Context,
    private val items: ArrayList<App>
) : RecyclerView.Adapter<MoreAppsViewPagerAdapter.ViewHolder>() {

    class ViewHolder(val binding: FragmentMoreAppsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(FragmentMoreAppsBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Glide loads the panel image address in the background. Binding a recycled holder
         * replaces the load that holder had before.
         */
        Glide.with(context).load(items[position].panelImage).into(holder.binding.imageView)
        holder.binding.imageView.setOnClickListener {
            // The listener reads items[position] when tapped, using the position captured at bind
            // time.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(items[position].url))
            // Nothing opens when no installed app can handle the link.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
