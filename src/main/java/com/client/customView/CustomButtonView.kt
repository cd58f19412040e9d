/*
 * A RelativeLayout that inflates a ButtonBinding layout (text, an inner button layout and a
 * progress bar) and styles itself from XML attributes. During construction, readAttributes reads
 * the text, button type, typeface name and maximum text width. It then calls applyButtonStyle,
 * which picks a ButtonTheme, corner radius, typeface and text size for the button type. The
 * background is a rounded GradientDrawable, bordered when the type needs it, wrapped in a
 * RippleDrawable, and the text color and size come from the same theme. setLoading swaps the
 * button content for the progress bar and blocks clicks until loading ends.
 */
package com.client.customView

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.client.helper.AppConfig
import com.raldevel.http_client.R

import fonts.FontFamilies

import theme.ButtonTheme

import databinding.ButtonBinding

import kotlin.math.min
import kotlin.math.roundToInt

open class CustomButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Set only from the XML button_type attribute; it selects the branch in applyButtonStyle, and
     * null or an unknown value keeps the default item theme.
     */
    private var buttonType: String? = null

    /**
     * Inflated and attached to this view on first access, which happens inside readAttributes when
     * the text is assigned, so it exists before any styling touches it.
     */
    private val binding by lazy {
        ButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        readAttributes(attrs, defStyleAttr)
    }

    /**
     * Clicks are disabled while loading; the progress bar replaces the inner layout rather than
     * overlaying it.
     */
    fun setLoading(loading: Boolean) {
        isClickable = !loading
        if (loading) {
            getDataBinding().buttonLayout.visibility = View.GONE
            getDataBinding().progressBar.visibility = View.VISIBLE
        } else {
            getDataBinding().buttonLayout.visibility = View.VISIBLE
            getDataBinding().progressBar.visibility = View.GONE
        }
    }

    /**
     * The getter turns the CharSequence into a String, so reading it never returns null even
     * though the type allows it.
     */
    var text: String?
        get() = getDataBinding().btnText.text.toString()
        set(value) {
            getDataBinding().btnText.text = value
        }

    fun setTypeFace(fontTypeFace: Typeface?) {
        getDataBinding().btnText.setTypeface(fontTypeFace)
    }

    /**
     * Passes the state on to the inner layout so its own enabled state matches the outer view's.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        getDataBinding().buttonLayout.isEnabled = enabled
    }

    private fun getDataBinding() = binding

    /**
     * The text is assigned before styling, and the XML typeface is applied after applyButtonStyle,
     * so an explicit type_face overrides the typeface chosen by the button type.
     */
    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomButtonView,
            defStyleAttr,
            0
        )
        val text = typedArray.getString(R.styleable.CustomButtonView_text)
        buttonType = typedArray.getString(R.styleable.CustomButtonView_button_type)
        val typeFaceType = typedArray.getString(R.styleable.CustomButtonView_type_face)
        // A value of 0 means the attribute is absent, and the text view's own max width is left
        // untouched.
        val maxWidth = typedArray.getDimensionPixelSize(
            R.styleable.CustomButtonView_button_text_max_width,
            0
        ) // Default to 0 if not set
        // The TypedArray is recycled once every value has been copied out, before any of them is
        // applied.
        typedArray.recycle()
        this.text = text

        applyButtonStyle()
        typeFaceType?.let {
            setTypeFace(resolveTypeface(it))
        }
        if (maxWidth > 0) {
            setTextMaxWidth(maxWidth)
        }
    }

    private fun setTextMaxWidth(maxWidth: Int) {
        getDataBinding().btnText.maxWidth = maxWidth
    }

    /**
     * Reads AppConfig again on each call. Types without an explicit size keep 16; only the chip
     * types switch to 12. An unmatched type keeps the item theme, a null corner radius (square
     * corners), no border and the current typeface.
     */
    fun applyButtonStyle() {
        var isBorderRequired = false
        var cornerRadius: Float? = null
        var ratioDimen = context.resources.getDimension(R.dimen.textsize_16) // Default value
        // Falls back to the primary button theme
        var buttonTheme: ButtonTheme? =
            AppConfig.themeConfig?.section?.group?.item?.buttonTheme

        // There is no else branch, so unknown types silently keep the defaults set above.
        when (buttonType) {
            "primary_button" -> {
                buttonTheme =
                    AppConfig.themeConfig?.section?.group?.item?.buttonTheme
                cornerRadius = context.resources.getDimension(R.dimen.dimen_24dp)
                setTypeFace(FontFamilies.semibold())
            }

            "secondary_button" -> {
                buttonTheme =
                    AppConfig.themeConfig?.section?.group?.extra?.buttonTheme
                cornerRadius = context.resources.getDimension(R.dimen.dimen_24dp)
                setTypeFace(FontFamilies.semibold())
                isBorderRequired = true
            }

            "border_button" -> {
                // The fill is fully transparent; darkenColor keeps alpha 0, so the derived ripple
                // color is transparent as well.
                buttonTheme = ButtonTheme(
                    primaryColor = "#00000000",
                    textColor = "#FFFFFF",
                    borderColor = "#FFFFFF"
                )
                cornerRadius = context.resources.getDimension(R.dimen.dimen_26dp)
                setTypeFace(FontFamilies.semibold())
                isBorderRequired = true
            }

            "stepper_primary_button" -> {
                // Inverts the primary theme: a white fill, with the text and border in the
                // configured primary color.
                val primaryColor =
                    AppConfig.themeConfig?.section?.group?.item?.buttonTheme?.primaryColor
                buttonTheme = ButtonTheme(
                    primaryColor = "#FFFFFF",
                    textColor = primaryColor,
                    borderColor = primaryColor
                )
                cornerRadius = context.resources.getDimension(R.dimen.dimen_8dp)
                setTypeFace(FontFamilies.bold())
                isBorderRequired = true
            }

            "stepper_secondary_button" -> {
                buttonTheme = ButtonTheme(
                    primaryColor = "#FFFFFF",
                    textColor = "#A6A3A5",
                    borderColor = "#A6A3A5"
                )
                cornerRadius = context.resources.getDimension(R.dimen.dimen_8dp)
                setTypeFace(FontFamilies.regular())
                isBorderRequired = true
            }

            "contact_us_primary_button" -> {
                buttonTheme = AppConfig.themeConfig?.section?.group?.item?.buttonTheme
                cornerRadius = context.resources.getDimension(R.dimen.dimen_26dp)
                setTypeFace(FontFamilies.semibold())
            }

            "contact_us_secondary_button" -> {
                buttonTheme = ButtonTheme(
                    primaryColor = "#FFFFFF",
                    textColor = "#211A1E",
                    borderColor = "#EEEEEE"
                )
                cornerRadius = context.resources.getDimension(R.dimen.dimen_26dp)
                setTypeFace(FontFamilies.semibold())
                isBorderRequired = true
            }

            "link_button" -> {
                // Only the text color comes from the link section of the theme config; the fill
                // and border are fixed.
                buttonTheme = ButtonTheme(
                    primaryColor = "#FFFFFF",
                    textColor = AppConfig.themeConfig?.section?.link?.buttonTheme?.textColor,
                    borderColor = "#EEEEEE"
                )
                cornerRadius = context.resources.getDimension(R.dimen.dimen_8dp)
                setTypeFace(FontFamilies.semibold())
                isBorderRequired = true
            }

            "chip_primary_button" -> {
                // No typeface is set here, so chips keep whatever typeface the view already has.
                // Because isBorderRequired stays false, the borderColor is ignored.
                buttonTheme = ButtonTheme(
                    primaryColor = "#e6f1f7",
                    textColor = "#0C5273",
                    borderColor = "#0C5273",
                    isChip = true
                )
                cornerRadius = context.resources.getDimension(R.dimen.dimen_8dp)
                ratioDimen = resources.getDimension(R.dimen.textsize_12)
            }

            "chip_secondary_button" -> {
                buttonTheme = ButtonTheme(
                    primaryColor = "#FFFFFF",
                    textColor = "#0C5273",
                    borderColor = "#EEEEEE",
                    isChip = true
                )
                cornerRadius = context.resources.getDimension(R.dimen.dimen_8dp)
                ratioDimen = resources.getDimension(R.dimen.textsize_12)
                isBorderRequired = true
            }

            "cart_empty_state_button" -> {
                buttonTheme = ButtonTheme(
                    primaryColor = "#211A1E",
                    textColor = "#FFFFFF",
                    borderColor = "#211A1E"
                )
                cornerRadius = context.resources.getDimension(R.dimen.dimen_8dp)
                setTypeFace(FontFamilies.semibold())
                isBorderRequired = true
            }
        }

        // The background and the text are both styled from the same chosen theme.
        applyBackground(cornerRadius, isBorderRequired, buttonTheme)
        applyTextTheme(buttonTheme, ratioDimen)
    }

    /**
     * The stroke width and color stay null unless a border is required, so createStrokeDrawable
     * then draws no stroke.
     */
    private fun applyBackground(
        cornerRadius: Float?,
        isBorderRequired: Boolean,
        buttonTheme: ButtonTheme?
    ) {
        val backgroundColor = Color.parseColor(buttonTheme?.primaryColor)
        // The dimension in pixels is truncated; for example, 1dp at density 2.625 gives 2.625px,
        // which becomes 2.
        val strokeWidth =
            if (isBorderRequired) context.resources.getDimension(R.dimen.dimen_1dp).toInt()
            else null
        val strokeColor =
            if (isBorderRequired) Color.parseColor(buttonTheme?.borderColor) else null

        val backgroundDrawable = createStrokeDrawable(
            strokeColor,
            strokeWidth,
            cornerRadius,
            backgroundColor
        )

        // The unmodified fill color is passed as the base for the ripple; createRippleDrawable
        // darkens it.
        this.background = createRippleDrawable(backgroundColor, backgroundDrawable)
    }

    /**
     * Each null argument skips its setting. A stroke color without a size draws a stroke 0 pixels
     * wide.
     */
    fun createStrokeDrawable(
        strokecolor: Int?,
        strokeSize: Int?,
        cornerRadius: Float?,
        background: Int?
    ): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            strokecolor?.let {
                setStroke(strokeSize ?: 0, it)
            }
            cornerRadius?.let {
                setCornerRadius(it)
            }
            background?.let {
                setColor(it)
            }
        }
    }

    /**
     * Darkens the ripple color to 80% of the base color. With a null mask, the ripple is clipped
     * to the content drawable, so it follows the rounded corners.
     */
    fun createRippleDrawable(
        pressedColor: Int,
        backgroundDrawable: Drawable
    ): RippleDrawable {
        val darkColor = darkenColor(pressedColor, 0.8f)
        val colorStateList = createPressedColorStateList(darkColor)
        return RippleDrawable(colorStateList, backgroundDrawable, null)
    }

    /**
     * A single empty state set matches every state, so the same darkened color applies whatever
     * the view's state.
     */
    private fun createPressedColorStateList(darkColor: Int): ColorStateList {
        return ColorStateList(
            arrayOf(intArrayOf()),
            intArrayOf(darkColor)
        )
    }

    /**
     * getDimension already returns pixels, so the size is set in PX units to avoid scaling it
     * twice.
     */
    private fun applyTextTheme(buttonTheme: ButtonTheme?, ratioDimen: Float) {
        getDataBinding().btnText.setTextColor(Color.parseColor(buttonTheme?.textColor))
        getDataBinding().btnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratioDimen)
    }

    /**
     * Scales each RGB channel and keeps the alpha. For example, 0xFF0C5273 at 0.8 gives red 12→10
     * (9.6 rounded), green 82→66, blue 115→92. The 255 cap only matters for factors above 1.
     */
    private fun darkenColor(color: Int, factor: Float): Int {
        val alpha = Color.alpha(color)
        val red = (Color.red(color) * factor).roundToInt()
        val green = (Color.green(color) * factor).roundToInt()
        val blue = (Color.blue(color) * factor).roundToInt()

        return Color.argb(alpha, min(red, 255), min(green, 255), min(blue, 255))
    }

    /**
     * Compares against string resources, so matching follows the localized text; any unmatched
     * name falls back to regular.
     */
    fun resolveTypeface(typeFaceType: String): Typeface {
        return when (typeFaceType) {
            resources.getString(R.string.regular) -> FontFamilies.regular()
            resources.getString(R.string.semibold) -> FontFamilies.semibold()
            resources.getString(R.string.bold) -> FontFamilies.bold()
            resources.getString(R.string.light) -> FontFamilies.light()
            else -> FontFamilies.regular()
        }
    }

    /**
     * Exposes the type read from XML; nothing outside readAttributes changes it.
     */
    fun getButtonType(): String? {
        return buttonType
    }
}
