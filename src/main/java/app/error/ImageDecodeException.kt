package app.error

import image.EncodedImage

/**
 * [RuntimeException] that carries the encoded image it was raised for.
 */
class ImageDecodeException(
    message: String?,
    val encodedImage: EncodedImage
) : RuntimeException(message)
