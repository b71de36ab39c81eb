package unnamed

/** Why a member's stream failed, as its peer connection or the media server tells it. */
interface ItemInfo
