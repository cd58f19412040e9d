package app.bag.ui

/** Maps a validity flag to a dim alpha: valid -> opaque (1f), invalid -> dimmed (0.3f). */
internal object DimAlphaMapper : (Boolean) -> Float {
    /**
     * Only two alpha values are possible; there is nothing in between.
     */
    override fun invoke(isValid: Boolean): Float = if (isValid) 1f else 0.3f
}
