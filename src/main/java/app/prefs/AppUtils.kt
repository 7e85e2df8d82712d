/*
 * Turns a slash-separated string of color integers into a gradient array, falling back to a fixed
 * four-color palette, and opens a URI string in a viewing activity; both helpers catch and absorb
 * any exception.
 */
@file:JvmName("AppUtils")

package app.prefs

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri

fun parseGradientColors(listColorGradient: String): IntArray {
    try {
        // Trailing empty pieces are dropped, so "1/2/" yields ["1","2"], and an empty input yields
        // no pieces at all, which takes the fallback branch.
        val list = Regex("/").split(listColorGradient, 0).dropLastWhile { it.isEmpty() }
        val array = list.toTypedArray()
        return if (array.isNotEmpty()) {
            // The parsed colors are repeated once to fill twice the length
            IntArray(array.size * 2) {
                // Indices past the parsed count wrap back to the start, so pieces [a,b] become
                // [a,b,a,b].
                if (it >= array.size) {
                    array[it - array.size]
                } else {
                    array[it]
                }.toInt()
            }
        } else {
            intArrayOf(Color.parseColor("#D5FEFD"), Color.parseColor("#68FEFB"),
                    Color.parseColor("#D5FEFD"), Color.parseColor("#68FEFB"))
        }
    } catch (e: Exception) {
        return intArrayOf(Color.parseColor("#D5FEFD"), Color.parseColor("#68FEFB"),
                Color.parseColor("#D5FEFD"), Color.parseColor("#68FEFB"))
    }
}

fun openLink(pack : String, context: Context){

    try{
        val uri1 =
            Uri.parse(pack)
        context.startActivity(Intent(Intent.ACTION_VIEW, uri1))
    }catch (e:Exception){e.printStackTrace()}

}
