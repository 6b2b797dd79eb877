package co.brimevio.plus.notification

/**
 * The steps of building a notification that fetch what the message names; each runs within its
 * time limit (stepTimeout). The SDK's notifications carry no sound, so SOUND_DOWNLOAD only has
 * its limit.
 */
enum class NotificationBuildStep { ICON_DOWNLOAD, IMAGE_DOWNLOAD, SOUND_DOWNLOAD }
