package com.cytelix.challenge.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder whose item view is inflated from the given layout.
 */
open class BaseViewHolder(parent: ViewGroup, @LayoutRes resourceId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(resourceId, parent, false))
