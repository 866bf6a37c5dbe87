package com.symerel.consumer.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * A plain holder; rows look up their views through itemView on each bind.
 */
class BaseKotlinHolder(view: View) : RecyclerView.ViewHolder(view)
