/*
 * Suspends while the repository's deleteAll runs on the IO dispatcher, so the caller's thread
 * never blocks.
 */
package com.dorrenor.module.business.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MessageViewModel.clearRowsOnTokenExpired(){
            withContext(Dispatchers.IO) {
                repository.deleteAll()
            }
}
