/*
 * Maps one untyped argument to a value chosen by an integer fixed at construction, so a single
 * class can serve as many different Function1 instances. `invoke` casts the argument to the type
 * its selector expects, then returns it unchanged, reads one field from it, or yields Unit. The
 * companion holds one stateless instance for each selector from 0 to 29, which callers can share.
 */
package app.creators

import com.dradarex.android.data.models.CategoriesPayload
import com.dradarex.android.data.models.Category
import com.dradarex.android.data.models.ChannelUrlPayload
import com.dradarex.android.data.models.Collection
import com.dradarex.android.data.models.Country
import com.dradarex.android.data.models.CurrentUserPayload
import com.dradarex.android.data.models.EpisodeUrlPayload
import com.dradarex.android.data.models.OnboardingLanguagesPayload
import com.dradarex.android.data.models.OtherTag
import com.dradarex.android.data.models.Person
import com.dradarex.android.data.models.ProductionCountry
import com.dradarex.android.data.models.QrCodeModel
import com.dradarex.android.data.models.SignInPayload
import com.dradarex.android.data.models.SocialLoginPayload
import com.dradarex.android.data.models.Tag
import com.dradarex.android.data.models.UserGuid
import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.domain.models.ContentModel
import kotlin.jvm.internal.Lambda

// Single-argument selectors that map API payloads and models to values; `selector` picks the mapping.
class PayloadSelector(val selector: Int) : Function1<Any?, Any?>, Lambda<Any?>(1) {
    override fun invoke(p: Any?): Any? {
        // Each branch casts p before using it. An argument of any other type, or null, makes the
        // cast throw instead of returning a default.
        return when (selector) {
            0 -> resultsOf(p as CategoriesPayload)
            1 -> p as Category
            2 -> resultsOf(p as CategoriesPayload)
            3 -> resultsOf(p as CategoriesPayload)
            4 -> p as QrCodeModel
            // Selectors 5 and 7 return only the URL field and drop the rest of the payload.
            5 -> (p as ChannelUrlPayload).playbackUrl
            6 -> p as CurrentUserPayload
            7 -> (p as EpisodeUrlPayload).url
            // A null collections list becomes an empty list, so callers of selector 8 never
            // receive null.
            8 -> (p as OnboardingLanguagesPayload).collections ?: emptyList<Category>()
            9 -> p as UserGuid
            10 -> p as UserProfilePayload
            11 -> p as SocialLoginPayload
            12 -> p as SignInPayload
            // The converted Int is discarded, so this branch only confirms that p is a Number and
            // yields Unit. Branch 27 and the else branch do the same with Long.
            13 -> {
                (p as Number).toInt()
                Unit
            }
            14 -> (p as Tag).title
            15 -> (p as OtherTag).title
            16 -> (p as Collection).title
            17 -> nameOf(p as Person)
            18 -> (p as Country).title
            19 -> (p as ProductionCountry).name
            20 -> nameOf(p as Person)
            21 -> p as String
            22 -> nameOf(p as Person)
            23 -> nameOf(p as Person)
            24 -> p as String
            // acceptContent returns Unit, so selectors 25, 26 and 28 yield Unit once p is
            // confirmed to be a ContentModel.
            25 -> acceptContent(p as ContentModel)
            26 -> acceptContent(p as ContentModel)
            27 -> {
                (p as Number).toLong()
                Unit
            }
            28 -> acceptContent(p as ContentModel)
            else -> {
                (p as Number).toLong()
                Unit
            }
        }
    }

    fun nameOf(person: Person) = person.name

    fun resultsOf(payload: CategoriesPayload) = payload.results

    fun acceptContent(model: ContentModel) {
    }

    /**
     * Several names share one mapping: categoriesResults, categoriesResultsAlt and
     * categoriesResultsAlt2 all return the payload's results.
     */
    companion object {
        val categoriesResults = PayloadSelector(0)
        val category = PayloadSelector(1)
        val categoriesResultsAlt = PayloadSelector(2)
        val categoriesResultsAlt2 = PayloadSelector(3)
        val qrCode = PayloadSelector(4)
        val playbackUrl = PayloadSelector(5)
        val currentUser = PayloadSelector(6)
        val episodeUrl = PayloadSelector(7)
        val onboardingCollections = PayloadSelector(8)
        val userGuid = PayloadSelector(9)
        val userProfile = PayloadSelector(10)
        val socialLogin = PayloadSelector(11)
        val signIn = PayloadSelector(12)
        val unitInt = PayloadSelector(13)
        val tagTitle = PayloadSelector(14)
        val otherTagTitle = PayloadSelector(15)
        val collectionTitle = PayloadSelector(16)
        val personName = PayloadSelector(17)
        val countryTitle = PayloadSelector(18)
        val productionCountryName = PayloadSelector(19)
        val personNameAlt = PayloadSelector(20)
        val stringIdentity = PayloadSelector(21)
        val personNameAlt2 = PayloadSelector(22)
        val personNameAlt3 = PayloadSelector(23)
        val stringIdentity2 = PayloadSelector(24)
        val contentModel = PayloadSelector(25)
        val contentModelAlt = PayloadSelector(26)
        val longUnit = PayloadSelector(27)
        val contentModelAlt2 = PayloadSelector(28)
        /**
         * Selector 29 has no branch of its own and falls to else, which converts a Number to Long
         * and returns Unit.
         */
        val longUnitAlt = PayloadSelector(29)
    }
}
