package imageviewer

/** An image the viewer shows; subsampling() tells it to decode the image in tiles. */
interface SubsamplingItem {
    fun id(): Long
    fun subsampling(): Boolean = false
}
