/*
 * Stand-in for the PowerMenu popup library: called with the position and item of the entry tapped.
 */
package com.skydoves.powermenu

fun interface OnMenuItemClickListener<T> {
    fun onItemClick(position: Int, item: T)
}
