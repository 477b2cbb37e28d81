/*
 * Scans a digital ticket with the camera, sends the scanned code to the repository and opens the
 * result screen with the returned data. Camera permission is requested from a coroutine at
 * creation, and the parent class passes each scan to submitTicket. While showLoading(true) is in
 * effect, the home and my-tickets buttons are disabled so no navigation starts during a request.
 */
package com.pi.agfoods.ui.scan

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pi.agfoods.core.models.DigitalTicketScanResult
import com.pi.agfoods.databinding.ActivityDigitalTicketScannerBinding
import com.pi.agfoods.ui.LandingPageActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class DigitalTicketScannerActivity : TicketScannerActivity() {

    private lateinit var binding: ActivityDigitalTicketScannerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDigitalTicketScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.home.setOnClickListener { navigateToHome() }
        binding.myTickets.setOnClickListener { navigateToMyTickets() }

        lifecycleScope.launch {
            requestCameraPermission(barcodeScanner = binding.vBarcodeScanner)
        }
    }

    private fun navigateToHome() {
        startActivity(
            Intent(this, LandingPageActivity::class.java).apply {
                // These flags together return to an existing landing page instance and drop the
                // activities above it, instead of stacking a new copy.
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
    }

    private fun navigateToMyTickets() = lifecycleScope.launch {
        try {
            showLoading(true)

            val accountUrl = repo.account()

            openLink(accountUrl)
            showLoading(false)
        } catch (e: CancellationException) {
            //cancelled
        } catch (e: Exception) {
            // Cancellation is caught separately above so that leaving the screen shows no error,
            // while other failures hide the overlay and are reported.
            showLoading(false)
            showError(e)
        }
    }

    /**
     * Navigation happens only after the repository returns a result, and any exception from the
     * submission propagates to the caller.
     */
    override suspend fun submitTicket(scan: String) {
        val digitalTicket = repo.submitDigitalTicket(scan)
        navigateToDigitalTicket(digitalTicket)
    }

    private fun navigateToDigitalTicket(digitalTicket: DigitalTicketScanResult) {
        startActivity(Intent(this, DigitalTicketResultActivity::class.java).putExtra(
            DigitalTicketResultActivity.EXTRA_DIGITAL_TICKET, digitalTicket))
        // Finishing removes the scanner from the back stack, so pressing Back on the result screen
        // does not reopen the camera.
        finish()
    }

    override fun showLoading(loading: Boolean) {
        binding.loadingOverlay.root.visibility = if (loading) View.VISIBLE else View.GONE
        binding.home.isEnabled = !loading
        binding.myTickets.isEnabled = !loading
    }

}
