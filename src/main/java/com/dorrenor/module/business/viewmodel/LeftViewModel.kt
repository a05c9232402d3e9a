package com.dorrenor.module.business.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.module.business.left.data.repo.LeftRepository
import kotlinx.coroutines.launch

class LeftViewModel(private val repo: LeftRepository) : ViewModel() {

    private val functions = MutableLiveData<List<Any>>()

    // Created alongside the function list but never read.
    private val otherData = MutableLiveData<Any>()

    fun getFunctionList(): LiveData<List<Any>> = functions

    init {
        // Loading starts at construction, before any observer attaches.
        getFunctions()
    }

    // Publishes the repository's function list on the main dispatcher.
    fun getFunctions() {
        viewModelScope.launch {
            // Setting value rather than postValue works because viewModelScope runs on the main
            // thread; clearing the ViewModel cancels the load.
            functions.value = repo.loadFunctions()
        }
    }
}
