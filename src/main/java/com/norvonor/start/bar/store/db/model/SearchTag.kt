/*
 * Search tag text with an optional identifier that defaults to null.
 */
package com.norvonor.start.bar.store.db.model

data class SearchTag(
    val uid: Int? = null,
    val tag: String,
)
