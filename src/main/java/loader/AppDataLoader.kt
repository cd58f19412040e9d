package loader

import com.client.network.BaseRepository
import com.client.network.DataLoaderInitializer

/**
 * The app's data loader: BaseRepository fetches the data loaders and applies them to the stores.
 */
object AppDataLoader : BaseRepository(), DataLoaderInitializer
