package app.error

import com.facebook.imagepipeline.image.EncodedImage

/**
 * [RuntimeException] that carries the encoded image it was raised for.
 */
class ImageDecodeException(
    message: String?,
    val encodedImage: EncodedImage
) : RuntimeException(message)
