/*
 * Lists the kinds of station search, with or without nearest and meta stations.
 */
package it.dalrodor.app.ui.commons.searchStation

enum class SearchStationType {
    ALL, ALL_NO_METASTATION, ALL_NEAREST, ALL_NEAREST_NO_METASTATION
}
