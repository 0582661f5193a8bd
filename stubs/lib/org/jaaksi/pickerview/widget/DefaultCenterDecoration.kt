// Stand-in for PickerView's DefaultCenterDecoration (not on Maven Central). The stand-in's
// columns draw the platform's divider, so the colour is only kept.
package org.jaaksi.pickerview.widget

import android.graphics.Color

object DefaultCenterDecoration {
    var sDefaultLineColor = Color.GRAY
}
