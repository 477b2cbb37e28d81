/*
 * Feeds a RecyclerView with one fixed header row followed by one row per submitted pin, in list
 * order. getItemViewType maps position 0 to the header type and later positions to the pin type.
 * onCreateViewHolder inflates the matching cell binding. onBindViewHolder fills only pin rows,
 * shifting the position back by NUM_HEADERS to index submittedPins. The item count is the pin
 * count plus the header, so an empty list yields just the header.
 */
package com.pi.agfoods.ui.ballots

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.pi.agfoods.R
import com.pi.agfoods.core.models.SubmittedPin
import com.pi.agfoods.databinding.CellSubmittedPinBinding
import com.pi.agfoods.databinding.CellSubmittedPinHeaderBinding

/**
 * Populate the history page with previously submitted pins and how many ballots each one provided.
 *
 * There are two view types, the header (pin, received, and date labels), and the pins.
 */
class PinHistoryAdapter(
    private val submittedPins: List<SubmittedPin>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class HeaderHolder(itemBinding: CellSubmittedPinHeaderBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    private class SubmittedPinHolder(private val binding: CellSubmittedPinBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * index is the adapter position, header included, so it is one more than the pin's list
         * index.
         */
        fun bindViewHolder(index: Int, pin: SubmittedPin) {
            binding.apply {
                tvPin.text = pin.code
                tvReceived.text = pin.numBallots.toString()
                tvDate.text = pin.redemptionDate

                // Alternates by position: the first pin sits at position 1 and gets white, the
                // second at position 2 gets light yellow, and so on.
                val pinColor = if (index % 2 == 0) R.color.lightYellow else android.R.color.white
                root.setBackgroundColor(
                    ResourcesCompat.getColor(root.resources, pinColor, null)
                )
            }
        }
    }

    companion object {
        /**
         * Rows before the first pin; the item count and the position-to-pin offset both use it,
         * but getItemViewType still hard-codes position 0 as the only header.
         */
        private const val NUM_HEADERS = 1
        private const val TYPE_HEADER = 0
        private const val TYPE_PIN = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = CellSubmittedPinHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HeaderHolder(binding)
            }
            TYPE_PIN -> {
                val binding = CellSubmittedPinBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SubmittedPinHolder(binding)
            }
            else -> throw RuntimeException("onCreateViewHolder was not setup properly")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class decides what to bind; for example, position 3 binds submittedPins[2]
        // and colours that row by 3.
        when (holder) {
            is HeaderHolder -> { /* do nothing, header is always the same */ }
            is SubmittedPinHolder -> holder.bindViewHolder(position, submittedPins[position - NUM_HEADERS])
        }
    }

    override fun getItemViewType(position: Int) = when {
        position == 0 -> TYPE_HEADER
        // With three pins the count is 4, so positions 1 to 3 are pin rows and any higher position
        // throws.
        position < submittedPins.size + NUM_HEADERS -> TYPE_PIN
        else -> throw RuntimeException("Position $position not found in getItemViewType")
    }

    override fun getItemCount() = submittedPins.size + NUM_HEADERS
}
