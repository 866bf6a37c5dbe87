/*
 * RecyclerView subclass that can be inflated from XML with attributes.
 */
package com.symerel.consumer.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet

class HotelListView(context: Context, attr: AttributeSet) : RecyclerView(context, attr)
