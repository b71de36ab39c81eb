package unnamed

import android.content.Context
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.startup.AppInitializer

/** Work that the start leaves for after the first screen: the profile installation (androidx.startup). */
object StartupInitializer {
    @JvmStatic
    fun initialize(context: Context) {
        AppInitializer.getInstance(context).initializeComponent(ProfileInstallerInitializer::class.java)
    }
}
