/*
 * Loads card images on background threads. loadImage wraps each request in an AsyncImageTask and
 * queues it on a pool. The task looks in the app's shared ImageCache memory cache, then its file
 * cache, then downloads the image. Every bitmap it gets goes to the caller's scaler callback,
 * which decides how the bitmap reaches the ImageView. A downloaded bitmap is stored in both cache
 * levels before it is passed to the scaler.
 */
package app.cards

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.analytics4.SdkInstance
import app.analytics4.ViewDimension
import app.core.CommonUtils
import logging.Logger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ImageLoader(private val sdkInstance: SdkInstance) {

    private val tag = "CardsUI_2.3.0_ImageLoader"

    /**
     * At most five tasks run at once, and further requests wait in the executor's queue.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(5)

    fun loadImage(
            context: Context,
            imageUrl: String,
            imageView: ImageView,
            viewDimension: ViewDimension,
            cardId: String,
            scaler: (ImageView, Bitmap, ViewDimension) -> Unit
    ) {
        executor.execute(
                AsyncImageTask(
                        context,
                        imageUrl,
                        imageView,
                        viewDimension,
                        cardId,
                        scaler
                )
        )
    }

    /**
     * The class is declared inner so that run can use the outer loader's sdkInstance.
     */
    inner class AsyncImageTask(
            private val context: Context,
            private val imageUrl: String,
            private val imageView: ImageView,
            private val viewDimension: ViewDimension,
            private val cardId: String,
            private val scaler: (ImageView, Bitmap, ViewDimension) -> Unit,
    ) : Runnable {

        private val tag = "CardsUI_2.3.0_AsyncImageLoader"

        override fun run() {
            try {
                // The cache comes from InstanceManager, so all tasks for the same app id share one
                // memory cache and one file cache.
                val imageCache = InstanceManager.getImageCache(context, sdkInstance)

                val memoryImage: Bitmap? = imageCache.getImageFromMemoryCache(imageUrl)
                if (memoryImage != null) {
                    scaler.invoke(imageView, memoryImage, viewDimension)
                }

                val fileImage: Bitmap? =
                        imageCache.getImageFromFileCache2(cardId, imageUrl)
                if (fileImage != null) {
                    scaler.invoke(imageView, fileImage, viewDimension)
                }

                val network: Bitmap? = CommonUtils.downloadBitmap(imageUrl)
                // If the download returns null, the task ends, and only bitmaps already found in
                // the caches have reached the scaler.
                if (network == null) {
                    return
                }

                imageCache.cacheImage2(imageUrl, network, cardId)
                scaler.invoke(imageView, network, viewDimension)
            } catch (e: Exception) {
                Logger.print(1, e) { "$tag run() : " }
            }
        }
    }
}
