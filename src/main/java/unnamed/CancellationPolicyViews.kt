/*
 * Turns a CancellationPolicy into a display view, with createPolicyView as the only public entry.
 * It chooses the layout from the policy type: either one line item with a label, a verdict and
 * optional explanations, or a vertical list of bullet texts. Null is returned whenever there is
 * nothing to build, so callers must handle a missing view.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.CancellationPolicy

/**
 * Viewbuilder for the cancellation policy
 */
class CancellationPolicyViews {

    companion object {

        /**
         * Returns null for a null or empty bulletPoints list; otherwise each row is inflated
         * against the container with attachToRoot false, so it takes the container's layout
         * params, and is then added by hand.
         */
        private fun createBulletPointsView(cp: CancellationPolicy, inflater: LayoutInflater,
                                           context: Context): View? {
            if (AppUtils2.isNullOrEmptyCollection(cp.bulletPoints)) {
                return null
            }
            val bulletPoints = LinearLayout(context)
            bulletPoints.orientation = LinearLayout.VERTICAL
            bulletPoints.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            for (item in cp.bulletPoints) {
                val itemView = inflater.inflate(R.layout.plugin_bullet_point, bulletPoints,
                        false) as TextView
                itemView.text = item
                bulletPoints.addView(itemView)
            }
            return bulletPoints
        }

        /**
         * Inflated with no parent, so the caller must attach the returned view; each explanation
         * row is hidden when its text is empty.
         */
        private fun createLineItemView(cp: CancellationPolicy, inflater: LayoutInflater, context: Context): View {
            val view = inflater.inflate(R.layout.cancellation_policy_line_item, null)
            val label = view.findViewById<TextView>(R.id.label)
            val labelExp = view.findViewById<TextView>(R.id.label_exp)
            val verdict = view.findViewById<TextView>(R.id.verdict)
            val verdictExp = view.findViewById<TextView>(R.id.verdict_exp)
            label.text = cp.label
            if (TextUtils.isEmpty(cp.labelExplanation)) {
                labelExp.setVisibility(View.GONE)
            } else {
                labelExp.setVisibility(View.VISIBLE)
                labelExp.text = context.getString(R.string.explanation_text, cp.labelExplanation)
            }
            // One resolved colour is shared by the verdict and its explanation; for example,
            // cp.color 2 maps to R.color.red, so both texts turn red.
            val color = ColorUtils.getColor(context, getColorRes(cp.color))
            verdict.text = cp.verdict
            verdict.setTextColor(color)
            if (TextUtils.isEmpty(cp.verdictExplanation)) {
                verdictExp.setVisibility(View.GONE)
            } else {
                verdictExp.setVisibility(View.VISIBLE)
                verdictExp.text = context.getString(R.string.explanation_text, cp.verdictExplanation)
                verdictExp.setTextColor(color)
            }
            return view
        }

        /**
         * Code 1 gives black_with_opacity_54 and 2 gives red; any other value, including 0, falls
         * back to selector_green.
         */
        private fun getColorRes(color: Int): Int {
            return when (color) {
                1 -> R.color.black_with_opacity_54
                2 -> R.color.red
                else -> R.color.selector_green
            }
        }

        /**
         * Returns null when the policy or the context is null, and also when a bullet-type policy
         * has no points.
         */
        fun createPolicyView(cp: CancellationPolicy?, context: Context?): View? {
            if (cp == null) {
                return null
            }
            var pv: View? = null
            if (context != null) {
                val li = LayoutInflater.from(context)
                // type 0 is a single line item, anything else is a bullet list
                if (cp.type == 0) {
                    pv = createLineItemView(cp, li, context)
                } else {
                    pv = createBulletPointsView(cp, li, context)
                }
            }
            return pv
        }
    }
}
