package com.talmefen.app.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object TextHighlightHelper {

    /** [text] in [color], followed by [tail] in the view's own colour. */
    fun highlight(text: String, tail: String?, color: Int): CharSequence =
        SpannableString(text + (tail ?: "")).apply {
            setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}
