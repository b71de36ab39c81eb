package unnamed

/**
 * A point of an annotation shape on the screenshot (a rectangle's or an arrow's corner); MOVE
 * events update it in place.
 */
class Coordinate(@JvmField var x: Float, @JvmField var y: Float)

/** The annotation view's name for a point of its model. */
typealias ContourPoint = Coordinate
