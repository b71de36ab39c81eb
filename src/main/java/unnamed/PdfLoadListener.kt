package unnamed

import com.zoho.showtime.viewer.ondemand.materials.MaterialViewerActivity

/** Shows the material viewer's PDF once the view has loaded it; kind is the listener's slot, as the viewer passes it. */
class PdfLoadListener(private val activity: MaterialViewerActivity, private val kind: Int) : PdfView.OnLoadCompleteListener {
    override fun loadComplete(nbPages: Int) {
        activity.showMaterialView()
    }
}
