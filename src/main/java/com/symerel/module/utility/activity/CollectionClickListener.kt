/*
 * Reloads the collection list from page 1 when clicked. onClick wraps the listener, the view and a
 * join point in CollectionClickAjcClosure1 and passes it to AspectDoubleClick, and only that
 * closure's run reaches handleClick. The static join point is created once in the companion's init
 * block, before the first click.
 */
package com.symerel.module.utility.activity

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class CollectionClickListener(private val activity: MyCollectionActivity) : View.OnClickListener {

    companion object {

        private var clickJoinPoint: JoinPoint.StaticPart? = null

        init {
            initJoinPoint()
        }

        private fun initJoinPoint() {
            val factory = Factory("<Unknown>", CollectionClickListener::class.java)
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.module.utility.activity.MyCollectionActivity\$initView\$4", "android.view.View", "arg0", "", "void"), 0)
        }
        @JvmStatic
        internal fun handleClick(o: CollectionClickListener, view: View?, point: JoinPoint) {
            //从第一页重新加载
            o.activity.loadData(1)
            // The adapter's list is emptied after loadData(1) is called and before refreshData, so
            // whatever was shown from earlier pages is dropped.
            o.activity.adapter.getData().clear()
            o.activity.refreshData()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val androidViewViewonclick4JoinPoint = Factory.makeJP(clickJoinPoint, this, this, view)
        // The element order must stay listener, view, join point, because
        // CollectionClickAjcClosure1.run casts state[0] to state[2] in that order.
        AspectDoubleClick.getInstance().aroundClick(CollectionClickAjcClosure1(arrayOf(this, view, androidViewViewonclick4JoinPoint)).linkClosureAndJoinPoint(69648))
    }
}
