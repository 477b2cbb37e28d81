/*
 * Acts as the home screen. Buttons open the digital and paper ticket scanners, an account page
 * from a repository lookup and a help link, and the toolbar menu offers logout. The repo,
 * openLink, showError and bindFooter helpers come from FooterActivity, and bindView must run after
 * the binding is inflated.
 */
package com.pi.agfoods.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pi.agfoods.R
import com.pi.agfoods.databinding.ActivityLandingPageBinding
import com.pi.agfoods.ui.login.LoginActivity
import com.pi.agfoods.ui.scan.DigitalTicketScannerActivity
import com.pi.agfoods.ui.scan.PaperTicketScannerActivity
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

private const val LINK_HELP = "https://www.promo.example/contest/help"

class LandingPageActivity : FooterActivity() {
    private lateinit var binding: ActivityLandingPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLandingPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.landingPageToolbar)

        bindView()
    }

    private fun bindView() {
        bindFooter(binding.footer)
        binding.bScanCashierCard.setOnClickListener {
            startActivity(Intent(this, DigitalTicketScannerActivity::class.java))
        }
        binding.bScanPin.setOnClickListener {
            startActivity(Intent(this, PaperTicketScannerActivity::class.java))
        }
        binding.bViewTicketsPrizes.setOnClickListener {
            redirectToAccount()
        }
        binding.bFaqHelp.setOnClickListener {
            openLink(LINK_HELP)
        }
    }

    /**
     * Runs on lifecycleScope, so it is cancelled when the activity is destroyed. The overlay stays
     * up while repo.account() suspends, and its result goes straight to openLink.
     */
    private fun redirectToAccount() = lifecycleScope.launch {
        try {
            showLoading(true)
            val accountInfo = repo.account()
            openLink(accountInfo)
            showLoading(false)
        } catch (e: CancellationException) {
            // just leave
        } catch (e: Exception) {
            // Cancellation is caught first, so a closed screen shows no error and leaves the
            // overlay alone. Any other failure hides the overlay and reports the exception.
            showLoading(false)
            showError(e)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.logout, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_logout -> {
                logout()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun logout() {
        // Clears the repository session before opening login. Finishing afterwards means Back
        // cannot return here.
        repo.logout()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun showLoading(loading: Boolean) {
        binding.loadingOverlay.root.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
