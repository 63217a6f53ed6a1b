package ads.companion

/** Something a video ad view reports to the controller that renders it. */
interface EventPayload
