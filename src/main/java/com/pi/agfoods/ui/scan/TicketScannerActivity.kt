package com.pi.agfoods.ui.scan

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager
import com.google.zxing.integration.android.IntentIntegrator
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.pi.agfoods.R
import com.pi.agfoods.ui.AbstractBaseActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

/**
 * Identifies the camera request passed to PermissionManager.
 */
private const val REQUEST_CODE_CAMERA = 1
private const val SCAN_DELAY_MS = 1000L

/**
 * Abstract activity class that handles barcode scanning and submitting pin codes.
 */
abstract class TicketScannerActivity : AbstractBaseActivity() {

    private var captureManager: CaptureManager? = null
    /**
     * Delays parsing of each scan by SCAN_DELAY_MS.
     */
    private val handler = Handler()
    private var delayedRunnable: Runnable? = null

    /**
     * Override onResume to set up the activity when it is resumed.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume; before permission is granted captureManager is null and this does
        // nothing.
        resumeBarcodeScanner()
    }

    /**
     * Override onPause to pause the CaptureManager.
     */
    override fun onPause() {
        super.onPause()
        pauseBarcodeScanner()
        // Drops a scan still waiting out its delay, so it is not submitted after the activity
        // leaves the foreground.
        delayedRunnable?.let { handler.removeCallbacks(it) }
    }

    /**
     * Override onDestroy to destroy the CaptureManager.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyBarcodeScanner()
    }

    /**
     * Override onSaveInstanceState to save the CaptureManager's state.
     * @param outState the Bundle where the state should be stored
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.onSaveInstanceState(outState)
    }

    /**
     * Pauses the barcode scanner.
     */
    protected fun pauseBarcodeScanner() {
        captureManager?.onPause()
    }

    /**
     * Submit a scanned pin.
     *
     * @param scan The pin to submit.
     */
    protected fun submitScan(scan: String) = lifecycleScope.launch {
        try {
            showLoading(true)
            submitTicket(scan)
            showLoading(false)
        } catch (e: CancellationException) {
            // ignore
        } catch (e: Throwable) {
            // The scanner restarts only through this callback after a failure.
            showError(e) { resumeBarcodeScanner() }
            showLoading(false)
        }
    }

    /**
     * Resumes the barcode scanner.
     */
    protected fun resumeBarcodeScanner() {
        captureManager?.onResume()
        // Requests the next result; without it the preview runs but no barcode is reported.
        captureManager?.decode()
    }

    /**
     * Requests camera permission from the user and starts the scanner if it is granted.
     *
     * @param barcodeScanner The DecoratedBarcodeView to use for scanning.
     */
    protected suspend fun requestCameraPermission(barcodeScanner: DecoratedBarcodeView) {
        when (PermissionManager.requestPermissions(
            this,
            REQUEST_CODE_CAMERA,
            Manifest.permission.CAMERA
        )) {
            is PermissionResult.PermissionGranted -> {
                startBarcodeScanner(barcodeScanner)
            }
            is PermissionResult.ShowRational,
            is PermissionResult.PermissionDenied -> {
                // A denial clears any existing manager, so later resume and pause calls do
                // nothing.
                destroyBarcodeScanner()
                showMessage(R.string.scan_camera_rationale)
            }
            else -> destroyBarcodeScanner()
        }
    }


    /**
     * Starts the barcode scanner with a custom CaptureManager.
     *
     * @param barcodeScanner The DecoratedBarcodeView to use for scanning.
     */
    private fun startBarcodeScanner(barcodeScanner: DecoratedBarcodeView) {
        barcodeScanner.visibility = View.VISIBLE
        barcodeScanner.resume()
        captureManager = object : CaptureManager(this, barcodeScanner) {
            // Replaces the library's default result handling, so a scan is submitted here after
            // SCAN_DELAY_MS (1 s).
            override fun returnResult(rawResult: BarcodeResult) {
                val delayedRunnable = ParseBarcodeRunnable(rawResult)
                handler.postDelayed(delayedRunnable, SCAN_DELAY_MS)
                // Only the latest pending scan is kept for onPause to cancel.
                this@TicketScannerActivity.delayedRunnable = delayedRunnable
            }
        }
        captureManager?.decode()
    }

    /**
     * Destroys the barcode scanner.
     */
    private fun destroyBarcodeScanner() {
        captureManager?.onDestroy()
        captureManager = null
    }

    /**
     * Show or hide the loading overlay when submitting a ticket.
     *
     * @param loading Boolean indicating whether the loading overlay should be shown or hidden.
     */
    protected abstract fun showLoading(loading: Boolean)


    /**
     * Handles the logic to submit a scanned ticket.
     *
     * @param scan The scanned barcode to submit.
     */
    protected abstract suspend fun submitTicket(scan: String)

    /**
     * Helper class to call submitScan with a delay.
     *
     * @param rawResult The scanned barcode data to submit.
     */
    private inner class ParseBarcodeRunnable(private val rawResult: BarcodeResult) : Runnable {
        override fun run() {
            // Passes the result through the same intent and parse path a calling activity would
            // use, to get its contents string.
            val intentResult = IntentIntegrator
                .parseActivityResult(
                    IntentIntegrator.REQUEST_CODE,
                    RESULT_OK,
                    CaptureManager.resultIntent(rawResult, null)
                )

            submitScan(intentResult.contents)
        }
    }
}
