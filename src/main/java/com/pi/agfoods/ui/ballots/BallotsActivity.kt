/*
 * Shows the grand-prize ballot count, fetched once in onCreate, with a spinner in place of the
 * number while it loads. Buttons open the submitted-pin history or go back to scanning, and the
 * menu opens the winners page. When the pin history reports RESULT_OK, this screen finishes too.
 */
package com.pi.agfoods.ui.ballots

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pi.agfoods.R
import com.pi.agfoods.databinding.ActivityBallotsBinding
import com.pi.agfoods.ui.FooterActivity
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

const val LINK_WINNERS = "https://www.promo.example/contest/prizeAndWinner"

class BallotsActivity : FooterActivity() {
    companion object {
        /**
         * Ties the PinHistoryActivity launch in bindView to its handling in onActivityResult.
         */
        private const val REQUEST_CODE_SUBMITTED_PINS = 4;
    }

    private lateinit var binding: ActivityBallotsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBallotsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.ballotsToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        bindView()

        getBallots()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_SUBMITTED_PINS -> {
                // Only RESULT_OK closes this screen. Other result codes for this request leave it
                // open and are not passed to super.
                when (resultCode) {
                    RESULT_OK -> {
                        finish()
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.winners, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_winners -> {
                openLink(LINK_WINNERS)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun bindView() {
        bindFooter(binding.footer)

        binding.bBallotsSubmittedPins.setOnClickListener {
            val intent = Intent(this, PinHistoryActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_SUBMITTED_PINS)
        }
        // Behaves like the Back button, returning to whichever screen is below this one.
        binding.bBallotsScanPins.setOnClickListener { onBackPressed() }
    }

    private fun getBallots() = lifecycleScope.launch {
        try {
            showLoading(true)

            val ballotsResponse = repo.getBallots()
            // Only the first entry counts as the grand prize. An empty list or a null numBallots
            // both display 0, so ballots = [] shows "0".
            val grandPrizeBallots = ballotsResponse.ballots.firstOrNull()
            binding.tvBallotsTotal.text = (grandPrizeBallots?.numBallots ?: 0).toString()

            showLoading(false)
        } catch (e: CancellationException) {
            // just leave
        } catch (t: Throwable) {
            // This branch catches any Throwable, while cancellation is filtered out earlier so
            // that leaving the screen raises no error.
            showLoading(false)
            showError(t)
        }
    }

    private fun showLoading(loading: Boolean) {
        // Spinner and total are shown one at a time: true hides the number and false reveals it.
        binding.pbBallots.visibility = if (loading) View.VISIBLE else View.GONE
        binding.tvBallotsTotal.visibility = if (loading) View.GONE else View.VISIBLE
    }
}
