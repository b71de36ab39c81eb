/*
 * Fills a shared string table with analytics keys of the form "Group-Event" and reads numbers back
 * out of those entries. initEventMap empties the table that TimeValueSource holds statically, puts
 * one fixed "left-right" value for each key, and then calls register(). The two overridden getters
 * look a key up, split its value at '-' and parse one side as a long. getDefaultLongValue takes
 * the left number and getLongValue takes the right one. Both return 0 when anything in the lookup,
 * split or parse throws. A lookup sees every entry only once initEventMap has returned.
 */
package unnamed;

/**
 * Supplies data only. The table it fills is the static stringCache inherited from TimeValueSource,
 * and both getters read from that same table. Every instance therefore sees one shared set of
 * entries, as does any other code that uses TimeValueSource.stringCache. Because the class is
 * final, neither it nor its methods can be extended or overridden further.
 */
public final class AnalyticsEventMap extends TimeValueSource {

    // Each value holds two numeric ids joined by '-'
    public final void initEventMap() {
        // Empties the shared table first, so repeated calls end with exactly the entries below and
        // nothing left over from before. Anything else stored earlier in
        // TimeValueSource.stringCache is dropped as well. Between this clear and the last put, a
        // key that has not been added yet cannot produce its number.
        TimeValueSource.stringCache.clear();
		// The three PreferredTicketInActive keys all end in 2126036915523, so getLongValue returns
		// that value for each of them. Only getDefaultLongValue tells them apart. For example,
		// "PreferredTicketInActive-AlertShown" splits into "2126036915525" and "2126036915523",
		// and getDefaultLongValue returns 2126036915525.
		stringCache.put("PreferredTicketInActive-AlertShown", "2126036915525-2126036915523");
		stringCache.put("PreferredTicketInActive-AlertCancelled", "2126036948195-2126036915523");
		stringCache.put("PreferredTicketInActive-JoinWithActiveTicket", "2126036948193-2126036915523");
		// This is the only UniversalLink key. Its value "2125028616989-2125028596051" gives
		// 2125028616989 from getDefaultLongValue and 2125028596051 from getLongValue.
		stringCache.put("UniversalLink-LinkReceived", "2125028616989-2125028596051");
		// This is the longest group. Every Viewer key from here through
		// "Viewer-AskQuesActionbarClicked" ends in 2075124723003. Worked trace: "Viewer-PexFailed"
		// splits into "2075124723121" and "2075124723003". getDefaultLongValue returns
		// 2075124723121 and getLongValue returns 2075124723003, the same as for any other Viewer
		// key.
		stringCache.put("Viewer-PexFailed", "2075124723121-2075124723003");
		stringCache.put("Viewer-DifferentTalkMsgReceived", "2075124723043-2075124723003");
		stringCache.put("Viewer-AskedQuestion", "2075124723013-2075124723003");
		stringCache.put("Viewer-JoinFailed", "2075124723053-2075124723003");
		stringCache.put("Viewer-SsoAsyncOauthFetchFailed", "2078577526897-2075124723003");
		stringCache.put("Viewer-PollAnsweredDialog", "2075124723127-2075124723003");
		stringCache.put("Viewer-PollTriggered", "2075124723145-2075124723003");
		stringCache.put("Viewer-ChatLoginCloseClicked", "2075124723033-2075124723003");
		stringCache.put("Viewer-SlideThumbPopupShown", "2075124723185-2075124723003");
		stringCache.put("Viewer-BroadcastingConnectionReceived", "2078577526715-2075124723003");
		stringCache.put("Viewer-ChatLoginSuccess", "2075124723035-2075124723003");
		stringCache.put("Viewer-PollResultDialogShown", "2075124723143-2075124723003");
		stringCache.put("Viewer-LikedSlide", "2075124723057-2075124723003");
		stringCache.put("Viewer-ConnectLinkClicked", "2078577526813-2075124723003");
		stringCache.put("Viewer-JoinSucceeded", "2075124723055-2075124723003");
		stringCache.put("Viewer-OpenMicAccessPEXRequestFailed", "2087748239574-2075124723003");
		stringCache.put("Viewer-SSOLoginFailed", "2075124723189-2075124723003");
		stringCache.put("Viewer-UnansweredQuesSelected", "2075124723201-2075124723003");
		stringCache.put("Viewer-PresQuesDialogShown", "2075124723155-2075124723003");
		stringCache.put("Viewer-VoteSortSelected", "2075124723209-2075124723003");
		stringCache.put("Viewer-TlsCanSupportWithPlayService", "2075124723197-2075124723003");
		stringCache.put("Viewer-OpentokConnectionMemoryLeakAttempt", "2075124723105-2075124723003");
		// Lookups match the whole key, not a prefix. "Viewer-MicUserMutedBeginning" and
		// "Viewer-MicUserMuted" are separate entries with separate left numbers, 2078577314905 and
		// 2075124723087.
		stringCache.put("Viewer-MicUserMutedBeginning", "2078577314905-2075124723003");
		stringCache.put("Viewer-ChatButtonTapped", "2078577489735-2075124723003");
		stringCache.put("Viewer-OpentokErrorReceived", "2075124723111-2075124723003");
		stringCache.put("Viewer-JoinClicked", "2075124723051-2075124723003");
		stringCache.put("Viewer-PexOauthFetchFailed", "2077746056107-2075124723003");
		stringCache.put("Viewer-AllQuestionsSelected", "2075124723007-2075124723003");
		stringCache.put("Viewer-OpentokInconsistentState", "2075124723113-2075124723003");
		stringCache.put("Viewer-AudiencesTabClicked", "2075124723027-2075124723003");
		stringCache.put("Viewer-MicUserUnmuted", "2078577526847-2075124723003");
		// Left numbers within a group are not in put order, and their order does not matter to the
		// getters, which reach an entry only through its key. Here the left number 2140971306041
		// sits among far smaller ones.
		stringCache.put("Viewer-PaymentInitiated", "2140971306041-2075124723003");
		stringCache.put("Viewer-NetworkDisconnected", "2087748239536-2075124723003");
		stringCache.put("Viewer-AnsweredQuesSelected", "2075124723009-2075124723003");
		stringCache.put("Viewer-QuesDialogShown", "2075124723163-2075124723003");
		stringCache.put("Viewer-NewConversationDialogShown", "2075124723099-2075124723003");
		stringCache.put("Viewer-MicTrainerMuted", "2075124723075-2075124723003");
		stringCache.put("Viewer-PresentationReceived", "2075124723151-2075124723003");
		stringCache.put("Viewer-MicPublishSuccess", "2075124723067-2075124723003");
		stringCache.put("Viewer-PollDetailsViewed", "2075124723129-2075124723003");
		stringCache.put("Viewer-PollButtonTapped", "2078577526635-2075124723003");
		stringCache.put("Viewer-ShowtimeLinkClicked", "2075124723183-2075124723003");
		stringCache.put("Viewer-AppClosedFromBackground", "2075124723011-2075124723003");
		stringCache.put("Viewer-SSOLoginSuccess", "2075124723191-2075124723003");
		stringCache.put("Viewer-ChatSendClicked", "2075124723037-2075124723003");
		stringCache.put("Viewer-MicPublishFailed", "2075124723065-2075124723003");
		stringCache.put("Viewer-MicUserRequested", "2075124723089-2075124723003");
		stringCache.put("Viewer-PollDialogShown", "2075124723131-2075124723003");
		stringCache.put("Viewer-AttendPageLoaded", "2075124723019-2075124723003");
		stringCache.put("Viewer-ThumbsCViewExcOccurred", "2078577526683-2075124723003");
		stringCache.put("Viewer-OpentokConnectionReceived", "2075124723107-2075124723003");
		stringCache.put("Viewer-OpentokDisconnectionReceived", "2075124723109-2075124723003");
		stringCache.put("Viewer-UnknownHostException", "2084846494939-2075124723003");
		stringCache.put("Viewer-AudienceDisengaged", "2075124723021-2075124723003");
		stringCache.put("Viewer-PexAuthenticationFailedInvalidOauth", "2075124723123-2075124723003");
		stringCache.put("Viewer-PollResultDetailsViewed", "2075124723141-2075124723003");
		stringCache.put("Viewer-LowMemoryOpentokReceived", "2075124723059-2075124723003");
		stringCache.put("Viewer-QuesNotificationClosed", "2075124723167-2075124723003");
		stringCache.put("Viewer-MultiWindowChanged", "2097685971013-2075124723003");
		stringCache.put("Viewer-RegisteredEntryClicked", "2075124723177-2075124723003");
		stringCache.put("Viewer-NotificationMuteClicked", "2075124723101-2075124723003");
		stringCache.put("Viewer-QuestionBtnClicked", "2075124723159-2075124723003");
		stringCache.put("Viewer-MicTrainerEnds", "2075124723071-2075124723003");
		stringCache.put("Viewer-NetworkConnected", "2087748239518-2075124723003");
		stringCache.put("Viewer-ProjectedQuesPumpIconClicked", "2075124723157-2075124723003");
		stringCache.put("Viewer-RatingSent", "2075124723171-2075124723003");
		stringCache.put("Viewer-QuesNotificationClicked", "2075124723165-2075124723003");
		stringCache.put("Viewer-MicTrainerGranted", "2075124723073-2075124723003");
		stringCache.put("Viewer-SSOLogoutSuccess", "2075124723193-2075124723003");
		stringCache.put("Viewer-AudienceSynced", "2075124723025-2075124723003");
		stringCache.put("Viewer-NewPollDialogShown", "2075124723093-2075124723003");
		stringCache.put("Viewer-QuesNotificationShown", "2075124723169-2075124723003");
		stringCache.put("Viewer-SessionOpenedAfterProcessDeath", "2096387191007-2075124723003");
		stringCache.put("Viewer-ChatLoginClicked", "2075124723031-2075124723003");
		stringCache.put("Viewer-DisplayNameGiven", "2075124723045-2075124723003");
		stringCache.put("Viewer-ChatTabClicked", "2075124723039-2075124723003");
		stringCache.put("Viewer-MicTrainerPoked", "2075124723077-2075124723003");
		stringCache.put("Viewer-PaymentAlertDialogClosed", "2075124723117-2075124723003");
		stringCache.put("Viewer-BroadcastingDisconnectionReceived", "2078577526753-2075124723003");
		stringCache.put("Viewer-BroadcastingErrorReceived", "2078577526785-2075124723003");
		stringCache.put("Viewer-AllPollsData", "2075124723005-2075124723003");
		stringCache.put("Viewer-SSOLoginCanceled", "2075124723187-2075124723003");
		stringCache.put("Viewer-UserLogoutSuccess", "2078577526973-2075124723003");
		stringCache.put("Viewer-OpentokInitFailed", "2075124723115-2075124723003");
		stringCache.put("Viewer-PollResultClosed", "2075124723137-2075124723003");
		stringCache.put("Viewer-LandscapeViewUsed", "2078577526595-2075124723003");
		stringCache.put("Viewer-MicUserMuted", "2075124723087-2075124723003");
		stringCache.put("Viewer-AudioPermissionDenied", "2075124723029-2075124723003");
		stringCache.put("Viewer-MicTrainerRequested", "2075124723079-2075124723003");
		stringCache.put("Viewer-TimeSortSelected", "2075124723195-2075124723003");
		stringCache.put("Viewer-ReadContactPermissionDenied", "2075124723175-2075124723003");
		// These two keys share the right part and differ only on the left, 2085441600037 here
		// against 2085441600043 for "Viewer-ZConfSession". getDefaultLongValue separates them,
		// while getLongValue returns 2075124723003 for both.
		stringCache.put("Viewer-OpenTokSession", "2085441600037-2075124723003");
		stringCache.put("Viewer-PresQuesDialogClosed", "2075124723153-2075124723003");
		stringCache.put("Viewer-LowMemoryReceived", "2075124723061-2075124723003");
		stringCache.put("Viewer-MicUserDenied", "2075124723083-2075124723003");
		stringCache.put("Viewer-UserLogoutClicked", "2075124723205-2075124723003");
		stringCache.put("Viewer-SsoSyncOauthFetchFailed", "2077746038139-2075124723003");
		stringCache.put("Viewer-EmailIDGiven", "2075124723047-2075124723003");
		stringCache.put("Viewer-TlsNotSupported", "2075124723199-2075124723003");
		stringCache.put("Viewer-UUIDGenerated", "2087707212435-2075124723003");
		stringCache.put("Viewer-UnlikedSlide", "2075124723203-2075124723003");
		stringCache.put("Viewer-ZConfSession", "2085441600043-2075124723003");
		stringCache.put("Viewer-UnableToConnect", "2092180093569-2075124723003");
		stringCache.put("Viewer-MicTrainerDenied", "2075124723069-2075124723003");
		stringCache.put("Viewer-QuesDialogClosed", "2075124723161-2075124723003");
		stringCache.put("Viewer-PollAnsweredDetails", "2075124723125-2075124723003");
		stringCache.put("Viewer-NotificationUnmuteClicked", "2075124723103-2075124723003");
		stringCache.put("Viewer-DemoLaunched", "2075124723041-2075124723003");
		stringCache.put("Viewer-PollResultClosedOnBackPress", "2075124723139-2075124723003");
		stringCache.put("Viewer-PollNotAnswered", "2075124723133-2075124723003");
		stringCache.put("Viewer-UserTurnedOffVideo", "2075124723207-2075124723003");
		stringCache.put("Viewer-SsoWmsAsyncOauthFetchFailed", "2078577526937-2075124723003");
		stringCache.put("Viewer-PresentationChatClicked", "2075124723149-2075124723003");
		stringCache.put("Viewer-PexHandlerOauthFetchFailed", "2078577350521-2075124723003");
		stringCache.put("Viewer-AskedByMeQuesSelected", "2075124723015-2075124723003");
		stringCache.put("Viewer-PollNotAnsweredOnBackPress", "2075124723135-2075124723003");
		stringCache.put("Viewer-NewPollTriggered", "2075124723095-2075124723003");
		stringCache.put("Viewer-PaymentAlertDialogShown", "2075124723119-2075124723003");
		stringCache.put("Viewer-ScreenShareReceived", "2075124723181-2075124723003");
		stringCache.put("Viewer-MicPermissionDenied", "2075124723063-2075124723003");
		stringCache.put("Viewer-MicUserActive", "2075124723081-2075124723003");
		stringCache.put("Viewer-PresentationLoaded", "2075124723147-2075124723003");
		stringCache.put("Viewer-RatingSkipped", "2075124723173-2075124723003");
		stringCache.put("Viewer-NewPollDetailsShown", "2075124723091-2075124723003");
		stringCache.put("Viewer-ZaidOrgidDiffers", "2077745742310-2075124723003");
		stringCache.put("Viewer-NewConversationDialogClosed", "2075124723097-2075124723003");
		stringCache.put("Viewer-RegistrationSubmitClicked", "2075124723179-2075124723003");
		stringCache.put("Viewer-IntermediatePageLoaded", "2075124723049-2075124723003");
		stringCache.put("Viewer-MicUserEnds", "2075124723085-2075124723003");
		stringCache.put("Viewer-AudienceExitPresentation", "2075124723023-2075124723003");
		stringCache.put("Viewer-OpenMicAccessPEXRequestInvalidResponse", "2087748239792-2075124723003");
		stringCache.put("Viewer-MigrateInstantAppCookiesToPreferences", "2077745837009-2075124723003");
		stringCache.put("Viewer-AskQuesActionbarClicked", "2075124723017-2075124723003");
		// The ZConf keys, through "ZConf-MuteAudioFailure", all end in 2085612486904. Example:
		// "ZConf-InitNoNetwork" gives 2085614192988 from getDefaultLongValue and 2085612486904
		// from getLongValue. ZConf_iOS, ZConfUnified, ZConfPublisher and ZConfSubscriberTrack
		// appear further down as separate prefixes, each with its own right number.
		stringCache.put("ZConf-InitNoNetwork", "2085614192988-2085612486904");
		stringCache.put("ZConf-ForceRetry", "2086385852322-2085612486904");
		stringCache.put("ZConf-AudioConfFallback", "2092196697617-2085612486904");
		stringCache.put("ZConf-AudioConfPublisherCreated", "2092195016441-2085612486904");
		stringCache.put("ZConf-ScreenShareDisconnected", "2097250187370-2085612486904");
		stringCache.put("ZConf-AttendeeMeScreenShareReceived", "2085617917794-2085612486904");
		stringCache.put("ZConf-ConferenceStateDisconnecting", "2085615060148-2085612486904");
		stringCache.put("ZConf-Init", "2085614192954-2085612486904");
		stringCache.put("ZConf-AddPendingCameraSubscriberDetailsAvailable", "2085615060356-2085612486904");
		stringCache.put("ZConf-CameraStreamClosed", "2085717961743-2085612486904");
		stringCache.put("ZConf-VideoConfError", "2107270411481-2085612486904");
		stringCache.put("ZConf-ScreenShareDisabledRetry", "2086378182430-2085612486904");
		stringCache.put("ZConf-RemovePendingScreenSubscriberDetailsFetching", "2085615060742-2085612486904");
		stringCache.put("ZConf-AudioConfClosed", "2092195016405-2085612486904");
		stringCache.put("ZConf-SessionEntered", "2085615060022-2085612486904");
		stringCache.put("ZConf-SessionExited", "2085615060042-2085612486904");
		stringCache.put("ZConf-UnmuteSpeakerFinished", "2087945842623-2085612486904");
		stringCache.put("ZConf-CameraStreamDisabledRetry", "2085717961791-2085612486904");
		stringCache.put("ZConf-RemovePendingCameraSubscriberDetailsFetching", "2085615060730-2085612486904");
		stringCache.put("ZConf-CameraStreamError", "2085717961821-2085612486904");
		stringCache.put("ZConf-ConferenceStateReconnecting", "2086385852318-2085612486904");
		stringCache.put("ZConf-AddPendingScreenSubscriberDetailsFetched", "2085615060440-2085612486904");
		stringCache.put("ZConf-CameraStreamConnected", "2085717961699-2085612486904");
		// Keys here differ only by small parts of the name. "ZConf-MuteMicSuccess" gives
		// 2088054891937 and "ZConf-UnmuteMicSuccess" gives 2088054891939, so a caller must pass
		// the exact key to get the intended left number.
		stringCache.put("ZConf-MuteMicSuccess", "2088054891937-2085612486904");
		stringCache.put("ZConf-AudioConfInitSuccess", "2092195016383-2085612486904");
		stringCache.put("ZConf-AudioConfTrackRemoved", "2092195016431-2085612486904");
		stringCache.put("ZConf-RemovePendingScreenSubscriberDetailsAvailable", "2085615060610-2085612486904");
		stringCache.put("ZConf-CameraStreamDisconnected", "2085717961733-2085612486904");
		stringCache.put("ZConf-ScreenShareErrorRetry", "2086378182390-2085612486904");
		stringCache.put("ZConf-RemovePendingScreenSubscriberDetailsFetched", "2085615060780-2085612486904");
		stringCache.put("ZConf-AttendeeScreenShareReceived", "2085617917682-2085612486904");
		stringCache.put("ZConf-ScreenShareDisableWarning", "2097250187378-2085612486904");
		stringCache.put("ZConf-RetryReInitializing", "2085614192926-2085612486904");
		stringCache.put("ZConf-AudioConfConnected", "2092195016395-2085612486904");
		stringCache.put("ZConf-Retry", "2085614192888-2085612486904");
		stringCache.put("ZConf-AddPendingCameraSubscriberDetailsFetching", "2085615060384-2085612486904");
		stringCache.put("ZConf-AddScreenSubscriberAdded", "2085615060524-2085612486904");
		stringCache.put("ZConf-SessionInterrupted", "2087560253593-2085612486904");
		stringCache.put("ZConf-AddPendingScreenSubscriberDetailsFetching", "2085615060402-2085612486904");
		stringCache.put("ZConf-UnmuteAudioFailure", "2087945842813-2085612486904");
		stringCache.put("ZConf-AddCameraSubscriberAlreadyAdded", "2085615060472-2085612486904");
		stringCache.put("ZConf-CameraStreamFrameRendered", "2085717961759-2085612486904");
		stringCache.put("ZConf-MuteSpeakerFinished", "2087945842643-2085612486904");
		stringCache.put("ZConf-UnmuteMicSuccess", "2088054891939-2085612486904");
		stringCache.put("ZConf-UnmuteMicFailure", "2088054891945-2085612486904");
		stringCache.put("ZConf-ScreenShareClosed", "2097250187366-2085612486904");
		stringCache.put("ZConf-IgnoringOtherVideoType", "2085615060276-2085612486904");
		stringCache.put("ZConf-ManualRetry", "2085617249020-2085612486904");
		stringCache.put("ZConf-UnmuteAudioSuccess", "2087945842801-2085612486904");
		stringCache.put("ZConf-AudioConfDisconnected", "2092195016397-2085612486904");
		stringCache.put("ZConf-RemovePendingCameraSubscriberDisposingAdd", "2085615060692-2085612486904");
		stringCache.put("ZConf-RemoveCameraSubscriberNotPresent", "2085615060820-2085612486904");
		stringCache.put("ZConf-RemovePendingCameraSubscriberDetailsAvailable", "2085615060596-2085612486904");
		stringCache.put("ZConf-ScreenShareError", "2086378182404-2085612486904");
		stringCache.put("ZConf-UnmuteSpeakerClick", "2087945842609-2085612486904");
		stringCache.put("ZConf-ConferenceStateClosed", "2085615060162-2085612486904");
		stringCache.put("ZConf-AddScreenSubscriberAlreadyAdded", "2085615060486-2085612486904");
		stringCache.put("ZConf-AudioConfTrackAdded", "2092195016427-2085612486904");
		stringCache.put("ZConf-CameraStreamErrorRetry", "2085717961811-2085612486904");
		stringCache.put("ZConf-AddPendingScreenSubscriberDetailsAvailable", "2085615060368-2085612486904");
		stringCache.put("ZConf-ConferenceStateNew", "2085615060096-2085612486904");
		stringCache.put("ZConf-ConferenceStateConnecting", "2085615060116-2085612486904");
		stringCache.put("ZConf-MuteMicFailure", "2088054891943-2085612486904");
		// Lookups must use this key exactly as written here. Any other spelling finds no entry and
		// cannot yield 2086378182444.
		stringCache.put("ZConf-ScreenShareConneted", "2086378182444-2085612486904");
		stringCache.put("ZConf-AudioConfInit", "2092195016381-2085612486904");
		stringCache.put("ZConf-RemovePendingScreenSubscriberDisposingAdd", "2085615060704-2085612486904");
		stringCache.put("ZConf-MemoryLeakAttempt", "2085615060992-2085612486904");
		stringCache.put("ZConf-MuteSpeakerClick", "2087945842627-2085612486904");
		stringCache.put("ZConf-ConnectionError", "2085615060194-2085612486904");
		stringCache.put("ZConf-RemovePendingCameraSubscriberDetailsFetched", "2085615060766-2085612486904");
		stringCache.put("ZConf-ScreenShareFrameRendered", "2097250187390-2085612486904");
		stringCache.put("ZConf-StreamReloadClicked", "2102803579251-2085612486904");
		stringCache.put("ZConf-CameraStreamDisableWarning", "2085717961771-2085612486904");
		stringCache.put("ZConf-AudioConfError", "2092195016417-2085612486904");
		stringCache.put("ZConf-RemoveScreenSubscriberNotPresent", "2085615060832-2085612486904");
		stringCache.put("ZConf-MuteAudioSuccess", "2087945842781-2085612486904");
		stringCache.put("ZConf-AddCameraSubscriberAdded", "2085615060508-2085612486904");
		stringCache.put("ZConf-RemoveScreenSubscriberRemoved", "2085615060888-2085612486904");
		stringCache.put("ZConf-ScreenShareDisabled", "2086378182434-2085612486904");
		stringCache.put("ZConf-RemoveCameraSubscriberRemoved", "2085615060872-2085612486904");
		stringCache.put("ZConf-AddPendingCameraSubscriberDetailsFetched", "2085615060428-2085612486904");
		stringCache.put("ZConf-CameraStreamDisabled", "2085717961797-2085612486904");
		stringCache.put("ZConf-ConferenceStateConnected", "2085615060132-2085612486904");
		stringCache.put("ZConf-AutomaticRetry", "2085617249008-2085612486904");
		stringCache.put("ZConf-MuteAudioFailure", "2087945842791-2085612486904");
		// The two AudioFocus keys end in 2102266013109. "AudioFocus-Gain" splits into
		// "2102266093141" and "2102266013109", so getDefaultLongValue returns 2102266093141.
		stringCache.put("AudioFocus-Gain", "2102266093141-2102266013109");
		stringCache.put("AudioFocus-LossTransient", "2102266093143-2102266013109");
		// The Handouts keys, through "Handouts-DownloadCancelledFromNotification", end in
		// 2089330837265. Example: "Handouts-DownloadedFileOpened" gives 2089330837539 from
		// getDefaultLongValue and 2089330837265 from getLongValue.
		stringCache.put("Handouts-DownloadedFileOpened", "2089330837539-2089330837265");
		stringCache.put("Handouts-DownloadApiFailed", "2089330837715-2089330837265");
		stringCache.put("Handouts-ClickedLink", "2089330837513-2089330837265");
		stringCache.put("Handouts-DownloadInterrupted", "2089330837873-2089330837265");
		stringCache.put("Handouts-DownloadCancelledFromList", "2089330837903-2089330837265");
		stringCache.put("Handouts-DownloadedFileNotUsable", "2089330837575-2089330837265");
		stringCache.put("Handouts-FileSaveCancelled", "2089330837659-2089330837265");
		stringCache.put("Handouts-ClickedWhenDownloadInProgress", "2089330837597-2089330837265");
		stringCache.put("Handouts-NoAppToOpenDownloadedFile", "2089330837545-2089330837265");
		stringCache.put("Handouts-DownloadCancelledFromNotification", "2089330837939-2089330837265");
		// The five SessionPassword keys end in 2091449091183. "SessionPassword-ChangedByTrainer"
		// yields 2091449091213 on the left and 2091449091183 on the right.
		stringCache.put("SessionPassword-ChangedByTrainer", "2091449091213-2091449091183");
		stringCache.put("SessionPassword-PasswordRequired", "2091449091215-2091449091183");
		stringCache.put("SessionPassword-ClosedByUser", "2091449091223-2091449091183");
		stringCache.put("SessionPassword-Failure", "2091449091237-2091449091183");
		stringCache.put("SessionPassword-Success", "2091449091239-2091449091183");
		// Both BroadcastMessage keys end in 2136383749967.
		// "BroadcastMessage-BroadcastMessagePopUpDismissed" gives 2136383762753 from
		// getDefaultLongValue.
		stringCache.put("BroadcastMessage-BroadcastMessagePopUpDismissed", "2136383762753-2136383749967");
		stringCache.put("BroadcastMessage-BroadcastMessagePopUpShown", "2136383760555-2136383749967");
		// The SwitchAccount keys end in 2133121258383. "SwitchAccount-SignoutFailed" splits into
		// 2133121368691 on the left and 2133121258383 on the right.
		stringCache.put("SwitchAccount-SignoutFailed", "2133121368691-2133121258383");
		stringCache.put("SwitchAccount-AlertDismissed", "2133121289541-2133121258383");
		stringCache.put("SwitchAccount-AlertShown", "2133121258389-2133121258383");
		stringCache.put("SwitchAccount-AlertConfirmed", "2133121273935-2133121258383");
		stringCache.put("SwitchAccount-SignoutSuccess", "2133121327923-2133121258383");
		// The VMaterialRenderingError keys end in 2081849777089. "VMaterialRenderingError-Pdf"
		// gives 2081849777099 from getDefaultLongValue and 2081849777089 from getLongValue.
		stringCache.put("VMaterialRenderingError-Pdf", "2081849777099-2081849777089");
		stringCache.put("VMaterialRenderingError-Video", "2081849777107-2081849777089");
		stringCache.put("VMaterialRenderingError-Breakout", "2136383640455-2081849777089");
		stringCache.put("VMaterialRenderingError-ScreenShare", "2081849777103-2081849777089");
		// The three ForegroundService keys end in 2094916577264.
		// "ForegroundService-OnStartCommandCalled" yields 2094916577282 on the left.
		stringCache.put("ForegroundService-OnStartCommandCalled", "2094916577282-2094916577264");
		stringCache.put("ForegroundService-StartCalled", "2094916577272-2094916577264");
		stringCache.put("ForegroundService-OnCreateCalled", "2094916577278-2094916577264");
		// The VRunningTalkMaterial keys, through "VRunningTalkMaterial-Presentation", end in
		// 2079955018665. "VRunningTalkMaterial-TestStarted" gives 2099851714514 from
		// getDefaultLongValue and 2079955018665 from getLongValue.
		stringCache.put("VRunningTalkMaterial-TestStarted", "2099851714514-2079955018665");
		stringCache.put("VRunningTalkMaterial-Empty", "2079955018695-2079955018665");
		stringCache.put("VRunningTalkMaterial-Pdf", "2079955018671-2079955018665");
		stringCache.put("VRunningTalkMaterial-Loading", "2079955018701-2079955018665");
		stringCache.put("VRunningTalkMaterial-Video", "2079955018679-2079955018665");
		stringCache.put("VRunningTalkMaterial-ScreenShareLoading", "2079955018705-2079955018665");
		stringCache.put("VRunningTalkMaterial-ScreenShareConnecting", "2090440240538-2079955018665");
		stringCache.put("VRunningTalkMaterial-TestStopped", "2099851714516-2079955018665");
		stringCache.put("VRunningTalkMaterial-Breakout", "2136383626811-2079955018665");
		stringCache.put("VRunningTalkMaterial-ScreenShare", "2079955018693-2079955018665");
		stringCache.put("VRunningTalkMaterial-Presentation", "2079955018683-2079955018665");
		// The VMultipleDeviceConnection keys end in 2087342052443.
		// "VMultipleDeviceConnection-JoinAsNewUser" splits into 2090122316314 and 2087342052443.
		stringCache.put("VMultipleDeviceConnection-JoinAsNewUser", "2090122316314-2087342052443");
		stringCache.put("VMultipleDeviceConnection-DeviceSessionConnectionSuspended", "2087342052529-2087342052443");
		stringCache.put("VMultipleDeviceConnection-ContinueAsNewUserConfirmed", "2089982842246-2087342052443");
		stringCache.put("VMultipleDeviceConnection-ContinueHerePopupConfirmed", "2087342052511-2087342052443");
		stringCache.put("VMultipleDeviceConnection-ContinueHerePopupShown", "2087342052481-2087342052443");
		stringCache.put("VMultipleDeviceConnection-ContinueHerePopupDenied", "2087342052519-2087342052443");
		stringCache.put("VMultipleDeviceConnection-AudiecePropertiesRequestFailure", "2087623444448-2087342052443");
		// The three ScreenShareToAll keys end in 2136388592605.
		// "ScreenShareToAll-EnabledWhileActive" gives 2136388625683 from getDefaultLongValue.
		stringCache.put("ScreenShareToAll-EnabledWhileActive", "2136388625683-2136388592605");
		stringCache.put("ScreenShareToAll-EnabledWhileInActive", "2136388612795-2136388592605");
		stringCache.put("ScreenShareToAll-Disabled", "2136388594873-2136388592605");
		// The four PexMessage keys end in 2085441600381. "PexMessage-TalkCompleted" gives
		// 2085441600397 on the left and 2085441600381 on the right.
		stringCache.put("PexMessage-TalkCompleted", "2085441600397-2085441600381");
		stringCache.put("PexMessage-OnDemandUnPubished", "2085441600405-2085441600381");
		stringCache.put("PexMessage-OnDemandRePublished", "2087342052823-2085441600381");
		stringCache.put("PexMessage-InvalidTalk", "2085441600389-2085441600381");
		// The ZConfSubscriberTrack keys, through "ZConfSubscriberTrack-SubscribeFailure", end in
		// 2140985251046. Example: "ZConfSubscriberTrack-SubscribeAttempt" gives 2140985251556 from
		// getDefaultLongValue and 2140985251046 from getLongValue.
		stringCache.put("ZConfSubscriberTrack-SubscribeAttempt", "2140985251556-2140985251046");
		stringCache.put("ZConfSubscriberTrack-MuteTrackSuccess", "2140985252080-2140985251046");
		stringCache.put("ZConfSubscriberTrack-AudioPropChange", "2140985253636-2140985251046");
		stringCache.put("ZConfSubscriberTrack-VideoDeviceErrorEvent", "2140985253640-2140985251046");
		stringCache.put("ZConfSubscriberTrack-MuteTrackAttempt", "2140985252850-2140985251046");
		stringCache.put("ZConfSubscriberTrack-StreamDroppedIgnoredForCameraVideo", "2140985252970-2140985251046");
		stringCache.put("ZConfSubscriberTrack-SubscribeRetrySuccess", "2140985251502-2140985251046");
		stringCache.put("ZConfSubscriberTrack-VideoPropChange", "2140985253516-2140985251046");
		stringCache.put("ZConfSubscriberTrack-MuteTrackFailure", "2140985252188-2140985251046");
		stringCache.put("ZConfSubscriberTrack-SubscribeAttemptIgnoredForScreenVideo", "2140985253302-2140985251046");
		stringCache.put("ZConfSubscriberTrack-SubscribeSuccess", "2140985253402-2140985251046");
		stringCache.put("ZConfSubscriberTrack-RemoveCameraFeedView", "2140985252292-2140985251046");
		stringCache.put("ZConfSubscriberTrack-UnmuteTrackSuccess", "2140985252584-2140985251046");
		stringCache.put("ZConfSubscriberTrack-Reconnection", "2140985251972-2140985251046");
		stringCache.put("ZConfSubscriberTrack-SubscribeRetryAttempt", "2140985251608-2140985251046");
		stringCache.put("ZConfSubscriberTrack-StreamDropped", "2140985252966-2140985251046");
		stringCache.put("ZConfSubscriberTrack-SubscribeAttemptIgnoredForCameraVideo", "2140985251816-2140985251046");
		stringCache.put("ZConfSubscriberTrack-SubscribeRetryFailure", "2140985253124-2140985251046");
		stringCache.put("ZConfSubscriberTrack-FirstFrameRendered", "2140985253406-2140985251046");
		stringCache.put("ZConfSubscriberTrack-ConnectionError", "2140985253632-2140985251046");
		stringCache.put("ZConfSubscriberTrack-FrameResolutionChanged", "2140985253512-2140985251046");
		stringCache.put("ZConfSubscriberTrack-UnmuteTrackFailure", "2140985251280-2140985251046");
		stringCache.put("ZConfSubscriberTrack-UnmuteTrackAttempt", "2140985252536-2140985251046");
		stringCache.put("ZConfSubscriberTrack-StreamDroppedIgnoredForScreenVideo", "2140985253204-2140985251046");
		stringCache.put("ZConfSubscriberTrack-Fallback", "2140985252074-2140985251046");
		stringCache.put("ZConfSubscriberTrack-SubscribeFailure", "2140985252846-2140985251046");
		// The PexManager keys, through "PexManager-ConnectionErrorFromIAMToken", end in
		// 2091575138949. "PexManager-ConnectionNotInitialized" splits into 2095763174487 on the
		// left and 2091575138949 on the right.
		stringCache.put("PexManager-ConnectionNotInitialized", "2095763174487-2091575138949");
		stringCache.put("PexManager-ConnectionInitiated", "2095763174481-2091575138949");
		stringCache.put("PexManager-ConnectUsingWmsID", "2091577090059-2091575138949");
		stringCache.put("PexManager-RetryPexConnection", "2091577090157-2091575138949");
		stringCache.put("PexManager-PexOnReconnect", "2091577090091-2091575138949");
		stringCache.put("PexManager-ConnectUsingSSO", "2091577090063-2091575138949");
		stringCache.put("PexManager-ConnectCalledWhenForceClosed", "2095763174229-2091575138949");
		stringCache.put("PexManager-DisconnectPexConnection", "2091577090049-2091575138949");
		stringCache.put("PexManager-AnonIdNotPresent", "2095763174211-2091575138949");
		stringCache.put("PexManager-PexNetworkUp", "2091577090087-2091575138949");
		stringCache.put("PexManager-PexConnectionError", "2095763174241-2091575138949");
		stringCache.put("PexManager-RefreshPexConnection", "2091577090037-2091575138949");
		stringCache.put("PexManager-InitiatePexConnection", "2091577090055-2091575138949");
		stringCache.put("PexManager-PexOnDisconnect", "2091577090083-2091575138949");
		stringCache.put("PexManager-ConnectingAsAnon", "2095763174199-2091575138949");
		stringCache.put("PexManager-ConnectingWithSSOLogin", "2095763174189-2091575138949");
		stringCache.put("PexManager-PexOnConnect", "2091577090077-2091575138949");
		stringCache.put("PexManager-ConnectionErrorFromIAMToken", "2095763174253-2091575138949");
		// The VSessionDetails keys end in 2078098946387. "VSessionDetails-AddToCalendarClicked"
		// gives 2078099250219 from getDefaultLongValue.
		stringCache.put("VSessionDetails-AddToCalendarClicked", "2078099250219-2078098946387");
		stringCache.put("VSessionDetails-ViewAllSessionDatesClicked", "2078098976580-2078098946387");
		stringCache.put("VSessionDetails-RecurringDifferentTalkSelected", "2078099185160-2078098946387");
		stringCache.put("VSessionDetails-RegisterClicked", "2078098946718-2078098946387");
		stringCache.put("VSessionDetails-ChangeTimeZoneClicked", "2078099250517-2078098946387");
		// The two VUserAuthentication keys end in 2087459624273. "VUserAuthentication-WmsId"
		// yields 2087459624281 on the left.
		stringCache.put("VUserAuthentication-WmsId", "2087459624281-2087459624273");
		stringCache.put("VUserAuthentication-LoggedInUsedZuid", "2087459624287-2087459624273");
		// The GuestRegistration keys end in 2088937145514. "GuestRegistration-UpdateDetailFailed"
		// gives 2088937145538 from getDefaultLongValue and 2088937145514 from getLongValue.
		stringCache.put("GuestRegistration-UpdateDetailFailed", "2088937145538-2088937145514");
		stringCache.put("GuestRegistration-Opened", "2088937145516-2088937145514");
		stringCache.put("GuestRegistration-ContinueAsGuest", "2088937145518-2088937145514");
		stringCache.put("GuestRegistration-ContinueAsGuestConfirmed", "2088937145520-2088937145514");
		stringCache.put("GuestRegistration-ContinueAsGuestDenied", "2088937145522-2088937145514");
		stringCache.put("GuestRegistration-SaveAndContinue", "2088937145526-2088937145514");
		stringCache.put("GuestRegistration-UpdateDetailNoResponse", "2088937145536-2088937145514");
		// The ZConf_iOS keys, through "ZConf_iOS-CameraSubscriptionSuccessful", end in
		// 2087715409030. Only the '-' in values matters to the getters, because keys are never
		// split, so underscores in keys have no effect. Example:
		// "ZConf_iOS-DisablePublisherAudioFailed" gives 2087717712830 on the left.
		stringCache.put("ZConf_iOS-DisablePublisherAudioFailed", "2087717712830-2087715409030");
		stringCache.put("ZConf_iOS-PublisherAudioEnabled", "2087717712572-2087715409030");
		stringCache.put("ZConf_iOS-VideoMediaServerDown", "2088663558891-2087715409030");
		stringCache.put("ZConf_iOS-StreamCreated", "2087717712134-2087715409030");
		stringCache.put("ZConf_iOS-VideoFallbackRequestReceived", "2087720085286-2087715409030");
		stringCache.put("ZConf_iOS-InitPublishing", "2087717712726-2087715409030");
		stringCache.put("ZConf_iOS-SubscriberCreationFailed", "2087717712990-2087715409030");
		stringCache.put("ZConf_iOS-InitVConfFailed", "2087715409688-2087715409030");
		stringCache.put("ZConf_iOS-ActivePublisherRepublishTimerScheduled", "2087743060486-2087715409030");
		stringCache.put("ZConf_iOS-ActivePublisherRepublishTimerInvalidated", "2087743060626-2087715409030");
		stringCache.put("ZConf_iOS-ScreenShareSubscriberDisconnected", "2087745591656-2087715409030");
		stringCache.put("ZConf_iOS-CameraSubscriberDisconnected", "2087745591642-2087715409030");
		stringCache.put("ZConf_iOS-StreamDropped", "2087717712148-2087715409030");
		stringCache.put("ZConf_iOS-PerformSubscription", "2087720085314-2087715409030");
		stringCache.put("ZConf_iOS-PublishError", "2087717712594-2087715409030");
		stringCache.put("ZConf_iOS-ConferenceReloadPopUpShown", "2087715409160-2087715409030");
		stringCache.put("ZConf_iOS-InitCommChannelFailed", "2087715409554-2087715409030");
		stringCache.put("ZConf_iOS-StreamIgnoredUnknownRole", "2087717712408-2087715409030");
		stringCache.put("ZConf_iOS-DisablingAudioInBasedOnUIState", "2087720085334-2087715409030");
		stringCache.put("ZConf_iOS-ScreenShareStreamDropped", "2087720085530-2087715409030");
		stringCache.put("ZConf_iOS-SubscriberCreatedSuccessfully", "2087717713000-2087715409030");
		stringCache.put("ZConf_iOS-EnablePublisherAudioFailed", "2087717712712-2087715409030");
		stringCache.put("ZConf_iOS-EndPublishingAudio", "2087717712840-2087715409030");
		stringCache.put("ZConf_iOS-PublisherAudioDisabled", "2087717712548-2087715409030");
		stringCache.put("ZConf_iOS-SubscriberIgnoredBecauseOfRole", "2087720085092-2087715409030");
		stringCache.put("ZConf_iOS-AudioPublisherRetryRequestedViaPopUp", "2087715409282-2087715409030");
		stringCache.put("ZConf_iOS-ScreenShareSubscriptionSuccessful", "2087720085198-2087715409030");
		stringCache.put("ZConf_iOS-AudioEnableRequestedToInvalidPublisher", "2087717712738-2087715409030");
		stringCache.put("ZConf_iOS-InitVMediaChannelFailed", "2087715409654-2087715409030");
		stringCache.put("ZConf_iOS-SessionInterrupted", "2087717712100-2087715409030");
		stringCache.put("ZConf_iOS-SubscriberReceivedVideoDisabeWarning", "2087720085118-2087715409030");
		stringCache.put("ZConf_iOS-CameraSubscriptionFailed", "2087720085234-2087715409030");
		stringCache.put("ZConf_iOS-SubscribeError", "2087720085394-2087715409030");
		stringCache.put("ZConf_iOS-SubscribersRetryRequestedViaPopUp", "2087715409310-2087715409030");
		stringCache.put("ZConf_iOS-SessionLoadFailed", "2087717712076-2087715409030");
		stringCache.put("ZConf_iOS-EnableSubscriberAudioFailed", "2087720085684-2087715409030");
		stringCache.put("ZConf_iOS-PublishedSuccessfully", "2087717712800-2087715409030");
		stringCache.put("ZConf_iOS-AudioPublisherRetryPopUpShown", "2087715409182-2087715409030");
		stringCache.put("ZConf_iOS-CameraStreamDropped", "2087720085526-2087715409030");
		stringCache.put("ZConf_iOS-PublisherNotFound", "2087717712762-2087715409030");
		stringCache.put("ZConf_iOS-ActivePublisherRepublishTimerFired", "2087743060510-2087715409030");
		stringCache.put("ZConf_iOS-PublisherCreationFailed", "2087717712454-2087715409030");
		stringCache.put("ZConf_iOS-PublishOperationCompletion", "2087717712784-2087715409030");
		stringCache.put("ZConf_iOS-StreamSourceUnavailable", "2087746994732-2087715409030");
		stringCache.put("ZConf_iOS-DisableSubscribingVideoFailed", "2087743060450-2087715409030");
		stringCache.put("ZConf_iOS-SubscribeOperationCompletion", "2087720085368-2087715409030");
		stringCache.put("ZConf_iOS-ConferenceReloadRequestedViaPopUp", "2087715409272-2087715409030");
		stringCache.put("ZConf_iOS-SubscribersRetryPopUpShown", "2087715409192-2087715409030");
		stringCache.put("ZConf_iOS-EnableSubscribingVideoFailed", "2087743060462-2087715409030");
		stringCache.put("ZConf_iOS-EndSession", "2087715409972-2087715409030");
		stringCache.put("ZConf_iOS-StartSession", "2087715409960-2087715409030");
		stringCache.put("ZConf_iOS-SubscriberVideoDisabled", "2087720085138-2087715409030");
		stringCache.put("ZConf_iOS-PublisherCreatedSuccessfully", "2087717712480-2087715409030");
		stringCache.put("ZConf_iOS-ReinitializeSession", "2087717712026-2087715409030");
		stringCache.put("ZConf_iOS-DisableSubscriberAudioFailed", "2087720085666-2087715409030");
		stringCache.put("ZConf_iOS-CreateVConfFailed", "2087715409716-2087715409030");
		stringCache.put("ZConf_iOS-SessionLoadSuccess", "2087717712054-2087715409030");
		stringCache.put("ZConf_iOS-TryPublishingAgain", "2087717712646-2087715409030");
		stringCache.put("ZConf_iOS-ScreenShareSubscriptionFailed", "2087720085248-2087715409030");
		stringCache.put("ZConf_iOS-SubscriberAudioDisabled", "2087720085160-2087715409030");
		stringCache.put("ZConf_iOS-DisablingVideoInBasedOnUIState", "2087720085352-2087715409030");
		stringCache.put("ZConf_iOS-InitConferenceFailed", "2087715409598-2087715409030");
		stringCache.put("ZConf_iOS-SubscriberAudioEnabled", "2087720085164-2087715409030");
		stringCache.put("ZConf_iOS-SubscriberVideoEnabled", "2087720085156-2087715409030");
		stringCache.put("ZConf_iOS-CameraSubscriptionSuccessful", "2087720085182-2087715409030");
		// The VOnDemandMaterialListing keys end in 2083844816759.
		// "VOnDemandMaterialListing-OpeningEvaluationForm" gives 2088753881057 from
		// getDefaultLongValue and 2083844816759 from getLongValue.
		stringCache.put("VOnDemandMaterialListing-OpeningEvaluationForm", "2088753881057-2083844816759");
		stringCache.put("VOnDemandMaterialListing-TestSubmitted", "2083844816775-2083844816759");
		stringCache.put("VOnDemandMaterialListing-SessionDetailOpened", "2083844816781-2083844816759");
		stringCache.put("VOnDemandMaterialListing-TestScreenOpened", "2083844816785-2083844816759");
		stringCache.put("VOnDemandMaterialListing-TestNotSubmittedOnExiting", "2088753881079-2083844816759");
		// The three VSettings keys end in 2088130620677. "VSettings-RateUs" splits into
		// 2088130620785 and 2088130620677.
		stringCache.put("VSettings-RateUs", "2088130620785-2088130620677");
		stringCache.put("VSettings-Feedback", "2088130620683-2088130620677");
		stringCache.put("VSettings-About", "2088130620781-2088130620677");
		// The ClientPortalAuth keys, through "ClientPortalAuth-LoginCancelled", end in
		// 2126637505171. "ClientPortalAuth-LogoutFailed" gives 2126637778255 from
		// getDefaultLongValue.
		stringCache.put("ClientPortalAuth-LogoutFailed", "2126637778255-2126637505171");
		stringCache.put("ClientPortalAuth-AuthorizationHeaderFetchFailed", "2131481368680-2126637505171");
		stringCache.put("ClientPortalAuth-LoginScreenShown", "2126637716021-2126637505171");
		stringCache.put("ClientPortalAuth-InitialisingClientPortal", "2126637918815-2126637505171");
		stringCache.put("ClientPortalAuth-UserIdReceived", "2126641686911-2126637505171");
		stringCache.put("ClientPortalAuth-FetchUserInfoFailed", "2126815953373-2126637505171");
		stringCache.put("ClientPortalAuth-TokenFetchFailed", "2131481336846-2126637505171");
		stringCache.put("ClientPortalAuth-LoginSuccess", "2126637768267-2126637505171");
		stringCache.put("ClientPortalAuth-LoginFailed", "2126637739883-2126637505171");
		stringCache.put("ClientPortalAuth-LogoutSuccess", "2126637778259-2126637505171");
		stringCache.put("ClientPortalAuth-AlreadySignedIn", "2126637760533-2126637505171");
		stringCache.put("ClientPortalAuth-LoginCancelled", "2126637716027-2126637505171");
		// The SessionJoinError keys, through "SessionJoinError-RunningTalkParseError", end in
		// 2088394847293. Example: "SessionJoinError-UnSupportedUrl" gives 2088394847405 from
		// getDefaultLongValue and 2088394847293 from getLongValue.
		stringCache.put("SessionJoinError-UnSupportedUrl", "2088394847405-2088394847293");
		stringCache.put("SessionJoinError-JoinUrlDetailsRequestFailure", "2091580214169-2088394847293");
		stringCache.put("SessionJoinError-OpenInWeb", "2132471306669-2088394847293");
		stringCache.put("SessionJoinError-InvalidDetails", "2088394847393-2088394847293");
		stringCache.put("SessionJoinError-CancelRegistrationError", "2088394847325-2088394847293");
		stringCache.put("SessionJoinError-LoginRequiredSSOError", "2088394847305-2088394847293");
		stringCache.put("SessionJoinError-JoinRestricted", "2088394847925-2088394847293");
		stringCache.put("SessionJoinError-RunningTalkRequestError", "2091581297113-2088394847293");
		stringCache.put("SessionJoinError-RegistrationError", "2088394847459-2088394847293");
		stringCache.put("SessionJoinError-SessionDeleted", "2091580214665-2088394847293");
		stringCache.put("SessionJoinError-InvalidAudience", "2088394847449-2088394847293");
		stringCache.put("SessionJoinError-RunningTalkAPITalkStatus", "2091581297591-2088394847293");
		stringCache.put("SessionJoinError-CancelRegistrationSuccess", "2088394847327-2088394847293");
		stringCache.put("SessionJoinError-LoginRequiredUserCancelled", "2088394847301-2088394847293");
		stringCache.put("SessionJoinError-DidntTakePlace", "2091580214737-2088394847293");
		stringCache.put("SessionJoinError-AttendeeBlockedByTrainer", "2091580214933-2088394847293");
		stringCache.put("SessionJoinError-InvalidSession", "2088394847927-2088394847293");
		stringCache.put("SessionJoinError-RetrieveTalkDetailsAPIFailed", "2088394847425-2088394847293");
		stringCache.put("SessionJoinError-RunningTalkAPITimeout", "2088394847493-2088394847293");
		stringCache.put("SessionJoinError-RunningTalkCompleted", "2088397061083-2088394847293");
		stringCache.put("SessionJoinError-RetrieveSessionDetailsAPIFailed", "2088394847427-2088394847293");
		stringCache.put("SessionJoinError-PexNotConnectedOnRunningTalkAPI", "2088394847471-2088394847293");
		stringCache.put("SessionJoinError-GuestTrainerUrlDetected", "2088937145480-2088394847293");
		stringCache.put("SessionJoinError-RegistrationClosed", "2088394847909-2088394847293");
		stringCache.put("SessionJoinError-RunningTalkNotYetStarted", "2088397061081-2088394847293");
		stringCache.put("SessionJoinError-JoinLimitExceeded", "2091580214867-2088394847293");
		stringCache.put("SessionJoinError-AttendeeLimitExceeded", "2088394847917-2088394847293");
		stringCache.put("SessionJoinError-SessionCompleted", "2091580214689-2088394847293");
		stringCache.put("SessionJoinError-UnAuthorisedAccess", "2091580214681-2088394847293");
		stringCache.put("SessionJoinError-RegistrationLimitExceeded", "2091580214873-2088394847293");
		stringCache.put("SessionJoinError-MobileNotAllowed", "2091580214653-2088394847293");
		stringCache.put("SessionJoinError-AnonymousAPIFailed", "2088394847347-2088394847293");
		stringCache.put("SessionJoinError-GeneralError", "2129976704339-2088394847293");
		stringCache.put("SessionJoinError-PexError", "2088397061073-2088394847293");
		stringCache.put("SessionJoinError-RunningTalkParseError", "2088397061103-2088394847293");
		// The UnmuteAll keys end in 2107033949535. "UnmuteAll-EnabledWhileCameraAccess" yields
		// 2107033970633 on the left.
		stringCache.put("UnmuteAll-EnabledWhileCameraAccess", "2107033970633-2107033949535");
		stringCache.put("UnmuteAll-EnabledWhileMicInactive", "2107033985643-2107033949535");
		stringCache.put("UnmuteAll-DisabledWhileMicInactive", "2107036969321-2107033949535");
		stringCache.put("UnmuteAll-DisabledWhileMicActive", "2107036876577-2107033949535");
		stringCache.put("UnmuteAll-EnabledWhileMicActive", "2107033985641-2107033949535");
		// The two PhoneCall keys end in 2096373986703. "PhoneCall-Idle" gives 2096373986713 from
		// getDefaultLongValue.
		stringCache.put("PhoneCall-Idle", "2096373986713-2096373986703");
		stringCache.put("PhoneCall-InProgress", "2096373986715-2096373986703");
		// The VJoinScreen keys end in 2078098598173. Some event parts start in lower case, such as
		// "VJoinScreen-handleUserActivity" with left number 2125029440323, and a lookup must match
		// that case exactly. "VJoinScreen-SettingsIconClicked" gives 2078098688613.
		stringCache.put("VJoinScreen-SettingsIconClicked", "2078098688613-2078098598173");
		stringCache.put("VJoinScreen-KeyboardOpened", "2078098598979-2078098598173");
		stringCache.put("VJoinScreen-JoinClicked", "2078098598479-2078098598173");
		stringCache.put("VJoinScreen-KeyboardDismissed", "2078098627365-2078098598173");
		stringCache.put("VJoinScreen-UpcomingSessionItemClicked", "2078098653853-2078098598173");
		stringCache.put("VJoinScreen-handleUserActivity", "2125029440323-2078098598173");
		stringCache.put("VJoinScreen-SessionUrlSetFromClipboard", "2078098732514-2078098598173");
		stringCache.put("VJoinScreen-KeyboardDismissedBySystemOnOpeningActivity", "2078098653307-2078098598173");
		stringCache.put("VJoinScreen-handleIncomingUrl", "2125029440329-2078098598173");
		stringCache.put("VJoinScreen-handleOpenURL", "2125029416645-2078098598173");
		// The AccessRequestState keys end in 2094217064823. "AccessRequestState-TrainerDenied"
		// splits into 2094217064831 and 2094217064823.
		stringCache.put("AccessRequestState-TrainerDenied", "2094217064831-2094217064823");
		stringCache.put("AccessRequestState-TrainerRevoked", "2094217064859-2094217064823");
		stringCache.put("AccessRequestState-TrainerPokedMic", "2094217064839-2094217064823");
		stringCache.put("AccessRequestState-TrainerAcceptedMicAndCamera", "2094217064837-2094217064823");
		stringCache.put("AccessRequestState-TrainerRequestedMic", "2094217064855-2094217064823");
		stringCache.put("AccessRequestState-TrainerPokedMicAndVideo", "2094217064847-2094217064823");
		stringCache.put("AccessRequestState-TrainerRequestedMicAndCamera", "2094217064857-2094217064823");
		stringCache.put("AccessRequestState-TrainerAcceptedMic", "2094217064835-2094217064823");
		stringCache.put("AccessRequestState-HandRaised", "2094217064861-2094217064823");
		stringCache.put("AccessRequestState-TrainerPokedVideo", "2094217064851-2094217064823");
		// This is the only VVideoStream key. Its value gives 2081932703241 from
		// getDefaultLongValue and 2081932703233 from getLongValue.
		stringCache.put("VVideoStream-ReadyToPlay", "2081932703241-2081932703233");
		// The DuringSessionTest keys, through "DuringSessionTest-SubmitCancel", end in
		// 2099851714530. Example: "DuringSessionTest-TrueOrFalseResult" gives 2102283745429 from
		// getDefaultLongValue and 2099851714530 from getLongValue.
		stringCache.put("DuringSessionTest-TrueOrFalseResult", "2102283745429-2099851714530");
		stringCache.put("DuringSessionTest-TestStarted", "2099851714562-2099851714530");
		stringCache.put("DuringSessionTest-AutoSubmitting", "2099851714610-2099851714530");
		stringCache.put("DuringSessionTest-ViewResultsClicked", "2099851714870-2099851714530");
		stringCache.put("DuringSessionTest-TestStopped", "2099851714570-2099851714530");
		stringCache.put("DuringSessionTest-PreviewFilterYetToAnswer", "2099851714818-2099851714530");
		stringCache.put("DuringSessionTest-GraceTimeDialogSubmitClicked", "2099851714602-2099851714530");
		stringCache.put("DuringSessionTest-ResultScreen", "2099851714702-2099851714530");
		stringCache.put("DuringSessionTest-FillInBlanksAttempt", "2099851714728-2099851714530");
		stringCache.put("DuringSessionTest-ContinueTestClicked", "2099851714860-2099851714530");
		stringCache.put("DuringSessionTest-FillInBlanksResult", "2102283676319-2099851714530");
		stringCache.put("DuringSessionTest-QuestionsScreen", "2099851714698-2099851714530");
		stringCache.put("DuringSessionTest-MultipleChoiceAttempt", "2099851714720-2099851714530");
		stringCache.put("DuringSessionTest-PreviewFilterAll", "2099851714808-2099851714530");
		stringCache.put("DuringSessionTest-QuestionsDrawerOpened", "2099851714746-2099851714530");
		stringCache.put("DuringSessionTest-SubmitConfirmed", "2099851714774-2099851714530");
		stringCache.put("DuringSessionTest-TruOrFalseAttempt", "2099851714722-2099851714530");
		stringCache.put("DuringSessionTest-GraceTimeDialogShown", "2099851714596-2099851714530");
		stringCache.put("DuringSessionTest-PreviewScreen", "2099851714700-2099851714530");
		stringCache.put("DuringSessionTest-SubmitErrorSinceNoAnswer", "2099855404046-2099851714530");
		stringCache.put("DuringSessionTest-TestAttemptAPIFailed", "2105598925367-2099851714530");
		stringCache.put("DuringSessionTest-TestsAPIFailed", "2099851714536-2099851714530");
		stringCache.put("DuringSessionTest-QuestionsDrawerClosed", "2099851714750-2099851714530");
		stringCache.put("DuringSessionTest-TestSubmitAPIFailed", "2105598983815-2099851714530");
		stringCache.put("DuringSessionTest-AutoSubmitRetry", "2099851714624-2099851714530");
		stringCache.put("DuringSessionTest-PreviewFilterAnswered", "2099851714812-2099851714530");
		stringCache.put("DuringSessionTest-StartTestClicked", "2099851714862-2099851714530");
		stringCache.put("DuringSessionTest-SingleChoiceResult", "2102283745423-2099851714530");
		stringCache.put("DuringSessionTest-SingleChoiceAttempt", "2099851714714-2099851714530");
		stringCache.put("DuringSessionTest-SubmitClick", "2099851714770-2099851714530");
		stringCache.put("DuringSessionTest-MultipleChoiceResult", "2102283745425-2099851714530");
		stringCache.put("DuringSessionTest-SubmitCancel", "2099851714778-2099851714530");
		// The four CameraToAll keys end in 2136388642917. "CameraToAll-DisabledWhileActive" yields
		// 2136388674869 on the left.
		stringCache.put("CameraToAll-DisabledWhileActive", "2136388674869-2136388642917");
		stringCache.put("CameraToAll-EnabledWhileActive", "2136388679897-2136388642917");
		stringCache.put("CameraToAll-EnabledWhileInactive", "2136388674863-2136388642917");
		stringCache.put("CameraToAll-DisabledWhileInActive", "2136388705705-2136388642917");
		// This is the only ZSTVRWarning key. It splits into 2078577350563 on the left and
		// 2078577350535 on the right.
		stringCache.put("ZSTVRWarning-ZSTVRUnHandleSwitchCase", "2078577350563-2078577350535");
		// The two VPdfDownload keys end in 2079955018543. "VPdfDownload-ApiSuccess" gives
		// 2079955018547 from getDefaultLongValue.
		stringCache.put("VPdfDownload-ApiSuccess", "2079955018547-2079955018543");
		stringCache.put("VPdfDownload-DownloadSuccess", "2079955018555-2079955018543");
		// The VTest keys, through "VTest-QuestionListOpened", end in 2083844816941.
		// "VTest-MultipleChoice" gives 2085511425707 from getDefaultLongValue and 2083844816941
		// from getLongValue.
		stringCache.put("VTest-MultipleChoice", "2085511425707-2083844816941");
		stringCache.put("VTest-NextClick", "2083844816947-2083844816941");
		stringCache.put("VTest-SubmitConfirm", "2083844816953-2083844816941");
		stringCache.put("VTest-SubmitDenied", "2083844816963-2083844816941");
		stringCache.put("VTest-TrueOrFalse", "2085511425689-2083844816941");
		stringCache.put("VTest-SubmitErrorSinceNoAnswer", "2083844816965-2083844816941");
		stringCache.put("VTest-SubmitErrorNoNetwork", "2083844816975-2083844816941");
		stringCache.put("VTest-QuestionSwitchedFromList", "2083847744057-2083844816941");
		stringCache.put("VTest-SingleChoice", "2085511425675-2083844816941");
		stringCache.put("VTest-FillInBlanks", "2085511425715-2083844816941");
		stringCache.put("VTest-SubmitError", "2087337520993-2083844816941");
		stringCache.put("VTest-SubmitClick", "2083844816949-2083844816941");
		stringCache.put("VTest-PreviousClick", "2083844816945-2083844816941");
		stringCache.put("VTest-QuestionListOpened", "2083847744067-2083844816941");
		// The OpenTok keys end in 2085617249576. "OpenTok-InitNoNetwork" splits into 2085617249706
		// and 2085617249576.
		stringCache.put("OpenTok-InitNoNetwork", "2085617249706-2085617249576");
		stringCache.put("OpenTok-IgnoringMaterialStream", "2085617917048-2085617249576");
		stringCache.put("OpenTok-ScreenStreamDropped", "2085617249912-2085617249576");
		stringCache.put("OpenTok-SessionError", "2085617249832-2085617249576");
		stringCache.put("OpenTok-MemoryLeakAttempt", "2085617917090-2085617249576");
		stringCache.put("OpenTok-AttendeeMeScreenShareReceived", "2085617917782-2085617249576");
		stringCache.put("OpenTok-SessionConnected", "2085617249792-2085617249576");
		stringCache.put("OpenTok-ScreenStreamReceived", "2085617249882-2085617249576");
		stringCache.put("OpenTok-CameraStreamDropped", "2085617249892-2085617249576");
		stringCache.put("OpenTok-Init", "2085617249630-2085617249576");
		stringCache.put("OpenTok-ReconnectingAfterTimeout", "2085617917234-2085617249576");
		stringCache.put("OpenTok-AttendeeScreenShareReceived", "2085617917616-2085617249576");
		stringCache.put("OpenTok-CameraStreamReceived", "2085617249866-2085617249576");
		stringCache.put("OpenTok-DisconnectingAfterTimeout", "2085617917264-2085617249576");
		stringCache.put("OpenTok-SessionDisconnected", "2085617249812-2085617249576");
		// The Presentation keys end in 2095017873744. "Presentation-SlideshowNavigated" gives
		// 2095017873754 from getDefaultLongValue.
		stringCache.put("Presentation-SlideshowNavigated", "2095017873754-2095017873744");
		stringCache.put("Presentation-LoadingSlide", "2095017873804-2095017873744");
		stringCache.put("Presentation-LoadError", "2095017873760-2095017873744");
		stringCache.put("Presentation-DataFetchFailure", "2095017873776-2095017873744");
		stringCache.put("Presentation-SlideshowLoaded", "2095017873752-2095017873744");
		stringCache.put("Presentation-SlideshowReady", "2095017873750-2095017873744");
		// The three VDarkModeSettings keys end in 2080435858469. "VDarkModeSettings-SystemDefault"
		// yields 2080435858475 on the left.
		stringCache.put("VDarkModeSettings-SystemDefault", "2080435858475-2080435858469");
		stringCache.put("VDarkModeSettings-Off", "2080435858485-2080435858469");
		stringCache.put("VDarkModeSettings-On", "2080435858481-2080435858469");
		// The AudioDevice keys end in 2102268009347. "AudioDevice-OffSelected" gives 2102268128333
		// from getDefaultLongValue and 2102268009347 from getLongValue.
		stringCache.put("AudioDevice-OffSelected", "2102268128333-2102268009347");
		stringCache.put("AudioDevice-BluetoothHeadset", "2102268224243-2102268009347");
		stringCache.put("AudioDevice-WiredHeadset", "2102268166529-2102268009347");
		stringCache.put("AudioDevice-Earpiece", "2102268166525-2102268009347");
		stringCache.put("AudioDevice-EarpieceSelected", "2102268101695-2102268009347");
		stringCache.put("AudioDevice-BluetoothHeadsetSelected", "2102268224241-2102268009347");
		stringCache.put("AudioDevice-SpeakerSelected", "2102268101693-2102268009347");
		stringCache.put("AudioDevice-WiredHeadsetSelected", "2102268101697-2102268009347");
		stringCache.put("AudioDevice-Off", "2102268224245-2102268009347");
		stringCache.put("AudioDevice-Speaker", "2102268166523-2102268009347");
		stringCache.put("AudioDevice-AvailableAudioDevicesChanged", "2127729188295-2102268009347");
		// The ZConfUnified keys end in 2140971215399, and their event parts contain underscores,
		// which the getters ignore. "ZConfUnified-SubscriberTrack_StreamReceived" gives
		// 2140971215805 on the left.
		stringCache.put("ZConfUnified-SubscriberTrack_StreamReceived", "2140971215805-2140971215399");
		stringCache.put("ZConfUnified-SubscriberTrack_StreamConnected", "2140971216409-2140971215399");
		stringCache.put("ZConfUnified-SubscriberTrack_StateChange", "2140971216517-2140971215399");
		stringCache.put("ZConfUnified-SubscriberTrack_CommunicationEstablished", "2140971215873-2140971215399");
		stringCache.put("ZConfUnified-PublisherTrack_CommunicationEstablished", "2140971216203-2140971215399");
		stringCache.put("ZConfUnified-SubscriberTrack_ScreenShare_GetRendererSuccess", "2140971216405-2140971215399");
		stringCache.put("ZConfUnified-PublisherTrack_MediaEvent", "2140985274852-2140971215399");
		stringCache.put("ZConfUnified-PublisherTrack_StateChange", "2140971215599-2140971215399");
		// This is the only Restriction key. It gives 2140979500402 from getDefaultLongValue and
		// 2140979500246 from getLongValue.
		stringCache.put("Restriction-PaymentRestricted", "2140979500402-2140979500246");
		// The three WebViewMismatch keys end in 2107681630107. "WebViewMismatch-UpdateClicked"
		// splits into 2107681670383 and 2107681630107.
		stringCache.put("WebViewMismatch-UpdateClicked", "2107681670383-2107681630107");
		stringCache.put("WebViewMismatch-UpdateAlertShown", "2107681670381-2107681630107");
		stringCache.put("WebViewMismatch-LaterClicked", "2107681670385-2107681630107");
		// The ZConfPublisher keys, through "ZConfPublisher-TrainerUnmutedCamera", end in
		// 2094217064525. "ZConfPublisher-MuteTrackSuccess" gives 2140985272944 from
		// getDefaultLongValue and 2094217064525 from getLongValue.
		stringCache.put("ZConfPublisher-MuteTrackSuccess", "2140985272944-2094217064525");
		stringCache.put("ZConfPublisher-MicActive", "2094217064917-2094217064525");
		stringCache.put("ZConfPublisher-TrackDisabled", "2140985277952-2094217064525");
		stringCache.put("ZConfPublisher-DisabledWarning", "2094217064683-2094217064525");
		stringCache.put("ZConfPublisher-Success", "2094217064551-2094217064525");
		stringCache.put("ZConfPublisher-UserMutedCamera", "2094217064935-2094217064525");
		stringCache.put("ZConfPublisher-UnmuteTrackSuccess", "2140985272892-2094217064525");
		stringCache.put("ZConfPublisher-Reconnection", "2140985272586-2094217064525");
		stringCache.put("ZConfPublisher-MemberDisconnected", "2140985254552-2094217064525");
		stringCache.put("ZConfPublisher-onStateChange", "2140985273318-2094217064525");
		stringCache.put("ZConfPublisher-Disabled", "2094217064669-2094217064525");
		stringCache.put("ZConfPublisher-TrainereMutedCamera", "2094217064929-2094217064525");
		stringCache.put("ZConfPublisher-ConnectionError", "2140985272658-2094217064525");
		stringCache.put("ZConfPublisher-Error", "2094217064543-2094217064525");
		stringCache.put("ZConfPublisher-UserMutedMic", "2094217064941-2094217064525");
		stringCache.put("ZConfPublisher-CameraActive", "2094217064925-2094217064525");
		stringCache.put("ZConfPublisher-GotVideoStream", "2106930920891-2094217064525");
		stringCache.put("ZConfPublisher-VideoCapturerErrorEvent", "2140985272442-2094217064525");
		stringCache.put("ZConfPublisher-TrainereMutedMic", "2094217064927-2094217064525");
		stringCache.put("ZConfPublisher-NoAudioStream", "2111632896997-2094217064525");
		stringCache.put("ZConfPublisher-Disconnected", "2094217064537-2094217064525");
		stringCache.put("ZConfPublisher-TrainerUnmutedMic", "2094217064919-2094217064525");
		stringCache.put("ZConfPublisher-GotAudioStream", "2111632985131-2094217064525");
		stringCache.put("ZConfPublisher-MediaEvent", "2140985272156-2094217064525");
		stringCache.put("ZConfPublisher-MicIconClicked", "2104052191923-2094217064525");
		stringCache.put("ZConfPublisher-onTrackDisabled", "2140985273086-2094217064525");
		stringCache.put("ZConfPublisher-VideoIconClicked", "2104052191985-2094217064525");
		stringCache.put("ZConfPublisher-NoVideoStream", "2106930750599-2094217064525");
		stringCache.put("ZConfPublisher-TrainerUnmutedCamera", "2094217064921-2094217064525");
		// The three VideoFullScreen keys end in 2102700366924. "VideoFullScreen-Entered" yields
		// 2102700366928 on the left.
		stringCache.put("VideoFullScreen-Entered", "2102700366928-2102700366924");
		stringCache.put("VideoFullScreen-ExitedOnDestroy", "2102700390502-2102700366924");
		stringCache.put("VideoFullScreen-Exited", "2102700366930-2102700366924");
		// The Breakout keys end in 2136383771843. "Breakout-RoomFetchFailure" gives 2136383858581
		// from getDefaultLongValue and 2136383771843 from getLongValue.
		stringCache.put("Breakout-RoomFetchFailure", "2136383858581-2136383771843");
		stringCache.put("Breakout-RoomFetchSuccess", "2136383872607-2136383771843");
		stringCache.put("Breakout-LeaveRoomPopUpShown", "2136383793685-2136383771843");
		stringCache.put("Breakout-MoveRoomPopUpTapped", "2136383823185-2136383771843");
		stringCache.put("Breakout-LeaveRoomPopUpDismissed", "2136383886733-2136383771843");
		stringCache.put("Breakout-BreakoutFetchSuccess", "2136383858589-2136383771843");
		stringCache.put("Breakout-LeaveRoomTapped", "2136383879163-2136383771843");
		stringCache.put("Breakout-MoveRoomPopUpDismissed", "2136383798405-2136383771843");
		stringCache.put("Breakout-LeaveRoomPopUpTapped", "2136383808643-2136383771843");
		stringCache.put("Breakout-MoveRoomPopUpShown", "2136383842591-2136383771843");
		stringCache.put("Breakout-JoinRoomTapped", "2136383842597-2136383771843");
		// The ScreenSharePublish keys, through "ScreenSharePublish-PublisherCreationSuccess", end
		// in 2112424138535. Example: "ScreenSharePublish-TrainerStopped" splits into 2115679068187
		// and 2112424138535.
		stringCache.put("ScreenSharePublish-TrainerStopped", "2115679068187-2112424138535");
		stringCache.put("ScreenSharePublish-BroadcastUploadExitReason", "2117294397081-2112424138535");
		stringCache.put("ScreenSharePublish-ConsentDenied", "2112424546627-2112424138535");
		stringCache.put("ScreenSharePublish-TrainerSharingMaterialStopDenied", "2115676284895-2112424138535");
		stringCache.put("ScreenSharePublish-TrainerShareStopConsentAgreed", "2112424599201-2112424138535");
		stringCache.put("ScreenSharePublish-ScreenShareErrorPopUpShown", "2116220680315-2112424138535");
		stringCache.put("ScreenSharePublish-BroadcastUploadState", "2117294346373-2112424138535");
		stringCache.put("ScreenSharePublish-TrainerSharingMaterialAlertShown", "2115676229315-2112424138535");
		stringCache.put("ScreenSharePublish-PublisherCreationFailed", "2117404152277-2112424138535");
		stringCache.put("ScreenSharePublish-StoppedFromNotification", "2112424613905-2112424138535");
		stringCache.put("ScreenSharePublish-ScreenShareRequestAlertShown", "2116220698307-2112424138535");
		stringCache.put("ScreenSharePublish-ScreenShareRequestConsentDenied", "2116220698805-2112424138535");
		stringCache.put("ScreenSharePublish-TestInProgressAlertShown", "2115676206637-2112424138535");
		stringCache.put("ScreenSharePublish-ScreenSharePokeConsentDenied", "2116220699187-2112424138535");
		stringCache.put("ScreenSharePublish-TrainerPoked", "2112424295323-2112424138535");
		stringCache.put("ScreenSharePublish-BroadcastExtensionExitCalledFromApp", "2116220695861-2112424138535");
		stringCache.put("ScreenSharePublish-BroadcastExtensionStateReceived", "2116220693487-2112424138535");
		stringCache.put("ScreenSharePublish-MediaProjectionPermissionDenied", "2112424332619-2112424138535");
		stringCache.put("ScreenSharePublish-ConsentAgreed", "2112424490967-2112424138535");
		stringCache.put("ScreenSharePublish-TrainerSharingMaterialStopAgreed", "2115676284891-2112424138535");
		stringCache.put("ScreenSharePublish-PublishSuccess", "2117404197883-2112424138535");
		stringCache.put("ScreenSharePublish-PublishFailed", "2117404197885-2112424138535");
		stringCache.put("ScreenSharePublish-TrainerShareStopConsentDenied", "2112424599203-2112424138535");
		stringCache.put("ScreenSharePublish-TrainerRequested", "2112424262229-2112424138535");
		stringCache.put("ScreenSharePublish-Active", "2112424295325-2112424138535");
		stringCache.put("ScreenSharePublish-ScreenSharePokeAlertShown", "2116220699001-2112424138535");
		stringCache.put("ScreenSharePublish-Revoked", "2112428178693-2112424138535");
		stringCache.put("ScreenSharePublish-ScreenShareIconClicked", "2112424434113-2112424138535");
		stringCache.put("ScreenSharePublish-ScreenSharePokeConsentAgreed", "2116220699181-2112424138535");
		stringCache.put("ScreenSharePublish-UserStopped", "2112428165667-2112424138535");
		stringCache.put("ScreenSharePublish-None", "2112424262221-2112424138535");
		stringCache.put("ScreenSharePublish-TrainerSharingScreenAlertShown", "2112424581269-2112424138535");
		stringCache.put("ScreenSharePublish-ScreenShareRequestConsentAgreed", "2116220698715-2112424138535");
		stringCache.put("ScreenSharePublish-PublisherCreationSuccess", "2117404121749-2112424138535");
		// The VSessionRegistration keys end in 2078099513818. "VSessionRegistration-CouponApplied"
		// gives 2140465339613 from getDefaultLongValue.
		stringCache.put("VSessionRegistration-CouponApplied", "2140465339613-2078099513818");
		stringCache.put("VSessionRegistration-RegisterClientValidationPassed", "2078099607049-2078099513818");
		stringCache.put("VSessionRegistration-ApplyCouponFailed", "2140465304937-2078099513818");
		stringCache.put("VSessionRegistration-RegisterClicked", "2078099532020-2078099513818");
		stringCache.put("VSessionRegistration-ChangeTimeZoneClicked", "2078099564060-2078099513818");
		// VOnDemandMaterial is a separate prefix from VOnDemandMaterialListing above, with its own
		// right number 2083844816929 rather than 2083844816759. "VOnDemandMaterial-Pdf" gives
		// 2085511425397 on the left.
		stringCache.put("VOnDemandMaterial-Pdf", "2085511425397-2083844816929");
		stringCache.put("VOnDemandMaterial-MaterialDeleted", "2083844816931-2083844816929");
		stringCache.put("VOnDemandMaterial-Video", "2085511425391-2083844816929");
		// The Accounts keys end in 2133121393107. "Accounts-RemoveAlertDismissed" gives
		// 2133121441913 from getDefaultLongValue and 2133121393107 from getLongValue.
		stringCache.put("Accounts-RemoveAlertDismissed", "2133121441913-2133121393107");
		stringCache.put("Accounts-ClosedScreenAfterRemove", "2133121498617-2133121393107");
		stringCache.put("Accounts-RemoveClick", "2133121405783-2133121393107");
		stringCache.put("Accounts-RemoveAlertAgreed", "2133121432717-2133121393107");
		stringCache.put("Accounts-RemoveSuccess", "2133121457729-2133121393107");
		stringCache.put("Accounts-RemoveFailed", "2133121475685-2133121393107");
		// Called last, after every entry has been put, so it runs against the fully rebuilt table.
		register();
    }

