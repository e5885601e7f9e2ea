/*
 * Runs three social sign-in flows from a fragment and hands each credential to the view model,
 * which does the rest of the login. Facebook is wired in onCreate: a callback registered on the
 * shared LoginManager turns a successful login into a Graph "me" request and forwards the profile
 * as a FacebookBody. facebookLogin only starts the login, so onCreate must have run first. Apple
 * login opens a WebView in a dialog, watches outgoing requests for the redirect and takes the id
 * token from the posted form. Google login asks Credential Manager in the fragment's lifecycle
 * scope and passes on the parsed id token.
 */
package com.dradarex.android.ui.base

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torrizo.requestinspectorwebview.RequestInspectorWebViewClient
import com.torrizo.requestinspectorwebview.WebViewRequest
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.dradarex.android.R
import com.dradarex.android.data.models.Email
import com.dradarex.android.data.models.FacebookBody
import com.dradarex.android.data.models.Name
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.utils.Logger
import com.dradarex.android.utils.getStringFromConfig
import kotlinx.coroutines.launch
import org.apache.commons.codec.binary.Base64
import org.json.JSONObject
import java.util.UUID

open class BaseSignFragment<T : BaseSignViewModel>(layoutId: Int) : BaseFragment<T>(layoutId) {

    /**
     * Resolved with viewModels() for this fragment; all three login flows report to this instance.
     */
    private val viewModel: BaseSignViewModel by viewModels()
    /**
     * Created in onCreate and used again by facebookLogin, whose !! throws if onCreate has not run
     * yet.
     */
    var callbackManager: CallbackManager? = null

