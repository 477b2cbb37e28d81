/*
 * Adds a shared footer to screens. bindFooter wires the rules and privacy views of a
 * ViewFooterBinding to openLink. It also turns part of the disclaimer text into a second tappable
 * link to the rules.
 */
package com.pi.agfoods.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.pi.agfoods.R
import com.pi.agfoods.databinding.ViewFooterBinding

abstract class FooterActivity : AbstractBaseActivity() {

    protected fun bindFooter(binding: ViewFooterBinding) {
        binding.run {
            officialRules.setOnClickListener { openLink(LINK_OFFICIAL_RULES) }
            privacy.setOnClickListener { openLink(LINK_PRIVACY) }
            // LinkMovementMethod makes the ClickableSpan respond to taps; without it the span
            // would show but do nothing.
            disclaimer.movementMethod = LinkMovementMethod.getInstance()
            // Makes the rules mention inside the disclaimer text clickable
            disclaimer.text = SpannableString(getString(R.string.footer_disclaimer)).apply {
                setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            openLink(LINK_OFFICIAL_RULES)
                        }
                    },
                    DISCLAIMER_LINK_START,
                    DISCLAIMER_LINK_END,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                )
            }
        }
    }
}

private const val LINK_PRIVACY = "https://www.contest.example/contest/privacy"

private const val LINK_OFFICIAL_RULES = "https://www.contest.example/doc/rules.pdf"

/**
 * These are character offsets into the footer_disclaimer string. They must be kept in step with
 * that text in every language it is translated into. Otherwise the link covers the wrong
 * characters, or setSpan throws if an offset runs past the end of the text.
 */
private const val DISCLAIMER_LINK_START = 385

private const val DISCLAIMER_LINK_END = 399
