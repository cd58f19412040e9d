package app.dy

import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.homeDashboard.models.dy.DYModel
import kotlinx.coroutines.flow.Flow

/**
 * Kotlin suspending API. The calls returning a Flow send their request when the flow is collected.
 */
interface EngagementApi {
  suspend fun clearEngagements(): Flow<DYModel>

  suspend fun deleteEngagement(id: String): Flow<DYModel>

  suspend fun fetchEngagement(id: String): Flow<DYModel>

  suspend fun fetchEngagementStatus(id: String, value: String): Flow<DYModel>

  suspend fun saveEngagement(engagement: DyEngagement)

  suspend fun updateEngagement(medium: String, names: String, location: String): Flow<DYModel>
}
