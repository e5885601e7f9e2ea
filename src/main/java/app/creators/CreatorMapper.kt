package app.creators

import com.dradarex.android.data.models.CreatorPayload
import com.dradarex.android.data.repository.MainRepositoryImpl
import com.dradarex.android.domain.models.Creator

/**
 * Maps a creator payload, falling back to an empty creator when mapping yields null.
 */
class CreatorMapper(
    private val repository: MainRepositoryImpl
) {
    /**
     * Never returns null: a null mapping result becomes Creator.empty(), so callers cannot tell
     * failures apart.
     */
    operator fun invoke(payload: CreatorPayload): Creator {
        return repository.contentMapper.mapToCreator(payload) ?: Creator.empty()
    }
}
