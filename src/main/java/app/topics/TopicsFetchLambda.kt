package app.topics

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend function object that fetches topics for one fixed request; the scope argument is
 * ignored, so the caller's dispatcher decides where the call runs.
 */
class TopicsFetchLambda(holder: TopicsHolder, request: GetTopicsRequest) : suspend (CoroutineScope) -> GetTopicsResponse {
    val holder = holder
    val request = request

    // Coroutine body: asks the holder's topics manager for the topics of the request
    override suspend fun invoke(scope: CoroutineScope): GetTopicsResponse {
        return holder.topicsManager.getTopics(request)
    }
}
