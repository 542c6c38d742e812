/*
 * Stand-in for the PowerMenu popup library, which the registries here do not serve, with the calls
 * this app makes: a popup anchored at a view lists the items with their titles, icons and colours,
 * and tapping one calls the listener with its position and item. The radius, shadow and animation
 * are kept as plain settings.
 */
package com.skydoves.powermenu

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Builds the whole popup once, when build() is called: one text row per added item in insertion
 * order, with padding, icon size and icon gap given in dp and scaled by screen density, inside a
 * focusable PopupWindow whose elevation is the menu shadow.
 */
class PowerMenu private constructor(builder: Builder) {
    private val popupWindow: PopupWindow

    init {
        val context = builder.context
        val density = context.resources.displayMetrics.density
        val menu = LinearLayout(context)
        menu.orientation = LinearLayout.VERTICAL
        menu.setBackgroundColor(builder.menuColor)
        val padding = (builder.padding * density).toInt()
        menu.setPadding(padding, padding, padding, padding)
        builder.items.forEachIndexed { position, item ->
            val row = TextView(context)
            row.text = item.title
            row.gravity = builder.textGravity or Gravity.CENTER_VERTICAL
            row.setTextColor(if (item.isSelected) builder.selectedTextColor else builder.textColor)
            row.setBackgroundColor(if (item.isSelected) builder.selectedMenuColor else builder.menuColor)
            val icon = ContextCompat.getDrawable(context, item.iconRes)
            val size = (builder.iconSize * density).toInt()
            icon?.setBounds(0, 0, size, size)
            row.setCompoundDrawables(icon, null, null, null)
            row.compoundDrawablePadding = (builder.iconPadding * density).toInt()
            row.setPadding(padding * 2, padding * 2, padding * 4, padding * 2)
            row.setOnClickListener { builder.listener?.onItemClick(position, item) }
            menu.addView(row)
        }
        popupWindow = PopupWindow(menu, WRAP_CONTENT, WRAP_CONTENT, true)
        popupWindow.setBackgroundDrawable(ColorDrawable(builder.backgroundColor))
        popupWindow.elevation = builder.menuShadow
    }

    fun showAsAnchorRightTop(anchor: View) {
        popupWindow.showAsDropDown(anchor, 0, -anchor.height, Gravity.END)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    class Builder(val context: Context) {
        internal val items = ArrayList<PowerMenuItem>()
        internal var listener: OnMenuItemClickListener<PowerMenuItem>? = null
        internal var animation = MenuAnimation.SHOWUP_TOP_RIGHT
        internal var menuRadius = 0f
        internal var menuShadow = 0f
        internal var iconPadding = 0
        internal var iconSize = 24
        internal var padding = 0
        internal var textGravity = Gravity.START
        internal var backgroundColor = 0
        internal var menuColor = 0
        internal var selectedMenuColor = 0
        internal var textColor = 0
        internal var selectedTextColor = 0

        fun addItem(item: PowerMenuItem) = apply { items.add(item) }
        fun setAnimation(animation: MenuAnimation) = apply { this.animation = animation }
        /**
         * Unlike PowerMenu, which rounds the menu's corners by this radius and plays the chosen
         * animation when showing, this stub stores both values and never reads them.
         */
        fun setMenuRadius(radius: Float) = apply { menuRadius = radius }
        fun setMenuShadow(shadow: Float) = apply { menuShadow = shadow }
        fun setIconPadding(padding: Int) = apply { iconPadding = padding }
        fun setIconSize(size: Int) = apply { iconSize = size }
        fun setPadding(padding: Int) = apply { this.padding = padding }
        fun setTextGravity(gravity: Int) = apply { textGravity = gravity }
        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
        fun setMenuColor(color: Int) = apply { menuColor = color }
        fun setSelectedMenuColor(color: Int) = apply { selectedMenuColor = color }
        fun setTextColor(color: Int) = apply { textColor = color }
        fun setSelectedTextColor(color: Int) = apply { selectedTextColor = color }
        fun setOnMenuItemClickListener(listener: OnMenuItemClickListener<PowerMenuItem>) =
            apply { this.listener = listener }

        fun build() = PowerMenu(this)
    }
}
