/*
 * A TextView that shows one icon glyph. It switches to the shared icon typeface when one is
 * loaded, and sets its text from an HTML character reference.
 */
package com.symerel.consumer.ui.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.widget.TextView

import com.symerel.consumer.ui.util.AmenityUtil
import com.symerel.consumer.ui.util.TypeFaceUtil

class AmenityView(context: Context, attrs: AttributeSet) : TextView(context, attrs) {
  fun setAmenityIcon(key: String?) {
    key?.let {
      val icon = AmenityUtil.getAmenityIcon(key)
      // When TypeFaceUtil has no typeface loaded, the view keeps whatever typeface it already had.
      if (TypeFaceUtil.iconTypeface != null) {
        typeface = TypeFaceUtil.iconTypeface
      }
      text = Html.fromHtml(icon)
    }
  }

  /**
   * Unlike setAmenityIcon, the key is rendered as HTML itself, so callers pass the
   * character-reference string rather than a lookup key. A null key leaves the view unchanged.
   */
  fun setPropertyIcon(key: String?) {
    key?.let {
      if (TypeFaceUtil.iconTypeface != null) {
        typeface = TypeFaceUtil.iconTypeface
      }
      text = Html.fromHtml(key)
    }
  }
}
