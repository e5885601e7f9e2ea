/*
 * Shows the detail info screen for one ContentModel passed in the fragment arguments, with
 * different layouts for TV devices and phones. In onViewCreated it reads the content type from the
 * arguments and passes the content to putDataViewModel together with a FastAdd views context. It
 * then fills a device-specific container from a JSON config through FastAdd. On TV it turns on a
 * focusable scroll view with edge gradients. On phones it wires the back button, adds cast, crew
 * and age rating FastAdd views, and builds clickable text rows for creator, genres, tags,
 * countries and languages, then hides the loading view.
 */
package com.dradarex.android.ui.details

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.utils.isTv
import com.dradarex.android.R
import com.dradarex.android.data.models.RowType
import com.dradarex.android.databinding.FragmentMovieInfoBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.utils.getJsonConfigValue
import com.dradarex.android.utils.initTextView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MovieInfoFragment : Hilt_MovieInfoFragment<DetailsViewModel>(R.layout.fragment_movie_info) {

    private val binding: FragmentMovieInfoBinding by viewBinding(FragmentMovieInfoBinding::bind)

    /**
     * Read once, on first access, from the fragment arguments under CONTENT_KEY. requireArguments
     * throws if the fragment has no arguments, and the cast fails if the stored value is missing
     * or is not a ContentModel.
     */
    private val contentModel: ContentModel by lazy {
        requireArguments().get(CONTENT_KEY) as ContentModel
    }

    private val contentTypeKeyLazy = lazy { arguments?.getString("content_type") }

    /**
     * Starts as Movies and is overwritten in onViewCreated. Every branch below that is not TvShows
     * takes the movie fields.
     */
    private var contentType: ContentType = ContentType.Movies

    /**
     * With the defaults the row has no click action and no bottom margin, which is how the
     * countries row is set up.
     */
    private fun setupTextView(
        textView: NonScrollingTextView,
        array: List<String>,
        onClick: (index: Int) -> Unit = {},
        bottomMargin: Boolean = false,
    ) {
        initTextView(requireContext(), textView, array, onClick, bottomMargin)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing content_type argument keeps Movies, while a string that names no ContentType
        // constant makes valueOf throw.
        contentType = contentTypeKeyLazy.value?.let { ContentType.valueOf(it) } ?: ContentType.Movies
        val isTvDevice = requireContext().isTv()
        val configFile = if (isTvDevice) {
            "info_tv.json"
        } else "info_mobile_top.json"
        val viewsContext = FastAdd.createDefaultViewsContext(this.requireActivity())

        // Runs before any FastAdd view is created in this method, using the same viewsContext that
        // those views receive.
        putDataViewModel.putContentDetailsData(contentModel, contentType, viewsContext)

        val scroll = binding.scrollView
        val background = binding.backGrad

        setScrollListener(scroll, background, 16)

        val infoContainer = if (isTvDevice) {
            with(binding) {
                tvScrollView.visibility = View.VISIBLE
                backBtn.visibility = View.GONE
                topScrollGrad.visibility = View.VISIBLE
                bottomScrollGrad.visibility = View.VISIBLE
                // Focus moves to the TV scroll view 3000 ms after this call, posted through the
                // view's own message queue.
                tvScrollView.postDelayed({ tvScrollView.requestFocus() }, 3000)
                // Scroll gradients are shown only while more content lies in that direction
                tvScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { scrolledView, _, _, _, _ ->
                    topScrollGrad.visibility =
                        if (scrolledView.canScrollVertically(-1)) View.VISIBLE else View.GONE
                    bottomScrollGrad.visibility =
                        if (scrolledView.canScrollVertically(1)) View.VISIBLE else View.GONE
                })
            }
            binding.topTvInfoContainer
        } else {
            binding.scrollView.visibility = View.VISIBLE
            binding.backBtn.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            binding.topInfoContainer
        }

        // The config name chosen above is passed both as the view's name and as the key used to
        // read its JSON. So info_tv.json fills topTvInfoContainer and info_mobile_top.json fills
        // topInfoContainer.
        FastAdd.createFastAddView(
            infoContainer,
            viewsContext,
            configFile,
            getJsonConfigValue(activity, configFile),
        )

        if (!isTvDevice) {
            FastAdd.createFastAddView(
                binding.cast,
                viewsContext,
                "cast_more_info_item_mobile.json",
                getJsonConfigValue(activity, "cast_more_info_item_mobile.json"),
            )

            FastAdd.createFastAddView(
                binding.crew,
                viewsContext,
                "crew_more_info_item_mobile.json",
                getJsonConfigValue(activity, "crew_more_info_item_mobile.json"),
            )

            with(binding) {
                // A null creator shows an empty text, and its click does nothing, because
                // showCreatorDetails is reached only through a non-null creator.
                val creatorName = contentModel.creator?.name ?: ""
                setupTextView(creatorText, listOf(creatorName), { contentModel.creator?.let { showCreatorDetails(it.id) } }, true)

                // For TvShows the genre row lists genres, and for any other type it lists tags.
                // Clicking entry i opens genres[i] as a Genre category, which relies on the list
                // keeping the same order as the titles passed in. An empty list hides the whole
                // layout.
                val genres = if (contentType == ContentType.TvShows) {
                    contentModel.genres
                } else {
                    contentModel.tags
                }
                if (genres.isEmpty()) {
                    genresLayout.visibility = View.GONE
                } else {
                    setupTextView(genresText, genres.map { it.title }, { index -> openCategoryScreen(genres[index].id, genres[index].title, RowType.Genre) }, true)
                }

                val tags = if (contentType == ContentType.TvShows) {
                    contentModel.hashtags
                } else {
                    contentModel.newOtherTags
                }
                if (tags.isEmpty()) {
                    tagsLayout.visibility = View.GONE
                } else {
                    setupTextView(tagsText, tags.map { it.title }, { index -> openCategoryScreen(tags[index].id, tags[index].title, RowType.Tag) }, true)
                }

                // TV shows take country titles and other content takes production country names.
                // This row gets no click handler.
                val countries = if (contentType == ContentType.TvShows) {
                    contentModel.countries.map { it.title }
                } else {
                    contentModel.productionCountries.map { it.name }
                }

                if (countries.isEmpty()) {
                    countryLayout.visibility = View.GONE
                } else {
                    setupTextView(countryText, countries)
                }

                val languages = if (contentType == ContentType.TvShows) {
                    contentModel.languages
                } else {
                    contentModel.collections
                }
                if (languages.isEmpty()) {
                    languagesLayout.visibility = View.GONE
                } else {
                    // Clicks on this row open a collection even for TV shows, whose entries
                    // come from languages.
                    setupTextView(languagesText, languages.map { it.title }, { index -> openCategoryScreen(languages[index].id, languages[index].title, RowType.Collection) }, true)
                }
            }

            FastAdd.createFastAddView(
                binding.ageRating,
                viewsContext,
                "age_rating_more_info_item_mobile.json",
                getJsonConfigValue(activity, "age_rating_more_info_item_mobile.json"),
            )
        }

        // Hidden only after all FastAdd views and text rows have been set up.
        binding.progressView.visibility = View.GONE

        background.visibility = if (isGradVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    companion object {
        const val CONTENT_KEY = "content"
    }
}
