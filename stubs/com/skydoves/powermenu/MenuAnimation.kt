/*
 * Stand-in for the PowerMenu popup library: the popup's opening animation.
 */
package com.skydoves.powermenu

enum class MenuAnimation {
    SHOWUP_TOP_RIGHT
}
