package app.popup.scenes

import android.os.SystemClock

import java.util.LinkedHashMap

import kotlinx.coroutines.Dispatchers

import app.base.log.VLog
import app.popup.lock.PopupLockTimer
import app.bat.env.BatteryChangedScene
import app.bat.env.PowerChargeScenes
import wifi.scene.WifiPopupScene
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PopupScenesManager private constructor() {

    /**
     * SupervisorJob keeps one failing event coroutine from cancelling the scope for later events.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val consumers: LinkedHashMap<String, Scene> by lazy {
        LinkedHashMap()
    }

    private val timer: PopupLockTimer by lazy {
        PopupLockTimer()
    }

    init {
        registerScene(WifiPopupScene())
        registerScene(BatteryChangedScene())
        registerScene(PowerChargeScenes())
    }

    fun registerScene(scene: Scene) {
        // Registering a type again replaces its scene while keeping its original place in the
        // iteration order.
        consumers[scene.getType()] = scene
    }


    internal suspend fun onTriggerScene(event: EventRecord, scene: Scene): Boolean {
        logger.log(
            "${
                decode(
                    byteArrayOf(-64, -93, -58, -88, -51, -19, -99, -17, -118, -86, -34, -84, -59, -94, -59, -96, -46, -24),
                    179
                )
            } [${scene.name}]"
        )
        timer.let {
            it.checkTime = SystemClock.elapsedRealtime()
            val lockInterval = timer.lockInterval()
            // Intervals of -1 never block; any other interval up to 3000 ms, e.g. 2500, rejects
            // the trigger.
            if (lockInterval != -1L && lockInterval <= 3000) {
                logger.log(
                    "${
                        decode(
                            byteArrayOf(
                                -113, -25, -126, -31, -118, -86, -53, -88, -53, -82, -34, -86, -118, -17, -99, -17,
                                -128, -14, -56, -24, 13, -111, 43, -51, 84, -5, 19, -76, 18, -9, 120, -23, 0, -105,
                                35, -54, 80, -60, 33, -123, 47, -56, 87, -6
                            ),
                            236
                        )
                    }[${lockInterval}ms]"
                )
                return false
            }

            val consumeSuccess = scene.trigger(event)
            logger.log(
                "${
                    decode(byteArrayOf(103, 4, 97, 15, 106, 74, 62, 76, 37, 66, 37, 64, 50, 87, 51, 9), 20)
                } $consumeSuccess [${scene.name}]"
            )
            // Only a consumed trigger arms the lock, but true is returned whenever the lock check
            // passed.
            if (consumeSuccess) it.lock()
            return true
        }
    }

    fun acceptEvent(event: EventRecord): Boolean {
        scope.launch {
            val eventType = event.type
            val typeConsumer = consumers[eventType]
            if (typeConsumer != null && typeConsumer.checkTrigger(event)) {
                logger.log("accept on direct consumer: ${typeConsumer.name}")
                onTriggerScene(event, typeConsumer)
                return@launch
            }

            var consumerTrigger = false
            // Remaining scenes are tried in registration order, and the first one that accepts
            // wins.
            for (consumer in consumers.values) {
                if (consumer == typeConsumer) continue
                if (consumer.checkTrigger(event)) {
                    logger.log("accept on other consumer: ${consumer.name}")
                    onTriggerScene(event, consumer)
                    consumerTrigger = true
                    break
                }
            }

            if (!consumerTrigger)
                logger.log("no consumer accepted: $event")
        }

        // Always true, since matching happens later in the coroutine.
        return true
    }

    companion object {
        private const val TAG = "popman"

        private val logger: VLog.ScopedLogger
            get() = VLog.scoped(TAG)

        private val INSTANCE: PopupScenesManager by lazy { PopupScenesManager() }

        @JvmStatic
        fun getInstance() = INSTANCE

        // Each byte is chained with the previous one by xor; the first byte uses the key.
        private fun decode(bytes: ByteArray, key: Int): String {
            // Runs from the end down so each byte is xored with its still-encoded predecessor; an
            // upward loop would chain against already-decoded bytes. The array is changed in
            // place.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (key xor bytes[0].toInt()).toByte()
            return String(bytes, Charsets.UTF_8)
        }
    }
}
