/*
 * Works out which publisher to show as presenter video and which as active video from the current
 * speaker, a video-enabled switch, the speaker mode and the connection state. The speaker id is
 * copied from CurrentSpeakerFlow into a local state flow, and combine recomputes both outputs on
 * the Default dispatcher whenever any input changes, for as long as viewModelScope lives.
 */
package com.zoho.showtime.viewer.remote.session

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ConfStates
import unnamed.CurrentSpeakerFlow
import unnamed.PublisherData
import unnamed.StreamViewManager
import unnamed.ValueSubject
import androidx.lifecycle.asFlow

class ActiveSpeakerVideoViewModel(confStates: ConfStates, streamViewManager: StreamViewManager) : ViewModel() {

    enum class SpeakerMode {
        PRESENTATION,
        PRESENTATION_DETAIL,
        OTHER;
    }

    val modeLiveData: ValueSubject<SpeakerMode> = ValueSubject.withDefault(SpeakerMode.OTHER)

    private val presenterVideoIdFlow: MutableStateFlow<PublisherData?> = MutableStateFlow(null)
    val presenterVideoId: StateFlow<PublisherData?> = presenterVideoIdFlow

    private val activeVideoIdFlow: MutableStateFlow<PublisherData?> = MutableStateFlow(null)
    val activeVideoId: StateFlow<PublisherData?> = activeVideoIdFlow

    val videoEnabledFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)

    init {
        val speakerIdFlow: MutableStateFlow<PublisherData?> = MutableStateFlow(null)
        val currentSpeakerFlow = CurrentSpeakerFlow(streamViewManager.streams, this, speakerIdFlow)
        viewModelScope.launch {
            // collectLatest cancels collection of the previous inner speaker flow when a new one
            // arrives, so only the newest one writes speakerIdFlow.
            currentSpeakerFlow.collectLatest { speaker -> speaker.collect { speakerIdFlow.value = it } }
        }
        // combine emits nothing until all four inputs have produced a value; the two state flows
        // supply theirs at once.
        combine(
            speakerIdFlow,
            videoEnabledFlow,
            modeLiveData.asFlow(),
            ActiveSpeakerFlow(confStates.connectionState),
        ) { speakerId: PublisherData?, videoEnabled: Boolean, mode: SpeakerMode?, connected: Boolean ->
            var activeId = speakerId
            var presenterId: PublisherData? = null
            // Disconnected gives null for both outputs; connected in PRESENTATION with video on
            // gives only the presenter; every other connected case gives the speaker for both.
            if (connected) {
                when (mode) {
                    // With video on in presentation mode, the speaker only shows as presenter.
                    SpeakerMode.PRESENTATION -> {
                        presenterId = speakerId
                        if (videoEnabled) {
                            activeId = null
                        }
                    }
                    SpeakerMode.PRESENTATION_DETAIL,
                    SpeakerMode.OTHER,
                    -> presenterId = speakerId
                    // A null mode throws here, which fails the combined flow.
                    null -> throw NoWhenBranchMatchedException()
                }
            } else {
                activeId = null
            }
            // StateFlow drops a value equal to the current one, so collectors see only changes.
            activeVideoIdFlow.value = activeId
            presenterVideoIdFlow.value = presenterId
        }
            .flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)
    }
}
