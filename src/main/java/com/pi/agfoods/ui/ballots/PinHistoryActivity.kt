/*
 * Shows the user's submitted-pin history. onCreate inflates the binding, sets up the toolbar with
 * an up arrow, wires the two buttons and starts a coroutine that loads the history from repo. The
 * loaded pins go into the RecyclerView through PinHistoryAdapter. An empty list, or any failure
 * other than cancellation, hides the list and shows a message in the error text view instead. The
 * progress bar stays visible for the whole load and is hidden whatever the outcome.
 */
package com.pi.agfoods.ui.ballots

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pi.agfoods.R
import com.pi.agfoods.core.models.SubmittedPin
import com.pi.agfoods.databinding.ActivityPinHistoryBinding
import com.pi.agfoods.ui.AbstractBaseActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class PinHistoryActivity : AbstractBaseActivity() {

    private lateinit var binding: ActivityPinHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPinHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.historyToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        bindViews()
        // Runs after bindViews, so both buttons already respond while loading; the returned Job is
        // ignored, and lifecycleScope cancels it when the activity is destroyed.
        getBallotHistory()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.winners, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The let discards openLink's result, so this item is always reported as handled.
            R.id.action_winners -> openLink("https://www.prizedraw.example/contest/prizeAndWinner").let { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun bindViews() {
        binding.bHistoryMyBallots.setOnClickListener { finish() }
        binding.bHistoryScanPins.setOnClickListener {
            // RESULT_OK lets the caller tell this button apart from the my-ballots button, which
            // finishes with the default cancelled result.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun getBallotHistory(): Job = lifecycleScope.launch {
        binding.pbHistoryLoading.visibility = View.VISIBLE
        try {
            val response = repo.getBallotHistory()
            initList(response.submittedPins)
        } catch (e: CancellationException) {
            // The request was cancelled along with the screen; nothing to show
        } catch (e: Throwable) {
            // Reached only for failures other than cancellation; the cancellation catch must stay
            // first, since Throwable would also match it.
            Timber.e(e)
            displayErrorMessage(getErrorMessage(e))
        } finally {
            // Runs on success, failure and cancellation alike, so the spinner never stays up.
            binding.pbHistoryLoading.visibility = View.GONE
        }
    }

    private fun initList(pins: List<SubmittedPin>) {
        // An empty list shows the history_empty text instead of an adapter that would render only
        // the header row.
        if (pins.isNotEmpty()) {
            binding.rvHistory.apply {
                layoutManager = LinearLayoutManager(this@PinHistoryActivity)
                adapter = PinHistoryAdapter(pins)
            }
        } else {
            val errorMessage = getString(R.string.history_empty)
            displayErrorMessage(errorMessage)
        }
    }

    private fun displayErrorMessage(message: String) {
        binding.apply {
            rvHistory.visibility = View.GONE
            tvHistoryError.visibility = View.VISIBLE
            tvHistoryError.text = message
        }
    }
}
