/*
 * Enumerates the two kinds of search, FROM_TO and STIBM_HOME.
 */
package it.dalrodor.app.model

enum class SearchType {
    FROM_TO,
    STIBM_HOME
}
