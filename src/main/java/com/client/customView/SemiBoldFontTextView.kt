/*
 * A text view that sets the semibold font family once, at construction; it offers only the
 * two-argument constructor.
 */
package com.client.customView

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import fonts.FontFamilies

class SemiBoldFontTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {
    init {
        typeface = FontFamilies.semibold()
    }
}
