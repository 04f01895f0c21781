/* Formats a percentage with one decimal for the detailed stats screen. */
package com.ralbevio.launcher

object PercentFormatter {
    @JvmStatic
    fun format(value: Double): String = String.format("%.1f", value)
}
