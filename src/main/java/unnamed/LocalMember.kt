package unnamed

/**
 * The room's own member (its camera, microphone and screen streams). Only what the built files use
 * stands here: the factory that CaptureController.Dependencies and SessionComponent hand on.
 */
class LocalMember {

    /** Makes the room's own member; ViewModelFactoryImpl is the one the session component holds. */
    interface Factory
}
