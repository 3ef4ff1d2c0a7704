/*
 * Shows a row of floating action buttons in a RecyclerView, one per VodEntryFABItem. setData
 * replaces the backing list and triggers a full rebind. Each bind tints the icon, applies the
 * enabled state and background, and installs the item's click listener. getItem and
 * getItemPosition let callers find an item by its type and then its position, for targeted
 * updates.
 */
package cz.garrolix.android.screens.vod.vod_entry

import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cz.garrolix.android.R
import cz.garrolix.android.core.dependencies.MyActivityScope
import cz.garrolix.android.core.util.StyledResourceProvider
import javax.inject.Inject
import javax.inject.Named

@MyActivityScope
class VodEntryFABAdapter
@Inject constructor(
        private val layoutInflater: LayoutInflater,
        @Named("activity") private val styledResourceProvider: StyledResourceProvider
)
    : RecyclerView.Adapter<VodEntryFABAdapter.VodEntryFABViewHolder>() {

    // Owned copy of the items; setData copies the elements and does not keep the caller's list.
    private val dataSet: MutableList<VodEntryFABItem> = mutableListOf()

    fun setData(newDataSet: List<VodEntryFABItem>) {
        dataSet.clear()
        dataSet.addAll(newDataSet)
        notifyDataSetChanged()
    }

    // Returns the first item with that type, or null when none matches.
    fun getItem(type: VodEntryFABItem.Type): VodEntryFABItem? =
            dataSet.firstOrNull { it.type == type }

    // indexOf uses data-class equality, which compares only type, so it returns the first item of
    // that type; a null or absent item gives -1.
    fun getItemPosition(item: VodEntryFABItem?) = dataSet.indexOf(item)

    override fun getItemCount(): Int = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodEntryFABViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = layoutInflater.inflate(R.layout.vod_entry_button_item, parent, false)
        return VodEntryFABViewHolder(view)
    }

    override fun onBindViewHolder(holder: VodEntryFABViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    inner class VodEntryFABViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val button = itemView.findViewById<FloatingActionButton>(
                R.id.vod_entry_fab)

        fun bind(item: VodEntryFABItem) {
            button.setImageResource(item.drawableId)
            styledResourceProvider.changeDrawableColor(button.drawable, R.style.Color_VODEntryFloatingButton_Icon)
            button.isEnabled = item.enabled
            // A reused holder may still carry a disabled item's grey background.
            if (!item.enabled) {
                styledResourceProvider.changeDrawableColor(button.background, R.style.Color_VODEntryFloatingButton_Disabled)
            } else {
                button.background.clearColorFilter()
            }
            // The listener is replaced on every bind, and cleared when the item has none.
            button.setOnClickListener(item.onClickListener)
        }
    }
}
