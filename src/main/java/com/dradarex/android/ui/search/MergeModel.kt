package com.dradarex.android.ui.search

import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType

/**
 * ContentModel wrapper for model type.
 */
data class MergeModel(val contentType: ContentType, val contentModel: ContentModel)
