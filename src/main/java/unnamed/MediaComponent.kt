package unnamed

/** The media graph of a conference: the factories of the conferences that a media channel runs. */
interface MediaComponent : Component {
    fun audioConferenceFactory(): AudioConference.Factory

    fun videoConferenceFactory(): VideoConference.Factory
}
