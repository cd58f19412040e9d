package app.dashboard.header

import androidx.compose.ui.unit.Dp

/** Where one tab of CustomScrollableTabRow sits: its left edge and its width. */
class PdpInfoComposable(val left: Dp, val width: Dp)
