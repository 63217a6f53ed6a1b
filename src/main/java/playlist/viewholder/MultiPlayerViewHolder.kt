/*
 * Binds one tile of a multi-player grid that owns its own video player view. bind stores the item,
 * decides whether the stream should stop, and then releases the player, creates it once with a
 * state listener, or restarts it when the item asks for a reload. Only the focused tile is
 * unmuted. startPlayback chooses the stream URL by channel code.
 */
package playlist.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.device.util.Logger
import app.player.binding.SpMultiPlayItemBinding
import playerdata.GameItem
import playertype.PlayerStateEvent

class MultiPlayerViewHolder(private val binding: SpMultiPlayItemBinding):
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The state listener is registered only once per player, so it reads this field to mute
     * according to the latest bound item, not the one it captured.
     */
    private var boundData: GameItem? = null
    fun bind(position: Int, data: GameItem, currentBroadcastChannelCode:Int){
        boundData = data
        binding.setIsFocused(data.isFocused)
        binding.setItemData(data)
        binding.setPosition(position)

        // Code 2 with an empty broadcast list stops, code 2 with null broadcast plays, and every
        // other code stops.
        val isStop = if (data.gameInfo?.gameStatus?.code == 2) data.gameInfo?.broadcast?.isEmpty()
            ?: false else {
            true
        }
        binding.setIsStop(isStop)

        if(isStop){
            Logger.e("DEV","multiTest : 정지 : position = "+position)
            binding.spPlayerView.release()
        }else {
            // A null exoPlayer means nothing is playing yet; only this path registers the
            // listener, so it is not added again on rebinds.
            if (binding.spPlayerView.exoPlayer == null) {
                startPlayback(position, data, currentBroadcastChannelCode)
                binding.spPlayerView.setPlayerEvent { playerState, arg ->
                    when (playerState) {
                        PlayerStateEvent.READY -> {
                            binding.swipeRefreshLayout.isRefreshing = false
                            binding.spPlayerView.setMute(!(boundData ?: data).isFocused)
                        }

                        PlayerStateEvent.BUFFERING -> {
                            binding.swipeRefreshLayout.isRefreshing = true
                        }

                        PlayerStateEvent.ERR -> {
                            binding.swipeRefreshLayout.isRefreshing = true
                            // On an error the tile shows the refresh spinner and prepares the same
                            // player again.
                            binding.spPlayerView.prepare()
                        }

                        else -> {}
                    }
                }
            } else {
                if (data.needsReload() == true) {
                    startPlayback(position, data, currentBroadcastChannelCode)
                }
            }
            binding.spPlayerView.setMute(!data.isFocused)
        }
        // Cleared after every bind, including stopped tiles, so a pending reload is used at most
        // once.
        data.setReloadPending(false);
    }

    private fun startPlayback(position: Int, data: GameItem, currentBroadcastChannelCode:Int) {
        Logger.e("DEV","multiTest : 재생 : position = "+position)
        binding.swipeRefreshLayout.isRefreshing = true
        val player = binding.spPlayerView
        // Prefer the broadcast matching the current channel, otherwise fall back to the first one
        val url = data.gameInfo?.let { game ->
            game.broadcast
                ?.find { it.channelType == currentBroadcastChannelCode }
                ?.url
                ?: game.broadcast?.get(0)?.url
        } ?: ""
        // url is "" when gameInfo or broadcast is null.
        player.initPlayer(url, true)
    }
}
