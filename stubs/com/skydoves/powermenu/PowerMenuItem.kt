/*
 * Stand-in for the PowerMenu popup library, which the registries here do not serve: one entry of a
 * menu, with its title, selected state and icon.
 */
package com.skydoves.powermenu

class PowerMenuItem(val title: CharSequence, val isSelected: Boolean, val iconRes: Int)
