package unnamed

import android.content.Context
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.Material

/**
 * A row of the on-demand material list: its number, the material's name and kind, whether it was
 * viewed, and its place in the list (the first and last rows end the line that joins them). A tap
 * hands the material's id to [onMaterialSelected].
 */
class MaterialViewHolder(
    context: Context,
    val number: String,
    item: Pair<Material, Boolean>,
    val isFirst: Boolean,
    val isLast: Boolean,
    private val onMaterialSelected: Function1<String, Unit>?,
) {
    val material: Material = item.first
    val isViewed: Boolean = item.second
    val title: String = material.getDecodedName()
    val typeLabel: String = context.getString(
        when {
            material.isPdf() -> R.string.pdf
            material.isVideo() -> R.string.video
            else -> R.string.link
        }
    )

    fun onClick() {
        onMaterialSelected?.invoke(material.id)
    }
}
