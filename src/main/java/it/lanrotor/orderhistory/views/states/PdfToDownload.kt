/*
 * Carries the URL, name and date of one PDF to download.
 */
package it.lanrotor.orderhistory.views.states

import java.util.Date

data class PdfToDownload(val url: String, val name: String, val date: Date)
