/*
 * Sends one app event on whatever thread runs it. Type GPS_ARA registers the event as a trigger,
 * and any other type sends it alone through sendCustomEvents. Each branch first checks whether
 * CrashShieldHandler flags its guard class and skips the work if so. Any Throwable is passed to
 * the handler instead of escaping run().
 */
package app.events.tasks

import com.facebook.appevents.AppEvent
import com.facebook.appevents.gps.ara.GpsAraTriggersManager
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class EventDispatchTask(val applicationId: String, val event: AppEvent, val type: Int) : Runnable {

  override fun run() {
    when (type) {
      GPS_ARA -> {
        if (CrashShieldHandler.isObjectCrashing(GpsAraTriggersManager::class.java)) {
          return
        }
        try {
          GpsAraTriggersManager.registerTrigger(applicationId, event)
        } catch (t: Throwable) {
          CrashShieldHandler.handleThrowable(t, GpsAraTriggersManager::class.java)
        }
      }
      else -> {
        if (CrashShieldHandler.isObjectCrashing(OnDeviceProcessingManager::class.java)) {
          return
        }
        try {
          RemoteServiceWrapper.sendCustomEvents(applicationId, listOf(event))
        } catch (t: Throwable) {
          CrashShieldHandler.handleThrowable(t, OnDeviceProcessingManager::class.java)
        }
      }
    }
  }

  companion object {
    /**
     * This is the only type with its own branch; every other value takes the custom-events path.
     */
    const val GPS_ARA = 0
  }
}
