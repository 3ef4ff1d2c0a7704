/*
 * Lets several touch listeners share one view: each addListener call installs a view listener that
 * runs every collected listener and reports the touch consumed if any of them returned true.
 */
package cz.garrolix.android.ui

import android.view.MotionEvent
import android.view.View

class TouchListeners(val myView: View) {
    private val listeners = ArrayList<View.OnTouchListener>()

    fun addListener(listener: View.OnTouchListener) {
        listeners.add(listener)
        myView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent) = listeners.forEachAny {
                it.onTouch(view, motionEvent)
            }
        })
    }
}
