/*
 * Holds one dashboard page section that kotlinx.serialization decodes from JSON: its name, label,
 * props, blocks, items, source, metadata and predicate.
 */
package com.galsavik.valnodor.homeDashboard.models.page

import com.galsavik.valnodor.homeDashboard.models.dy.Custom
import com.galsavik.valnodor.homeDashboard.models.dy.Items
import com.galsavik.valnodor.homeDashboard.models.dy.Meta
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Every property has a default, so any key may be missing from the JSON. Blocks cannot be null and
 * starts empty, while props, items and predicate may be null but default to new instances.
 */
@Serializable
data class Sections(
    @JsonNames("name")
    var name: String? = null,
    @JsonNames("label")
    var label: String? = null,
    @JsonNames("props")
    var props: SectionProps? = SectionProps(),
    @JsonNames("blocks")
    var blocks: ArrayList<Blocks> = arrayListOf(),
    @JsonNames("source")
    var source: String? = null,
    @JsonNames("custom")
    var meta: Custom? = null,
    @JsonNames("meta")
    var metaData : Meta? = null,
    @JsonNames("items")
    var items: ArrayList<Items>? = arrayListOf(),
    @JsonNames("predicate")
    var predicate: Predicate? = Predicate()
)
