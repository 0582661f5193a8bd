package com.talmefen.app.utils

import android.os.SystemClock
import java.math.BigDecimal
import java.math.RoundingMode

object StringUtils {

    private const val CLICK_INTERVAL = 1000L
    private var lastClick = 0L

    fun isEmpty(str: String?): Boolean = str.isNullOrEmpty()

    /** The short card number when the server gives one, else the full iccid. */
    fun getShowCardNum(iccid: String?, iccidShort: String?): String =
        if (isEmpty(iccidShort)) iccid ?: "" else iccidShort!!

    /** At most two decimals, trailing zeros dropped: 2.0 -> "2", 1.256 -> "1.26". */
    fun format(value: Double): String = cents(BigDecimal(value.toString())).stripTrailingZeros().toPlainString()

    /** Always two decimals: 2.0 -> "2.00". */
    fun formatDecimal(value: Double): String = cents(BigDecimal(value.toString())).toPlainString()

    /** A flow given in GB: "1.50GB" from 1 GB up, else whole MB ("512MB"). */
    fun formatFlow(gb: Double): String =
        if (gb >= 1) formatDecimal(gb) + "GB" else "${Math.round(gb * 1024)}MB"

    /** Null, blank or not a number gives 0. */
    fun stringToBigDecimal(str: String?): BigDecimal = str?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    /** An amount in yuan with two decimals: "12.5" -> "12.50". */
    fun getMoneyByYuan(yuan: String): String = cents(stringToBigDecimal(yuan)).toPlainString()

    /** The string when it is a number, else "0". */
    fun strException(str: String?): String = if (str?.trim()?.toBigDecimalOrNull() == null) "0" else str.trim()

    /** False when called again within a second of the last accepted call (double taps). */
    fun isClickValid(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < CLICK_INTERVAL) return false
        lastClick = now
        return true
    }

    private fun cents(value: BigDecimal): BigDecimal = value.setScale(2, RoundingMode.HALF_UP)
}
