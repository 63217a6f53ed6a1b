package player

/**
 * An entry of the player list that LeagueRepository keeps.
 */
class PlayerItem
