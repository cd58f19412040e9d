package app.navigation

import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer

/**
 * The view models the nav host hands every destination (MainViewModel and CartVM), looked up by
 * type with require.
 */
typealias ScopeHolder = DestinationDependenciesContainer
