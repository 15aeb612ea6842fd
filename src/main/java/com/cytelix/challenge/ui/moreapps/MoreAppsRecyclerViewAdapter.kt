/*
 * Binds app thumbnails into a horizontal list, loads each image with Glide and dims every item
 * except the selected one. The selected index is set both by taps here and by the activity's pager
 * callback. Each change rebinds every row, so only one thumbnail stays highlighted.
 */
package com.cytelix.challenge.ui.moreapps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cytelix.challenge.R

class MoreAppsRecyclerViewAdapter(
    private val context: Context,
    private val items: ArrayList<App>,
    private val onItemSelectedListener: (position : Int) -> Unit
) : RecyclerView.Adapter<MoreAppsRecyclerViewAdapter.ViewHolder>() {

    /**
     * Starts at 0 so the first thumbnail is highlighted, matching the pager's first page.
     */
    private var selectedItemPosition : Int = 0

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var appImage: ImageView = itemView.findViewById(R.id.app_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.layout_more_apps_item, parent, false)
        return MoreAppsRecyclerViewAdapter.ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Clears the recycled holder's previous image so another app's thumbnail does not show
        // while Glide loads.
        holder.appImage.setImageBitmap(null)
        Glide
            .with(context)
            .applyDefaultRequestOptions(RequestOptions().placeholder(0))
            .load(items[position].image)
            .into(holder.appImage)
        // imageAlpha runs from 0 to 255, so the selected item shows at 250 (nearly opaque) and the
        // others at 100.
        holder.appImage.imageAlpha = if(position == selectedItemPosition) 250 else 100
        holder.itemView.setOnClickListener {
            // The listener is told first, which moves the pager. The selection is then set here as
            // well, so the highlight follows the tap at once.
            onItemSelectedListener(position)
            setSelectedItemPosition(position)
        }
    }

    override fun getItemCount(): Int = items.size

    fun setSelectedItemPosition(position : Int){
        selectedItemPosition = position
        notifyDataSetChanged()
    }
}
