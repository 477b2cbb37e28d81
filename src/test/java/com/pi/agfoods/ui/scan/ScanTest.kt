/*
 * Runs both ticket scanners under Robolectric with a fake back camera. The digital scanner is fed
 * a real QR code as a preview frame, and the tests check that the decoded code leads to the result
 * screen or to the server's error. The paper scanner is checked through manual pin entry, where
 * each answer dialog pauses the camera and its OK resumes it, and through the camera rationale.
 * Navigation buttons are checked by the intents they start.
 */
package com.pi.agfoods.ui.scan

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.TextureView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.camera.CameraInstance
import com.journeyapps.barcodescanner.camera.CameraManager
import com.pi.agfoods.AppTest
import com.pi.agfoods.R
import com.pi.agfoods.ui.LandingPageActivity
import com.pi.agfoods.ui.ballots.BallotsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

@Suppress("DEPRECATION")
class ScanTest : AppTest() {

    /** The device: one back camera, and a media player that plays the scanner's beep. */
    @Before
    fun device() {
        // Registers camera 0 as back-facing so the scanner has a camera to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    private fun <T : TicketScannerActivity> open(screen: Class<T>, cameraGranted: Boolean = true): T {
        if (cameraGranted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        else shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        // visible() attaches and lays out the views, which the preview texture needs before it has
        // a width.
        return Robolectric.buildActivity(screen).setup().visible().get()
    }

    /**
     * Reads the private cameraManager field by reflection. It is null until the scanner has
     * created its camera instance, so callers poll it.
     */
    private fun cameraOf(scanner: DecoratedBarcodeView): Camera? {
        val instance = scanner.barcodeView.cameraInstance ?: return null
        val field = CameraInstance::class.java.getDeclaredField("cameraManager").apply { isAccessible = true }
        return (field.get(instance) as CameraManager).camera
    }

    /** Shows the camera a QR code of the text, drawn by zxing's own writer, as one preview frame. */
    private fun showCamera(activity: TicketScannerActivity, text: String) {
        val scanner = activity.findViewById<DecoratedBarcodeView>(R.id.vBarcodeScanner)!!
        val texture = scanner.barcodeView.getChildAt(0) as TextureView
        idleUntil { texture.width > 0 && cameraOf(scanner) != null }
        // Robolectric draws no hardware layer, so the preview's texture is handed over as a device would
        val surface = SurfaceTexture(0)
        texture.setSurfaceTexture(surface)
        // Calling the listener by hand is what makes the scanner start its preview on this
        // surface.
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, texture.width, texture.height)
        idleUntil { shadowOf(cameraOf(scanner)).isPreviewing }
        val camera = cameraOf(scanner)!!
        val size = camera.parameters.previewSize
        // The code fills half the shorter preview edge and is centred. For a 640×480 preview that
        // is a 240-pixel square starting at x 200, y 120.
        val side = minOf(size.width, size.height) / 2
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        val left = (size.width - side) / 2
        val top = (size.height - side) / 2
        val pixels = size.width * size.height
        // The frame is laid out as NV21, the camera's default preview format: one luma byte per
        // pixel, set to white, then half as many chroma bytes, set to the neutral 128.
        val frame = ByteArray(pixels * 3 / 2) { if (it < pixels) 255.toByte() else 128.toByte() }
        for (y in 0 until side) for (x in 0 until side) {
            // Each dark module sets the luma byte at row top + y and column left + x to black.
            // Chroma stays neutral, so the image is greyscale.
            if (code[x, y]) frame[(top + y) * size.width + left + x] = 0
        }
        Thread.sleep(200) // the decoder thread asks for the frame
        // Delivers the frame to the preview callback the decoder registered, as a camera would.
        shadowOf(camera).invokePreviewCallback(frame)
    }

