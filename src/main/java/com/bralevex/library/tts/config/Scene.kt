package com.bralevex.library.tts.config

/**
 * A speaking scene; SpeechManager.setBarrierForScene mutes the tasks of a scene, keyed by value.
 */
class Scene(val value: Int)
