/*
 * Generic base ViewModel holding one model value and an optional click callback.
 */
package it.dalrodor.app.viewmodel

import androidx.lifecycle.ViewModel

open class OldViewModel<T>(val model: T, val onCLick: (() -> Unit)? = null) : ViewModel()