    /**
     * Opens the manual entry dialog and submits the pin through it.
     */
    private fun enterPin(activity: PaperTicketScannerActivity, pin: String) {
        activity.findViewById<View>(R.id.vScanManualEntry)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etScanEnterPin)!!.setText(pin)
        dialog.findViewById<View>(R.id.bScanSubmit)!!.performClick()
    }

    @Test
    fun `a ticket code seen by the camera opens its result`() {
        registerContestant("Cam")
        val activity = open(DigitalTicketScannerActivity::class.java)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.vBarcodeScanner)!!.visibility)

        showCamera(activity, "DT-5006")

        idleUntil { activity.isFinishing }
        // The started intent is reused to build the result screen with whatever the scanner passed
        // on.
        val intent = assertStarted(activity, DigitalTicketResultActivity::class.java)
        val result = Robolectric.buildActivity(DigitalTicketResultActivity::class.java, intent).setup().get()
        assertEquals(text(R.string.digital_ticket_congratulations_, "Cam"), result.findViewById<TextView>(R.id.congratulations)!!.text)
        // The greeting carries the name given at registration, and the count shows the one ticket
        // scanned.
        assertEquals("1", result.findViewById<TextView>(R.id.numberOfDigitalTickets)!!.text)
        result.findViewById<View>(R.id.openResult)!!.performClick()
        assertOpensLink(result, "${server.url}result/DT-5006")
    }

    @Test
    fun `an unknown ticket code shows the server's message`() {
        registerContestant()
        val activity = open(DigitalTicketScannerActivity::class.java)

        showCamera(activity, "NOT-A-TICKET")

        assertEquals("This code is not a valid digital ticket.", dialogMessage())
    }

    @Test
    fun `the ticket scanner's home and my tickets buttons`() {
        registerContestant()
        val activity = open(DigitalTicketScannerActivity::class.java)

        activity.findViewById<View>(R.id.home)!!.performClick()
        val home = assertStarted(activity, LandingPageActivity::class.java)
        // Going home clears the activities above an existing landing page and reuses it rather
        // than stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, home.flags)

        activity.findViewById<View>(R.id.myTickets)!!.performClick()
        // The my-tickets link starts asynchronously, so the test waits for it before checking the
        // link.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertOpensLink(activity, accountUrl())
    }

    @Test
    fun `without the camera permission the rationale shows`() {
        val activity = open(PaperTicketScannerActivity::class.java, cameraGranted = false)
        answerPermissionRequest(activity, PackageManager.PERMISSION_DENIED)

        assertEquals(text(R.string.scan_camera_rationale), dialogMessage())
        // Without the camera permission the scanner view is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.vBarcodeScanner)!!.visibility)
    }

    @Test
    fun `entered pins show their ballots or their error, and OK resumes the scanner`() {
        registerContestant()
        val activity = open(PaperTicketScannerActivity::class.java)
        val scanner = activity.findViewById<DecoratedBarcodeView>(R.id.vBarcodeScanner)!!

        enterPin(activity, "AG100002")
        assertEquals("Pin submitted! You received 3 ballots.", dialogMessage())
        // While the answer dialog is open the scanner has no camera instance. Pressing OK gets one
        // back.
        assertNull(scanner.barcodeView.cameraInstance)
        pressDialogOk()
        idleUntil { scanner.barcodeView.cameraInstance != null }

        // The lowercase pin is accepted and the same pin in uppercase is then reported used, so
        // pins match regardless of case.
        enterPin(activity, "ag100001")
        assertEquals("Pin submitted! You received 1 ballot.", dialogMessage())
        enterPin(activity, "AG100001")
        assertEquals(text(R.string.scan_error_pin_used), dialogMessage())
        enterPin(activity, "NOPE-1")
        assertEquals(text(R.string.scan_error_pin_invalid), dialogMessage())
        // A failed pin leaves manual entry enabled.
        assertTrue(activity.findViewById<View>(R.id.vScanManualEntry)!!.isEnabled)

        activity.findViewById<View>(R.id.vScanMyBallots)!!.performClick()
        assertStarted(activity, BallotsActivity::class.java)
    }
}
