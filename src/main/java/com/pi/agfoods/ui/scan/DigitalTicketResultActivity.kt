/*
 * Shows the outcome of a digital ticket scan: onCreate inflates the layout, reads the
 * DigitalTicketScanResult passed in the intent, and bindView fills the greeting, the ticket count,
 * the footer and a button that opens the result's redirect link.
 */
package com.pi.agfoods.ui.scan

import android.os.Bundle
import com.pi.agfoods.R
import com.pi.agfoods.core.models.DigitalTicketScanResult
import com.pi.agfoods.databinding.ActivityDigitalTicketResultBinding
import com.pi.agfoods.ui.FooterActivity

class DigitalTicketResultActivity: FooterActivity() {

    private lateinit var binding: ActivityDigitalTicketResultBinding

    companion object {
        /**
         * Key under which the scanner attaches the parcelable result, so both activities must use
         * this constant.
         */
        const val EXTRA_DIGITAL_TICKET = "extra.digital_ticket"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDigitalTicketResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra makes the activity throw rather than show an empty screen, so it must
        // only be started with a result attached.
        val digitalTicket = intent.getParcelableExtra<DigitalTicketScanResult>(EXTRA_DIGITAL_TICKET) ?: throw Exception("Digital ticket is required")
        bindView(digitalTicket)
    }

    private fun bindView(digitalTicket: DigitalTicketScanResult){
        bindFooter(binding.footer)
        binding.congratulations.text = getString(R.string.digital_ticket_congratulations_, digitalTicket.name)
        binding.numberOfDigitalTickets.text = digitalTicket.numberOfTickets.toString()
        binding.openResult.setOnClickListener {
            openLink(digitalTicket.redirectUrl)
        }
    }

}
