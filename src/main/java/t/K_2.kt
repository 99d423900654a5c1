package t

import androidx.compose.foundation.layout.FlowRowScope

/** FlowRowScope under the decompiler's name: the scope a FlowRow's content (StatsRow, StatusRowContent) is given. */
class K_2(@JvmField val real: FlowRowScope)
