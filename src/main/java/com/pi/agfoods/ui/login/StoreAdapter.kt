/*
 * Supplies a spinner with stores read from a bundled JSON asset and ordered by DistanceComparator
 * against an optional location, behind a prompt row at position 0. The prompt row shows the
 * register_store string in hintColour and reports NO_CHOICE_ID. Each store row shows its name in
 * dark grey and reports CHOICE_ID. Every position above 0 maps to the store one index lower.
 */
package com.pi.agfoods.ui.login

import android.content.Context
import android.content.res.ColorStateList
import android.database.DataSetObserver
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SpinnerAdapter
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pi.agfoods.R
import com.pi.agfoods.core.models.DistanceComparator
import com.pi.agfoods.core.models.Store
import com.pi.agfoods.databinding.SpinnerItemBinding
import com.pi.general.FileUtils
import java.lang.reflect.Type

//The choice prompt is represented by null. Therefore, functions that
//enable interaction with stores need to have a variant that deals with
//the choice prompt.
class StoreAdapter(
    context: Context,
    location: Location?,
    private val hintColour: ColorStateList
) : SpinnerAdapter {
    companion object {
        const val CHOICE_ID = 0L
        const val NO_CHOICE_ID = 1L
    }

    /**
     * Read, parsed and sorted once, in the constructor, on whichever thread creates the adapter.
     */
    private val stores: List<Store> = loadStores(context, location)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = SpinnerItemBinding.inflate(LayoutInflater.from(parent.context), null, false)

        val store: Store? = getItem(position)

        // A null item means the prompt row, so its text comes from resources instead of a store
        // name.
        binding.tvSpinnerItem.text = store?.name ?: parent.resources.getString(
            R.string.register_store
        )

        if (position == 0) {
            binding.tvSpinnerItem.setTextColor(hintColour)
        } else {
            binding.tvSpinnerItem.setTextColor(
                ContextCompat.getColor(
                    parent.context,
                    R.color.darkGrey
                )
            )
        }

        return binding.root
    }

    override fun registerDataSetObserver(observer: DataSetObserver?) {}

    override fun unregisterDataSetObserver(observer: DataSetObserver?) {}

    override fun getCount(): Int {
        // One extra row for the prompt: three stores give a count of 4.
        return stores.size + 1
    }

    /**
     * Shifts by one to skip the prompt, so position 2 returns stores[1] and position 0 never
     * indexes the list.
     */
    override fun getItem(position: Int): Store? {
        return if (position == 0) {
            null
        } else {
            stores[position - 1]
        }
    }

    /**
     * Lets callers tell from the selected item id whether a real store was chosen, without
     * checking for null.
     */
    override fun getItemId(position: Int): Long {
        return if (position == 0) {
            NO_CHOICE_ID
        } else {
            CHOICE_ID
        }
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getDropDownView(position, convertView, parent)
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun isEmpty(): Boolean {
        return false
    }

    //*********************************************************************************************
    //DATA
    //*********************************************************************************************
    private fun loadStores(context: Context, location: Location?): List<Store> {
        val json: String = FileUtils.readAssetFile(context, "stores.json")
        // The TypeToken keeps the List<Store> element type at runtime, so Gson builds Store
        // objects rather than generic maps.
        val storeListType: Type = object : TypeToken<List<Store>>() {}.type
        val stores: List<Store> = Gson().fromJson(json, storeListType)

        //Store list needs to be sorted from closest to farthest
        return stores.sortedWith(DistanceComparator(location))
    }
}
