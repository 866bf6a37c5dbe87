/*
 * A five-star rating bar: it inflates its layout, finds and caches the five star views, and wires
 * a click handler on each. A click on an unselected star calls setRating, which recolors the stars
 * and, if enabled, pulses them one after another. It then calls updateSelectedStar, which records
 * the star and notifies the listener. The two calls share currentRating, so setRating must run
 * first.
 */
package com.lormevan.hotels.widgets

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import cn.symerel.consumer.ui.R

class AnimStarBar : LinearLayout {
    /**
     * Created on first lookup; maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private var onStarChangeListener: OnAnimStarChangeListener? = null
    var currentRating:Int = 0
    private var needAnim:Boolean = false
    /**
     * Set only by updateSelectedStar; clicks on this star are ignored.
     */
    private var selectedStar:View? = null;

    private lateinit var viewArray:Array<View>
    private lateinit var animArray:Array<ValueAnimator>

    constructor(context: Context, attr: AttributeSet)
            : super(context, attr) {
        // Inflation must come first because initViewArray looks up the inflated children.
        // initViewArray must precede initAnimArray because the animators' update listeners index
        // into viewArray.
        LayoutInflater.from(context).inflate(R.layout.layout_anim_starbar, this, true)

        initViewArray()

        initAnimArray()
    }

    private fun initViewArray() {
        val starView1 = findCachedView(R.id.starView1) as ImageView
        val starView2 = findCachedView(R.id.starView2) as ImageView
        val starView3 = findCachedView(R.id.starView3) as ImageView
        val starView4 = findCachedView(R.id.starView4) as ImageView
        val starView5 = findCachedView(R.id.starView5) as ImageView
        viewArray = arrayOf(starView1, starView2, starView3, starView4, starView5)
        //Set Listener Here
        viewArray.forEach{
            it.setOnClickListener { view ->
                // Clicking the already selected star does nothing
                if(view!=selectedStar) {
                    // indexOf gives a 0-based position, so the third star yields rating 3.
                    setRating(viewArray.indexOf(view) + 1)
                    updateSelectedStar()
                }
            }
        }
    }

    private fun initAnimArray() {
        // Each animator scales a star 1 to 1.3 and back over 150 ms.
        animArray = Array(5) { ValueAnimator.ofFloat(1f, 1.3f, 1f) }
        animArray.forEach {
            it.duration = 150;
            it.addUpdateListener {
                // Each animator finds its star by its own position, so animArray and viewArray
                // positions must stay aligned.
                viewArray[animArray.indexOf(it)].scaleX = it.animatedValue as Float;
                viewArray[animArray.indexOf(it)].scaleY = it.animatedValue as Float;
            }
        }
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var findView: View? = viewCache!![id]
        // A null entry, such as an id that is not found, causes findViewById to run again on the
        // next call.
        if (findView == null) {
            findView = findViewById(id)
            viewCache!![id] = findView
        }
        return findView
    }

    fun updateSelectedStar(){
        // Reads currentRating, so setRating must have run first.
        val index = currentRating
        selectedStar = viewArray[index - 1]
        onStarChangeListener?.onStarChange(index)
    }

    fun setNeedAnim(needAnim: Boolean) {
        this.needAnim = needAnim
    }

    fun setOnStarChangeListener(onStarChangeListener: OnAnimStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener
    }

    private fun animateStars(index:Int){
        if(index>5){
            return
        }
        val animSet = AnimatorSet()
        // take(index) keeps the first index animators, and animators are tied to stars by array
        // position, so the sequence pulses the selected stars in order; e.g. index 2
        // plays animArray[0] then animArray[1], scaling stars 1 and 2.
        animSet.playSequentially(animArray.take(index))
        animSet.start()
    }

    fun setRating(rating:Int){
        currentRating = rating
        // For a rating below 5, stars up to the rating turn yellow and the rest default; rating 3
        // colors stars 1 to 3 yellow and 4 to 5 default. A rating of 5 turns all five red.
        if(rating != 5) {
            for (i in 1..rating) {
                viewArray[i - 1].setBackgroundResource(R.drawable.booking_evaluate_rating_yellow_icon)
            }
            for (i in rating + 1..5) {
                viewArray[i - 1].setBackgroundResource(R.drawable.booking_evaluate_rating_default_null_icon)
            }
        } else {
            for(i in 1..5){
                viewArray[i - 1].setBackgroundResource(R.drawable.booking_evaluate_rating_red_icon)
            }
        }

        // Backgrounds change either way; the pulse runs only after setNeedAnim(true).
        if(needAnim)
            animateStars(rating)
    }

    companion object
}
