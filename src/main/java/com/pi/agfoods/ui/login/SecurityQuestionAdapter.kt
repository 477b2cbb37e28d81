/*
 * Feeds a spinner with security questions from a string array resource, where the first entry acts
 * as the prompt. That entry is drawn in hintColour and reports NO_CHOICE_ID, while every later
 * entry is drawn in dark grey and reports CHOICE_ID. The list is fixed at construction and each
 * row is freshly inflated.
 */
package com.pi.agfoods.ui.login

import android.content.Context
import android.content.res.ColorStateList
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SpinnerAdapter
import androidx.core.content.ContextCompat
import com.pi.agfoods.R
import com.pi.agfoods.databinding.SpinnerItemBinding

class SecurityQuestionAdapter(
    context: Context,
    private val hintColour: ColorStateList
) : SpinnerAdapter {
    companion object {
        const val CHOICE_ID = 0L
        const val NO_CHOICE_ID = 1L
    }

    /**
     * Position 0 of this array is the prompt itself, so getCount includes it and positions need no
     * offset.
     */
    private val choices: Array<String> = context.resources.getStringArray(
        R.array.register_security_questions
    )

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = SpinnerItemBinding.inflate(LayoutInflater.from(parent.context), null, false)

        binding.tvSpinnerItem.setText(getItem(position))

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

    /**
     * Observers are not kept, so the spinner is never notified; nothing changes choices after
     * construction.
     */
    override fun registerDataSetObserver(observer: DataSetObserver) {}

    override fun unregisterDataSetObserver(observer: DataSetObserver) {}

    override fun getCount(): Int {
        return choices.size
    }

    override fun getItem(position: Int): String {
        return choices[position]
    }

    /**
     * Ids only separate the prompt from real questions: with four entries, position 0 gives
     * NO_CHOICE_ID and positions 1 to 3 give CHOICE_ID.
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

    /**
     * The closed spinner reuses the dropdown row, so it shows the prompt in hint colour until a
     * question is picked.
     */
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
}
