/*
 * Shows a horizontally padded panel holding a vertical list of menu items drawn by
 * OnboardMenuAdapter, with a divider drawable between rows. Above or beside the list it shows an
 * HTML-rendered description string and an optional HTML note. The binding and the lazy manager and
 * adapter are all first touched inside init, so the whole list is set up once at construction.
 */
package com.obdario.widget.onboardmenu

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdario.R
import com.obdario.Util
import com.obdario.databinding.OnboardMenuViewBinding
import com.obdario.ktx.ui.kotlin.fromHtml
import com.obdario.model.cms.MenuFood

@SuppressLint("UseCompatLoadingForDrawables", "ViewConstructor")
class OnBoardMenuView (context: Context, val menuItems: List<MenuFood>, note: String?) : ConstraintLayout(context) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view. It is
     * declared before init, so it already exists when init reads it.
     */
    val binding: OnboardMenuViewBinding = OnboardMenuViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val linearLayoutManager by lazy { LinearLayoutManager(context) }

    private val menuAdapter by lazy { OnboardMenuAdapter(context, menuItems) }

    init {

        val itemPadding = Util.dpToPx(27f)
        // The divider takes its orientation from the layout manager, which is vertical for
        // LinearLayoutManager(context), so separators fall between rows.
        val itemDivider = DividerItemDecoration(context, linearLayoutManager.orientation)
        itemDivider.setDrawable(resources.getDrawable(R.drawable.meal_list_separator))

        setPadding(itemPadding, 0, itemPadding, 0)

        with(binding.onboardMenuListView) {
            layoutManager = linearLayoutManager
            adapter = menuAdapter
            addItemDecoration(itemDivider)
        }

        binding.menuDesc.text = context.getString(R.string.onboard_menu_description).fromHtml()

        // Set note
        if (note != null) {
            // With a null note no text is set here, and menuNote keeps whatever the layout gives
            // it.
            binding.menuNote.text = note.fromHtml()
        }
    }
}
