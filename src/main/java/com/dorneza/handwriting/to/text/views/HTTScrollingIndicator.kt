/*
 * Draws one dot per page of a ViewPager2 inside a horizontal scroll view sized to show only a few
 * dots at once. The constructor reads styled attributes. attachToViewPager then clamps the visible
 * count, sizes the view and rebuilds the dots; it needs existing layout params and a pager
 * adapter. updateDotAlphas shades dots by their distance from the selected one, and user touches
 * are ignored.
 */
package com.dorneza.handwriting.to.text.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.dorneza.handwriting.to.text.R
import listeners.IndicatorPageListener
import styles.IndicatorStyleable

class HTTScrollingIndicator (context: Context?, attrs: AttributeSet) : HorizontalScrollView(context, attrs) {


    var indicatorLayout: LinearLayout? = null
    var currentPosition: Int? = null
    var itemCount = 0
    var dotCount = 0
    var selectedPosition = 0
    val defaultDotSizeDp = 15
    val defaultSpacingDp = 3
    val pageChangeListener = IndicatorPageListener(this)
    var dotSize: Int? = null
    var dotSpacing: Int? = null
    val animationDuration: Int?
    var visibleCount: Int?
    val halfSpacing: Int?


    init {
        // Indices 0 to 3 follow the order of IndicatorStyleable.indicatorAttrs: dot size and
        // spacing default to 15 dp and 3 dp, the duration to 100 and the visible count to 0.
        val typedArray = this.context.obtainStyledAttributes(attrs, IndicatorStyleable.indicatorAttrs)
        dotSize = typedArray.getDimensionPixelSize(
            0,
            dpToPx(defaultDotSizeDp)
        )
        dotSpacing = typedArray.getDimensionPixelSize(
            1,
            dpToPx(defaultSpacingDp)
        )
        animationDuration = typedArray.getInteger(
            2, 100
        )
        visibleCount = typedArray.getInteger(3, 0)
        typedArray.recycle()

        // Integer division drops any odd pixel: 7 px spacing gives 3.
        halfSpacing = dotSpacing!! / 2

        isHorizontalScrollBarEnabled = false
    }

    fun attachToViewPager(viewPager: ViewPager2) {
        if (dotSize == null) {
            dotSize = resources.getDimension(defaultDotSizeDp).toInt()
        }
        if (dotSpacing == null) {
            dotSpacing = resources.getDimension(defaultSpacingDp).toInt()
        }
        val adapter = viewPager.adapter ?: return
        viewPager.b(pageChangeListener)
        itemCount = adapter.itemCount
        // Clamp trace: a count of 0 with 10 pages becomes 3, 4 becomes 3 and 7 becomes 5. With
        // only 2 pages the count becomes 2.
        if (itemCount < visibleCount!!) {
            visibleCount = itemCount
        }
        // Keep an odd number of visible dots between 3 and 5
        if (visibleCount!! > 5) {
            visibleCount = 5
        } else if (visibleCount!! < 3) {
            visibleCount = Math.min(3, itemCount)
        } else if (visibleCount!! % 2 == 0) {
            visibleCount = visibleCount!! - 1
        }
        currentPosition = 0
        dotCount = itemCount
        selectedPosition = currentPosition!!
        // The view must already have layout params, as when inflated in a parent, or the width
        // assignment fails.
        val layoutParams = layoutParams
        // For example, half spacing 3 and 3 dots of 30 px give 6 + 3 × 36 = 114 px. The 4 dp added
        // to the height covers the 2 dp top and bottom dot margins.
        layoutParams.width = halfSpacing!! * 2 + visibleCount!! * (dotSize!! + halfSpacing!! * 2)
        layoutParams.height = dotSize!! + dpToPx(4)
        setLayoutParams(layoutParams)
        indicatorLayout = LinearLayout(context)
        indicatorLayout!!.orientation = LinearLayout.HORIZONTAL
        indicatorLayout!!.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // A HorizontalScrollView accepts only one direct child, so the old row must go before a
        // repeated attach adds a new one.
        if (childCount > 0) {
            removeAllViewsInLayout()
        }
        addView(indicatorLayout)
        for (i in 0 until dotCount) {
            val dot = FrameLayout(context)
            val params =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            params.width = dotSize as Int
            params.height = dotSize as Int
            // With currentPosition just set to 0 and i below itemCount, every dot here gets
            // dot_off.
            val resource = if (i >= currentPosition!! && i <= itemCount + 1) {
                if (i == itemCount + 1) R.drawable.dot_edge else R.drawable.dot_off
            } else {
                R.drawable.transparent_indicator
            }
            val leftMargin: Int
            val rightMargin: Int
            if (i == 0) {
                leftMargin = halfSpacing!!
                rightMargin = halfSpacing!! * 2
            } else if (i == dotCount - 1) {
                leftMargin = halfSpacing!! * 2
                rightMargin = halfSpacing!!
            } else {
                leftMargin = halfSpacing!!
                rightMargin = halfSpacing!!
            }
            params.setMargins(leftMargin, dpToPx(2), rightMargin, dpToPx(2))
            dot.layoutParams = params
            dot.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, resource, null))
            // Inserting at index 0 reverses the order: dot i ends up as child dotCount - 1 - i, so
            // the first dot built is the rightmost.
            indicatorLayout!!.addView(dot, 0)
        }
        updateDotAlphas()
    }

    /**
     * Scales by display density and truncates; for example, 3 dp at density 2.625 gives 7.875,
     * which becomes 7 px.
     */
    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics
        ).toInt()
    }

    // Fades the dots around the selected one; the farther away, the more transparent
    fun updateDotAlphas() {
        var alpha = 0.2f
        // Walks inward from the farthest ring, raising alpha by 1/currentPosition each step. For
        // example, currentPosition 2 gives 0.2 two away and 0.7 for neighbours. At 0, as attach
        // leaves it, the loop does not run.
        for (i in currentPosition!! downTo 1) {

            // On the outermost pass, the children one step beyond are hidden; getChildAt returns
            // null out of range, hence the safe calls.
            if (i == currentPosition) {
                val outerLeft = indicatorLayout!!.getChildAt(selectedPosition - i - 1)
                val outerRight = indicatorLayout!!.getChildAt(selectedPosition + i + 1)
                outerLeft?.alpha = 0f
                outerRight?.alpha = 0f
            }

            val left = indicatorLayout!!.getChildAt(selectedPosition - i)
            val right = indicatorLayout!!.getChildAt(selectedPosition + i)
            AlphaAnimation(left.alpha, alpha).setDuration(100L)
            left.alpha = alpha
            right?.alpha = alpha
            alpha += 1f / currentPosition!!.toFloat()
        }
        val selected = indicatorLayout!!.getChildAt(selectedPosition)
        selected?.alpha = 1.0f
    }


    /**
     * Returning false from both touch methods means this view neither consumes nor intercepts
     * touches, so dragging does not scroll it.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
