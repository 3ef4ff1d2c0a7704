/*
 * Bundles a VOD entry with its events and related entries as one Parcelable value built by
 * Parcelize.
 */
package cz.garrolix.androidapi.model.vod

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class VodEntryFull(
    val vodEntry: VodEntry,
    val events:List<VodEvent>,
    val relatedEntries:List<VodEntry>):Parcelable
