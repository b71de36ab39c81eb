/*
 * Migrates device and user data kept by an older SDK into the device manager's database and token
 * store. invoke migrates the device first, then has the session migrator load the account. The
 * device step builds a device record from the stored pair and the current app, device and screen
 * details, registers a blank token, saves the record, then reads a triple for the tracking state
 * and user credentials. Any missing piece ends the device step early, and invoke still goes on to
 * load the account.
 */
package unnamed

import android.os.Build
import java.util.TimeZone

class AppticsMigrateFromOldSdk (private val deviceManager: AppticsDeviceManager) {
    suspend operator fun invoke() {
        migrateDeviceInfo()
        deviceManager.sessionMigrator.loadAccount()
    }

    private suspend fun migrateDeviceInfo() {
        val context = deviceManager.context
        // The pair's first value fills the record's first field and its second becomes the device
        // id; with no pair nothing is written.
        val appticDevice = deviceManager.sessionMigrator.loadPair() ?: return
        val deviceInfo = AppVersionInfo(
            appticDevice.first,
            getDeviceName(),
            context.getDeviceType().toString(),
            context.getAppVersionName(),
            context.getAppVersionCode(),
            context.getCarrierName(),
            TimeZone.getDefault().id,
            context.getTotalMemory(),
            getTotalStorage(),
            Build.VERSION.RELEASE,
            context.getDisplayMetrics2().widthPixels.toString(),
            context.getDisplayMetrics2().heightPixels.toString(),
            context.getAppVersionId(),
            context.getStringResource("apptics_app_release_version_id"),
            context.getStringResource("apptics_platform_id"),
            context.getStringResource("apptics_framework_id"),
            context.getAaid(),
            context.getApid(),
            context.getMapId(),
            context.getRsaKey()
        ).apply {
            deviceId = appticDevice.second
            isValid = true
            isDirty = true
        }

        // The token entry for the device id starts with empty strings and zero numbers.
        deviceManager.jwtManager.addOrUpdateToken(appticDevice.second, "", 0L, "", 0L)
        deviceManager.database.userDao()
            .insertSession(deviceInfo)

        val sessionTriple = deviceManager.sessionMigrator.loadTriple() ?: return
        // The tracking state is stored even when the user id or token below is null.
        deviceManager.trackingState.trackingState = (sessionTriple.third as Number).toInt()
        val userId = sessionTriple.first ?: return
        val token = sessionTriple.second ?: return

        val userInfo = UserInfo2(
            userId = userId,
            profileId = context.getAppVersionId(),
            isActive = true
        ).apply {
            fromOldSDK = true
        }

        deviceManager.jwtManager.updateUserPrivilege(appticDevice.second, userId, token)

        deviceManager.database.sessionRepository().getProfileSize(userInfo)
    }
}
