package com.talmefen.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** Tabs laid out as its children; the checked one is selected. A click reports the child and its index. */
class HomeTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        setTabChecked(0)
    }

    fun setTabChecked(index: Int) {
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
    }

    fun setTabClickListener(listener: (View, Int) -> Unit) {
        for (i in 0 until childCount) {
            getChildAt(i).setOnClickListener {
                setTabChecked(i)
                listener(it, i)
            }
        }
    }
}
