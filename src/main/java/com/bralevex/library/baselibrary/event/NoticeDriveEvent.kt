package com.bralevex.library.baselibrary.event

/**
 * EventBus event: the driver's state changed (posted after a repeat health report), so the main
 * screen refreshes what it shows.
 */
class NoticeDriveEvent
