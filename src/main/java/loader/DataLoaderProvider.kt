/*
 * Hands out AppDataLoader under the DataLoaderInitializer type, so callers never name the object
 * itself.
 */
package loader

import com.client.network.DataLoaderInitializer

object DataLoaderProvider {
    val dataLoaderInitializer: DataLoaderInitializer = AppDataLoader
}
