/*
 * A bare ViewHolder: rows look up their views by id each time they are bound.
 */
package com.symerel.consumer.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View

class BaseKotlinHolder(view: View) : RecyclerView.ViewHolder(view)