    /**
     * Returns the number after the '-' in the value stored for feature. Every key in a group
     * shares that right number, so this getter cannot tell events in one group apart;
     * getDefaultLongValue does. No entry in the table parses to 0, so a result of 0 means the
     * lookup or parse failed.
     */
    @Override
    public final long getLongValue(String feature) {
       // A single catch of Exception covers every failure in the chain, so this method never
       // throws. It returns 0 both for a key with no entry and for a value without a right-hand
       // part.
       try {
           // Index 1 needs at least one '-' in the value; with none, split returns a
           // single-element array and the index throws. Parsing as a long is required:
           // 2075124723003 is above the int limit of 2147483647, but well within the long range.
           return Long.parseLong(stringCache.get(feature).split("-")[1]);
       } catch (Exception e) {
           // Fallback for any lookup, split or parse failure. Callers cannot learn which step
           // failed.
           return 0;
       }
    }

    /**
     * Returns the number before the '-' in the value stored for feature, which differs between
     * events even within one group. Worked trace: "AudioFocus-LossTransient" maps to
     * "2102266093143-2102266013109", so this returns 2102266093143, while getLongValue returns
     * 2102266013109.
     */
    @Override
    public final long getDefaultLongValue(String feature) {
        // As in getLongValue, any failure in the chain is caught here, so a key without an entry
        // gives 0 instead of throwing.
        try {
            // Index 0 always exists after split, so a value with no '-' still parses whole here
            // even though getLongValue returns 0 for it. A part that is not a valid long makes
            // parseLong throw and leads to the fallback.
            return Long.parseLong(stringCache.get(feature).split("-")[0]);
        } catch (Exception e) {
            // Same fallback as getLongValue, returned whenever the lookup, split or parse throws.
            return 0;
        }
    }
}
