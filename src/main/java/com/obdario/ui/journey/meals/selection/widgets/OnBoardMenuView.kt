/*
 * A read-only on-board menu panel built in code. It inflates its own layout, sets an
 * HTML-formatted description and fills a vertical list with the given items through
 * OnboardMenuAdapter. It also shows an optional HTML note. All setup runs once in init, and the
 * item list cannot be changed after construction.
 */
package com.obdario.ui.journey.meals.selection.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdario.R
import com.obdario.databinding.OnboardMenuViewBinding
import com.obdario.ktx.ui.display.dpToPxInt
import com.obdario.ktx.ui.kotlin.fromHtml
import com.obdario.ui.journey.meals.selection.model.MenuFoodUiModel

/**
 * The only constructor takes extra arguments, so this view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor", "UseCompatLoadingForDrawables")
class OnBoardMenuView(context: Context, menuItems: List<MenuFoodUiModel>, detailText: String?) :
    ConstraintLayout(context) {

    private val binding = OnboardMenuViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initTitle()
        initRecycler(menuItems)
        // When detailText is null, menuNote keeps whatever text its layout defines.
        detailText?.let { initNoteText(detailText) }
    }

    private fun initTitle() {
        binding.menuDesc.text = context.getString(R.string.onboard_menu_description).fromHtml()
    }

    private fun initRecycler(menuItems: List<MenuFoodUiModel>) {
        val layoutManager = LinearLayoutManager(context)
        val padding = 27.dpToPxInt()
        // The divider follows the layout manager's vertical orientation. The separator drawable
        // replaces the default divider only when it resolves.
        val itemDecoration = DividerItemDecoration(context, layoutManager.orientation)
        ContextCompat.getDrawable(context, R.drawable.meal_list_separator)?.let {
            itemDecoration.setDrawable(it)
        }
        // The 27dp horizontal padding is applied to this whole view, not only to the list.
        setPadding(padding, 0, padding, 0)
        with(binding.onboardMenuListView) {
            this.layoutManager = layoutManager
            adapter = OnboardMenuAdapter(menuItems)
            addItemDecoration(itemDecoration)
        }
    }

    private fun initNoteText(detailText: String) {
        binding.menuNote.text = detailText.fromHtml()
    }
}