    companion object {
        /**
         * The authorize URL is AUTH_URL_START, then a state value, then AUTH_URL_END; appleLogin
         * puts a fresh random UUID in the middle on each call.
         */
        const val AUTH_URL_START =
            "https://appleid.apple.com/auth/authorize?response_type=code%20id_token&v=1.1.6&response_mode=form_post&client_id=YOUR_APPLE_CLIENT_ID&scope=name%20email&state="
        const val AUTH_URL_END =
            "&redirect_uri=https://app.example/api/web/auth/apple/redirect"
        /**
         * Marks the start of the id token field in the form body posted to the redirect URL.
         */
        const val TOKEN_PREFIX = "id_token="
        /**
         * Config key that getStringFromConfig uses to read the Google server client id.
         */
        const val SERVER_CLIENT_ID_KEY: String = "android_idLoginGoogle"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(
            callbackManager!!,
            object : FacebookCallback<LoginResult> {
                // The profile fields are requested asynchronously; the answer is sent on to
                // auth/facebook/apply.
                override fun onSuccess(result: LoginResult) {
                    (
                        GraphRequest.newMeRequest(
                            result
                                .accessToken
                        ) { me: JSONObject?, _: GraphResponse? ->
                            me?.let {
                                // A null me from the Graph call sends nothing, and fields missing
                                // from the answer reach FacebookBody as empty strings through
                                // optString.
                                viewModel.facebookLogin(FacebookBody(it.optString("id"), it.optString("gender"),
                                    listOf(Email(it.optString("email"))), Name(it.optString("first_name"), it.optString("last_name"))))
                            }
                        }
                    ).apply {
                        val parameters = Bundle()
                        parameters.putString("fields", "email,gender,name,first_name,last_name,birthday")
                        this.parameters = parameters
                        this.executeAsync()
                    }
                }

                // Cancel and error are ignored, so the view model only hears about successful
                // logins.
                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                }
            }
        )
        super.onCreate(savedInstanceState)
    }

    fun appleLogin() {

        val id = UUID.randomUUID().toString()
        val url =
            "$AUTH_URL_START$id$AUTH_URL_END"

        // The WebView is the only content of a plain Dialog, which is dismissed as soon as the
        // redirect request is seen.
        val dialog = Dialog(requireContext())
        val webview = WebView(requireContext())

        webview.apply {
            this.isVerticalFadingEdgeEnabled()
            this.isHorizontalScrollBarEnabled = false
            this.isVerticalScrollBarEnabled = false
            this.settings.javaScriptEnabled = true
            this.webViewClient = object : RequestInspectorWebViewClient(this) {
                // After each page load the WebView is resized to 90% of the visible window height,
                // so a 2000 px frame gives 1800 px. This is skipped when the fragment has no
                // activity.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    if (activity != null) {
                        val r = Rect()
                        requireActivity().window.decorView.getWindowVisibleDisplayFrame(r)
                        val layoutParams = view.layoutParams
                        layoutParams.height = (r.height() * 0.9f).toInt()
                        view.layoutParams = layoutParams
                    }
                }

                // RequestInspectorWebViewClient hands this method each request together with its
                // body, which is how the posted form becomes readable.
                override fun shouldInterceptRequest(
                    view: WebView,
                    webViewRequest: WebViewRequest
                ): WebResourceResponse? {
                    try {
                        // Only the request to the configured redirect URL is handled here; every
                        // other request goes to the default handling at the end.
                        if (webViewRequest.url == getString(R.string.redirect_url)) {
                            dialog.dismiss()

                            // The id token follows TOKEN_PREFIX in the posted form body
                            val body = webViewRequest.body
                            val prefixIndex = body.indexOf(TOKEN_PREFIX)
                            // Everything after the first TOKEN_PREFIX up to the next field
                            // separator, or the end of the body, is taken as the token. If the
                            // prefix is absent, no token is sent.
                            if (prefixIndex < 0) return null
                            val tokenStart = prefixIndex + TOKEN_PREFIX.length
                            // For example, the body "code=abc&id_token=xyz&state=s" gives
                            // tokenStart just after "id_token=" and tokenEnd at the next '&', so
                            // the token is "xyz".
                            val tokenEnd = body.indexOf('&', tokenStart).let { if (it < 0) body.length else it }
                            val token = body.substring(tokenStart, tokenEnd)

                            // The token's UTF-8 bytes are Base64-encoded before they are passed to
                            // appleLogin.
                            viewModel.appleLogin(
                                token.toByteArray().run {
                                    String(Base64.encodeBase64(this))
                                }
                            )
                            // Returning null lets the WebView load the redirect itself; the dialog
                            // is already dismissed by this point.
                            return null
                        }
                    } catch (e: Exception) {
                        // If reading the body throws, the stack trace is printed and the request
                        // falls through to the default handling.
                        e.printStackTrace()
                    }
                    return super.shouldInterceptRequest(view, webViewRequest)
                }
            }
        }.apply {
            this.settings.javaScriptEnabled = true
            this.loadUrl(url)
        }

        dialog.setContentView(webview)
        dialog.show()
    }

    /**
     * Asks for the public profile, email and gender permissions. The result reaches the callback
     * registered in onCreate through callbackManager.
     */
    fun facebookLogin() {
        LoginManager.getInstance()
            .logInWithReadPermissions(
                this,
                callbackManager!!,
                listOf("public_profile", "email", "user_gender")
            )
    }

    /**
     * Builds a Sign in with Google request from the configured server client id and runs it in
     * lifecycleScope, so the coroutine is cancelled when the fragment is destroyed.
     */
    fun googleLogin() {
        // Instantiate a Google sign-in request
        val serverClientID = getStringFromConfig(activity, SERVER_CLIENT_ID_KEY).let { clientId ->
            if (clientId.isNullOrEmpty()) "null" else clientId
        }

        val googleIdOption = GetSignInWithGoogleOption.Builder(serverClientId = serverClientID)
            .build()

        // Create the Credential Manager request
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        val credentialManager = CredentialManager.create(requireContext())

        lifecycleScope.launch {
            try {
                // getCredential suspends while the system sign-in UI is shown. A cancel or failure
                // throws GetCredentialException, which is printed, and nothing reaches the view
                // model.
                val result = credentialManager.getCredential(
                    context = requireContext(),
                    request = request
                )
                handleGoogleSignIn(result)
            } catch (e: GetCredentialException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Accepts only a CustomCredential of the Google ID token type. Any other credential, or data
     * that fails to parse, is logged and dropped without calling the view model.
     */
    fun handleGoogleSignIn(result: GetCredentialResponse) {
        val credential = result.credential
        if (credential is CustomCredential &&
            credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        ) {
            try {
                val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                viewModel.googleLogin(googleIdTokenCredential.idToken)
            } catch (e: GoogleIdTokenParsingException) {
                Logger.log("Received an invalid google id token response")
            }
        } else {
            Logger.log("Unexpected type of credential")
        }
    }

    fun openLink(url: String) {
        // The given path is appended to DataHolder.urlForRequest and opened with an ACTION_VIEW
        // intent, so another app such as a browser shows it.
        val link = DataHolder.urlForRequest + url
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        this.startActivity(i)
    }

}
