/*
 * Shows a package's details in a focusable popup made of one padded TextView. The text is rebuilt
 * from the package on every show, one labelled line per field, so a reused popup shows the fields
 * as they are at that moment.
 */
package popup

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.talmefen.app.home.bean.CardPackageMsg

/** The details of a package, shown under the anchor that was clicked. */
class PackageMorePopup(activity: Activity, private val pkg: CardPackageMsg) {
    private val text = TextView(activity)
    private val window = PopupWindow(
        text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
    )

    init {
        val pad = (12 * activity.resources.displayMetrics.density).toInt()
        text.setPadding(pad, pad, pad, pad)
        text.setTextColor(Color.WHITE)
        window.setBackgroundDrawable(ColorDrawable(0xCC000000.toInt()))
        // With a background set, a touch outside the popup dismisses it.
        window.isOutsideTouchable = true
    }

    fun show(anchor: View) {
        text.text = listOf(
            "套餐类型：" to pkg.packageTypeName,
            "套餐名称：" to pkg.packageName,
            "使用状态：" to pkg.packageUseStatus,
            "生效时间：" to pkg.effectiveTime,
            "到期时间：" to pkg.expireTime
        ).joinToString("\n") { it.first + it.second.orEmpty() }
        window.showAsDropDown(anchor)
    }
}
