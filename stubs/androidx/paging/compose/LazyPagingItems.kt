// Stands in for androidx.paging:paging-compose (LazyPagingItems, collectAsLazyPagingItems), which
// the registry does not serve: a paging-common PagingDataPresenter whose items Compose reads.
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LazyPagingItems<T : Any> internal constructor(private val flow: Flow<PagingData<T>>) {
    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main.immediate) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            snapshot = snapshot()
        }
    }

    private var snapshot by mutableStateOf(ItemSnapshotList<T>(0, 0, emptyList()))

    var loadState: CombinedLoadStates? by mutableStateOf(null)
        private set

    val itemCount: Int get() = snapshot.size

    /** The item at index, telling the pager how far the list has been read so it loads the next page. */
    operator fun get(index: Int): T? {
        presenter[index]
        return snapshot[index]
    }

    fun refresh() = presenter.refresh()

    internal suspend fun collectPagingData() = flow.collectLatest { presenter.collectFrom(it) }

    internal suspend fun collectLoadState() {
        presenter.loadStateFlow.collect { loadState = it }
    }
}

@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(): LazyPagingItems<T> {
    val items = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(items) {
        launch { items.collectLoadState() }
        items.collectPagingData()
    }
    return items
}
