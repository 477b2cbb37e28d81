package com.pi.agfoods.ui.scan

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pi.agfoods.R
import com.pi.agfoods.databinding.ActivityPaperTicketScannerBinding
import com.pi.agfoods.databinding.DialogManualEntryBinding
import com.pi.agfoods.ui.ballots.BallotsActivity
import com.pi.general.string
import kotlinx.coroutines.launch

class PaperTicketScannerActivity : TicketScannerActivity() {

    private lateinit var binding: ActivityPaperTicketScannerBinding

    /**
     * Override onCreate to set up the activity layout and initialize the barcode scanner.
     *
     * @param savedInstanceState A Bundle object containing the activity's previous state, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaperTicketScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.vScanManualEntry.setOnClickListener { manuallyEnterBarcode() }
        binding.vScanMyBallots.setOnClickListener { navigateToMyBallots() }

        // Runs in a coroutine because requestPermissions suspends until the user answers the
        // camera prompt.
        lifecycleScope.launch { requestCameraPermission(binding.vBarcodeScanner) }
    }

    /**
     * Launches an AlertDialog with a custom layout for the user to manually enter a barcode.
     */
    private fun manuallyEnterBarcode() {
        // Paused so the camera cannot submit a second code while the dialog is open.
        pauseBarcodeScanner()
        val dialogBinding = DialogManualEntryBinding.inflate(layoutInflater, null, false)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .create()

        dialogBinding.bScanSubmit.setOnClickListener {
            submitScan(dialogBinding.etScanEnterPin.string)
            // dismiss() does not fire the cancel listener, so the scanner stays paused until the
            // submission's message or error callback resumes it.
            dialog.dismiss()
        }

        // Fires only on back or outside touch, the one exit path that does not submit.
        dialog.setOnCancelListener { resumeBarcodeScanner() }
        dialog.show()
    }


    /**
     * Starts the BallotsActivity.
     */
    private fun navigateToMyBallots() {
        val intent = Intent(this, BallotsActivity::class.java)
        startActivity(intent)
    }

    override suspend fun submitTicket(scan: String) {
        val response = repo.submitPin(scan)
        // numBallots picks the plural form and fills the count, e.g. 1 gives the singular text and
        // 3 the plural text with "3".
        val formattedMessage = resources.getQuantityString(
            R.plurals.scan_pin_successfully_submitted,
            response.numBallots,
            response.numBallots
        )
        showMessage(formattedMessage) {
            resumeBarcodeScanner()
        }
    }

    /**
     * Show or hide the loading overlay and disable the scan actions while a ticket is submitted.
     *
     * @param loading Boolean indicating whether a submission is in progress.
     */
    override fun showLoading(loading: Boolean) {
        binding.loadingOverlay.root.visibility = if (loading) View.VISIBLE else View.GONE
        // Disabled so no second dialog or navigation starts during a submission.
        binding.vScanManualEntry.isEnabled = !loading
        binding.vScanMyBallots.isEnabled = !loading
    }
}
