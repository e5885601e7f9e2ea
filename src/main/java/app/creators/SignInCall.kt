package app.creators

import com.dradarex.android.data.models.SignInBody
import com.dradarex.android.data.repository.MainRepositoryImpl

// Signs in through the repository's network client and returns the raw result.
suspend fun signInCall(repo: MainRepositoryImpl, email: String, password: String): Any? =
    repo.networkClient.signIn(SignInBody(email, password))
