/*
 * Holds one immutable snapshot of photo selection screen state: loading and error flags, button
 * states and labels, an optional photo, upload result texts and photo spec texts; changes go
 * through copy.
 */
package it.lanrotor.buyUserCard.userCardPhotoSelection.screens.models

import android.graphics.Bitmap

data class UserCardPhotoSelectionUIModel(
        val pageTitle: String,
        val isLoading: Boolean,
        val hasError: Boolean,
        val nextButtonIsEnabled: Boolean,
        val changePhotoButtonIsEnabled: Boolean,
        val nextButtonText: String,
        val userPhoto: Bitmap?,
        val photoUploadResultMessageTitle: String,
        val photoUploadResultMessageBody: String,
        val userPhotoSpecs: String,
        val userPhotoSpecsSubtitle: String,
        val uploadPhotoButtonText: String
)
