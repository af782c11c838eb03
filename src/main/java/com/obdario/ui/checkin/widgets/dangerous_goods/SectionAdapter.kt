/*
 * Builds a two-level list: the outer adapter makes one row per Section, and each row holds its own
 * nested RecyclerView with an ItemAdapter for that section's items. The fragment replaces the
 * public sections list and then notifies, so no diffing is done. Binding a section passes whether
 * it is the last one, colours only that title red, loads its carry-on image and an optional second
 * icon. Item rows show a title, a description that collapses when null, and an icon loaded through
 * the SVG loader.
 */
package com.obdario.ui.checkin.widgets.dangerous_goods

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdario.R
import com.obdario.data.checkin.model.Item
import com.obdario.data.checkin.model.Section
import com.obdario.databinding.DangerousGoodsListItemBinding
import com.obdario.databinding.SectionHeaderLayoutBinding
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.util.NordicBlueBlueSvgImageLoader

class SectionAdapter(var sections: List<Section> = emptyList()) :
    RecyclerView.Adapter<SectionAdapter.SectionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return SectionViewHolder(
            SectionHeaderLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).apply {
                // Each section row gets its vertical layout manager once at creation; only the
                // adapter is swapped on every bind.
                itemsRecyclerView.apply {
                    layoutManager = LinearLayoutManager(context)
                }
            })
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        // With three sections only position 2 is flagged as last.
        holder.bind(sections[position], position == sections.size - 1)
    }

    override fun getItemCount() = sections.size

    /**
     * Items are fixed at construction, so a changed section gets a new ItemAdapter instead of an
     * update.
     */
    class ItemAdapter(private val items: List<Item>) :
        RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                DangerousGoodsListItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount() = items.size

        class ItemViewHolder(private val binding: DangerousGoodsListItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: Item) {
                binding.apply {
                    itemTitleTextView.text = item.title
                    itemDescriptionTextView.apply {
                        text = item.description
                        // isVisible false sets GONE, so a row without a description takes only the
                        // title's height.
                        isVisible = item.description != null
                    }

                    NetworkImageResource(item.icon, NordicBlueBlueSvgImageLoader).loadTo(
                        itemIcon
                    )
                }
            }
        }
    }

    class SectionViewHolder(private val binding: SectionHeaderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(sectionItem: Section, isLastSection: Boolean) {
            binding.root.context?.let {
                binding.apply {
                    // Only the last section's title is given the error900 colour.
                    if (isLastSection) {
                        sectionTitleTextView.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.error900
                            )
                        )
                    }

                    sectionTitleTextView.text = sectionItem.title
                    // A fresh adapter each bind replaces whatever items a recycled row showed
                    // before.
                    itemsRecyclerView.adapter = ItemAdapter(sectionItem.items)
                    sectionItem.imageResource.loadTo(carryOnIcon)

                    // The second icon is optional; with fewer than two icons the checked bag icon
                    // is not loaded and is hidden.
                    checkedBagIcon.isVisible = sectionItem.icons.size >= 2
                    if (sectionItem.icons.size >= 2) {
                        // Only index 1 is read here; the carry-on icon comes from imageResource,
                        // not from icons.
                        NetworkImageResource(sectionItem.icons[1], NordicBlueBlueSvgImageLoader).loadTo(
                            checkedBagIcon
                        )
                    }
                }
            }
        }
    }
}
