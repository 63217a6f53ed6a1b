package playertype

/** Data the player asks the screen for (MatchViewBridge.sendRequest). */
enum class RequestType {
    MATCH_DATA_FOR_UPDATE
}
