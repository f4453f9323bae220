/*
 * Pairs a folder with an integer level, which defaults to zero.
 */
package au.com.aldafen.quotemaker.controllers

import au.com.aldafen.sharedliberaray.models.FbFolder

data class FolderLevels (
    val level : Int = 0,
    val folder : FbFolder
)
