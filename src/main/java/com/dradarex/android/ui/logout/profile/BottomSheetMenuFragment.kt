/*
 * Shows a bottom-sheet menu whose content FastAdd builds from the JSON config looked up under the
 * genders_json string. A tap on any generated view closes the sheet, and any id other than
 * "Cancel" goes first to the listener. After the first layout pass, the Material sheet container
 * is resized to a fixed width on tablets or to near full width elsewhere, and its background is
 * made transparent. The listener comes from the constructor or setListener; if neither sets it,
 * taps only close the sheet.
 */
package com.dradarex.android.ui.logout.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.utils.dpToPx
import com.tordanor.fastadd.utils.getScreenWidth
import com.tordanor.fastadd.utils.isTablet
import com.dradarex.android.R
import com.dradarex.android.databinding.BottomSheetDialogBinding
import com.dradarex.android.utils.getJsonConfigValue

class BottomSheetMenuFragment() : BottomSheetDialogFragment() {
    interface BottomSheetMenuListener {
        fun onMenuItemClicked(item: String)
        fun onDismiss()
    }

    private val binding by viewBinding(BottomSheetDialogBinding::bind)

    /**
     * Stays null after the no-argument constructor until setListener is called; taps still dismiss
     * the sheet either way.
     */
    private var menuListener: BottomSheetMenuListener? = null

    constructor(listener: BottomSheetMenuListener) : this() {
        menuListener = listener
    }
    private lateinit var dialogView: View

    companion object {
        private const val DIALOG_MARGIN = 48
        private const val TABLET_DIALOG_WIDTH = 500
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireActivity()
        // Each tapped generated view reports its id here, and "Cancel" is filtered out so that it
        // only closes the sheet.
        val viewsContext = FastAdd.createCustomViewsContext(context) { id, _ ->
            if (id != "Cancel")
                this.menuListener?.onMenuItemClicked(id)
            dismiss()
        }

        // The same genders_json string serves both as the config name and as the key passed to
        // getJsonConfigValue.
        FastAdd.createFastAddView(
            binding.dialogContainer,
            viewsContext,
            getString(R.string.genders_json),
            activity.getJsonConfigValue(getString(R.string.genders_json))
        )

        val treeObserver: ViewTreeObserver = view.viewTreeObserver
        treeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing itself on the first call makes the resize run once, after the dialog's
                // sheet container has been laid out.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = dialog as BottomSheetDialog
                val bottomSheet = dialog.findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet)
                val layoutParems: ViewGroup.MarginLayoutParams =
                    bottomSheet!!.layoutParams as ViewGroup.MarginLayoutParams
                // Phones get the screen width minus 48dp; a 360dp-wide screen, for example, gives
                // 312dp in pixels. Tablets get 500dp whatever the screen size.
                layoutParems.width = if (requireContext().isTablet()) {
                    TABLET_DIALOG_WIDTH.dpToPx(requireContext())
                } else {
                    getScreenWidth() - DIALOG_MARGIN.dpToPx(requireContext())
                }
                bottomSheet.layoutParams = layoutParems
                bottomSheet.setBackgroundResource(android.R.color.transparent)
            }
        })
        // Kept so that onDestroyView can reach this view's tree observer.
        dialogView = view
    }

    override fun getTheme(): Int {
        // The dialog created for this fragment uses this custom bottom-sheet style.
        return R.style.MenuCustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_dialog, container, false)
    }

    override fun onDestroyView() {
        if (dialogView.viewTreeObserver != null) {
            dialogView.viewTreeObserver.addOnGlobalLayoutListener(null)
        }
        super.onDestroyView()
    }

    fun setListener(listener: BottomSheetMenuListener) {
        this.menuListener = listener
    }
}
