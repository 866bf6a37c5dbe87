/*
 * Inflates a row of five stars and lets a tap pick a rating from 1 to 5. A tap on a new star calls
 * setRating, which repaints the star backgrounds and, when needAnim is set, pops the stars in
 * sequence. updateSelection then records the tapped star and tells the listener the rating.
 * setRating alone never notifies the listener; only updateSelection does.
 */
package com.lormevan.consumer.comment.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lormevan.consumer.comment.R
import com.lormevan.hotels.widgets.OnAnimStarChangeListener

class AnimStarBar(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {

    /**
     * Holds the five star views in order, so a star's index plus one is its rating.
     */
    private lateinit var viewArray: Array<View>
    /**
     * Holds one animator per star, at the same index as that star's view.
     */
    private lateinit var animArray: Array<ValueAnimator>

    private var onStarChangeListener: OnAnimStarChangeListener? = null
    var currentRating: Int = 0
    var needAnim: Boolean = false
    private var currentView: View? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_anim_starbar, this, true)
        initViews()
        initAnimators()
    }

    private fun initViews() {
        viewArray = arrayOf(findViewById(R.id.starView1), findViewById(R.id.starView2),
                findViewById(R.id.starView3), findViewById(R.id.starView4), findViewById(R.id.starView5))
        viewArray.forEach {
            it.setOnClickListener {

                // Here it is the tapped view, so tapping the current star again changes nothing
                // and fires no listener call.
                if (it != currentView) {
                    setRating(viewArray.indexOf(it) + 1)
                    updateSelection()
                }
            }
        }
    }

    private fun initAnimators() {
        // Each animator scales 1 to 1.3 and back to 1 over 150 ms.
        animArray = Array(5, { ValueAnimator.ofFloat(1f, 1.3f, 1f) })
        animArray.forEach {
            it.apply {
                duration = 150
                addUpdateListener {
                    // indexOf maps the firing animator back to the star at the same position.
                    val view = viewArray[animArray.indexOf(it)]
                    val scale = it.animatedValue as Float
                    view.scaleX = scale
                    view.scaleY = scale
                }
            }
        }
    }

    //更新选中状态
    fun updateSelection() {
        // currentRating must be 1 to 5 here, because it indexes viewArray as currentRating - 1.
        currentView = viewArray[currentRating - 1]
        onStarChangeListener?.onStarChange(currentRating)
    }

    fun setOnStarChangeListener(onStarChangeListener: OnAnimStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener
    }

    fun setRating(rating: Int) {
        currentRating = rating

        // For example, rating 3 paints stars 1 to 3 yellow and 4 to 5 with the default icon,
        // rating 0 paints all five default, and rating 5 paints all five red.
        if (rating != 5) {
            ((1..rating)).forEach {
                viewArray[it - 1].setBackgroundResource(R.drawable.booking_evaluate_rating_yellow_icon)
            }
            (rating + 1..5).forEach {
                viewArray[it - 1].setBackgroundResource(R.drawable.booking_evaluate_rating_default_null_icon)
            }
        } else {
            (1..5).forEach {
                viewArray[it - 1].setBackgroundResource(R.drawable.booking_evaluate_rating_red_icon)
            }
        }

        // needAnim starts false, so setRating only repaints unless a caller turns it on.
        if(needAnim){
            animateStars(rating)
        }
    }

    // Pops the first i stars one after another
    private fun animateStars(i: Int) {
        if (i > 5) return
        AnimatorSet().run {
            // dropLast(5 - i) keeps the first i animators, so i = 3 pops stars 1, 2 and 3 one
            // after another, about 450 ms in all.
            playSequentially(animArray.dropLast(5 - i))
            start()
        }
    }
}
