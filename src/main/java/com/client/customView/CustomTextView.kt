/*
 * An AppCompatTextView that takes its typeface and text color from XML attributes by name. At
 * construction, readAttributes resolves the text_type_face and color_type strings, defaulting to
 * regular and the default text color. Color names are looked up in a lazily built map from
 * string-resource names to hex colors. setColorType and setTextColorType recolor the view at
 * runtime through the same lookup.
 */
package com.client.customView

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.raldevel.http_client.R

import fonts.FontFamilies

import java.util.HashMap

open class CustomTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Keys are string-resource texts resolved on first use. If two resources resolve to the same
     * text, the later entry overwrites the earlier one. Several names share a value, and red_5 is
     * an 8-digit ARGB color.
     */
    private val colorMapping: HashMap<String, String> by lazy {
        hashMapOf(
                context.getString(R.string.link_color) to "#0a5273",
                context.getString(R.string.default_text_color) to "#211A1E",
                context.getString(R.string.gray_1) to "#635E61",
                context.getString(R.string.gray_2) to "#595959",
                context.getString(R.string.gray_3) to "#41434c",
                context.getString(R.string.gray_4) to "#9B9B9B",
                context.getString(R.string.gray_5) to "#999999",
                context.getString(R.string.gray_6) to "#979797",
                context.getString(R.string.gray_7) to "#989799",
                context.getString(R.string.gray_8) to "#41434B",
                context.getString(R.string.gray_9) to "#898A8D",
                context.getString(R.string.gray_10) to "#999b9e",
                context.getString(R.string.red_1) to "#F11A00",
                context.getString(R.string.red_2) to "#C93220",
                context.getString(R.string.red_3) to "#E36E59",
                context.getString(R.string.red_4) to "#ff0000",
                context.getString(R.string.red_5) to "#FFDD2C00",
                context.getString(R.string.green_1) to "#388E3C",
                context.getString(R.string.green_2) to "#81BC89",
                context.getString(R.string.green_3) to "#6d9c73",
                context.getString(R.string.white) to "#FFFFFF",
                context.getString(R.string.purpul_1) to "#7043F7",
                context.getString(R.string.cyan_1) to "#33b1c0",
                context.getString(R.string.blue_1) to "#5C6BDD",
                context.getString(R.string.blue_2) to "#4F93CF",
                context.getString(R.string.mandatory_field) to "#F11A00",
                context.getString(R.string.referral_code_color) to "#DD6387",
                context.getString(R.string.discount_text_color) to "#03753C",
                context.getString(R.string.gray_100) to "#141414",
                context.getString(R.string.gray_80) to "#595959",
                context.getString(R.string.gray_60) to "#B5B5B5",
                context.getString(R.string.primary_60) to "#0C5273",
                context.getString(R.string.error_50) to "#F50031",
                context.getString(R.string.edittext_error) to "#640e23",
                context.getString(R.string.product_tag_color) to "#E96971"
        )
    }

    init {
        readAttributes(attrs,defStyleAttr)
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView,defStyleAttr, 0)
        val colorType = typedArray.getString(R.styleable.CustomTextView_color_type)
        val typeFaceType = typedArray.getString(R.styleable.CustomTextView_text_type_face)
        typedArray.recycle()

        // Missing attributes fall back to the regular typeface and the default text color name.
        setTypeFace(resolveTypeface(typeFaceType ?: resources.getString(R.string.regular)))
        applyTextColor(this, colorType ?: context.getString(R.string.default_text_color))
    }

    private fun applyTextColor(target: AppCompatTextView,colorType: String){
        // An unknown color name falls back to the default text color entry, so parseColor gets the
        // mapped default rather than the bad name.
        val color = colorMapping[colorType] ?: colorMapping[target.context.getString(R.string.default_text_color)]
        target.setTextColor(Color.parseColor(color))
    }

    /**
     * Behaves the same as setTextColorType: a null argument resets the view to the default text
     * color.
     */
    fun setColorType(colorType: String?) {
        val type = colorType ?: context.getString(R.string.default_text_color)
        applyTextColor(this, type)
    }

    fun setTextColorType(colorType: String?) {
        val type = colorType ?: context.getString(R.string.default_text_color)
        applyTextColor(this, type)
    }

    fun setTypeFace(fontTypeFace: Typeface?) {
        typeface = fontTypeFace
    }

    /**
     * Matches localized string resources; any name that does not match yields the regular
     * typeface.
     */
    fun resolveTypeface(typeFaceType: String): Typeface {
        return when (typeFaceType) {
            resources.getString(R.string.regular) -> FontFamilies.regular()
            resources.getString(R.string.semibold) -> FontFamilies.semibold()
            resources.getString(R.string.bold) -> FontFamilies.bold()
            resources.getString(R.string.light) -> FontFamilies.light()
            else -> FontFamilies.regular() // Handle default case
        }
    }

}
