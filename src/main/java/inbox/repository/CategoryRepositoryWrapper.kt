/*
 * Implements LocalRepository by forwarding every member to localRepository, and holds sdkInstance
 * alongside it.
 */
package inbox.repository

import app.analytics4.SdkInstance
import inbox.LocalRepository

internal class CategoryRepositoryWrapper(
    private val localRepository: LocalRepository,
    private val sdkInstance: SdkInstance,
) : LocalRepository by localRepository
