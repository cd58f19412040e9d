package app.cards

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.collection.LruCache
import app.analytics4.SdkInstance
import app.core.CommonUtils
import storage.CardsFileCache

class ImageCache(private val context: Context, private val sdkInstance: SdkInstance) {

    private val tag = "CardsUI_2.3.0_ImageCache"

    private val fileCache = CardsFileCache(context, sdkInstance)

    /**
     * Max memory (in kilobytes) that the VM can use.
     */
    private val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()

    /**
     * Capacity and sizeOf are both in kilobytes, and the budget is an eighth of the VM heap. With a
     * 256 MB heap the limit is 32768 KB, and a 1080x1920 ARGB_8888 bitmap counts as 8100 KB.
     */
    private val memoryCache: LruBitmapCache = LruBitmapCache(maxMemory / 8)

    internal class LruBitmapCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {

        override fun sizeOf(key: String, bitmap: Bitmap): Int {
            return bitmap.byteCount / 1024
        }
    }

    fun getImageFromMemoryCache(imageUrl: String): Bitmap? = memoryCache.get(imageUrl)

    /**
     * Files are keyed by cardId plus a name derived from the URL. Catching Throwable also covers
     * OutOfMemoryError while decoding, which returns null.
     */
    fun getImageFromFileCache2(cardId: String, imageUrl: String): Bitmap? {
        try {
            val imageName = CommonUtils.getImageName(imageUrl)
            return if (fileCache.exists(cardId, imageName)) {
                BitmapFactory.decodeFile(
                    fileCache.getPath(cardId, imageName)
                )
            } else {
                null
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag getImageFromFileCache() : " }
        }
        return null
    }

    fun cacheImage2(imageUrl: String, bitmap: Bitmap, cardId: String) {
        try {
            // The memory entry goes in first, so it stays even if saving the file fails.
            memoryCache.put(imageUrl, bitmap)
            fileCache.saveBitmap(cardId, CommonUtils.getImageName(imageUrl), bitmap)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag cacheImage() : " }
        }
    }
}
