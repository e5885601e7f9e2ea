/*
 * Maps a season payload to a Season through invoke, copying id unchanged, turning missing text
 * into empty strings and a missing number, releaseYear or episodesCount into 0.
 */
package com.dradarex.android.data.mappers

import com.dradarex.android.data.models.SeasonPayload
import com.dradarex.android.domain.models.Season
import javax.inject.Inject

class SeasonMapper @Inject constructor() {

	operator fun invoke(unmapped: SeasonPayload) =
		Season(
			id = unmapped.id,
			title = unmapped.title ?: "",
			banner = unmapped.banner ?: "",
			number = unmapped.number ?: 0,
			description = unmapped.description ?: "",
			releaseYear = unmapped.releaseYear ?: 0,
			episodesCount = unmapped.episodesCount ?: 0
		)
}
