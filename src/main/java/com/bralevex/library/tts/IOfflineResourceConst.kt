package com.bralevex.library.tts

/**
 * Marker of the offline synthesizer resources (OfflineResource).
 */
interface IOfflineResourceConst
