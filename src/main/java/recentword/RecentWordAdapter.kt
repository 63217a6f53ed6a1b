package recentword

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LatestSearchWordHolderBinding

/**
 * The recent search words, newest first. A row click and its delete button go to
 * onClickListener with the word as the view's tag.
 */
class RecentWordAdapter(
    private val context: Context,
    private val onClickListener: View.OnClickListener,
    private val words: List<String>
) : RecyclerView.Adapter<RecentWordAdapter.WordViewHolder>() {

    class WordViewHolder(val binding: LatestSearchWordHolderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder {
        return WordViewHolder(LatestSearchWordHolderBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        // The binding shows the word (shortened past 20 letters) and tags the row and its delete
        // button with it.
        holder.binding.setKeyword(words[position])
        holder.binding.setClickListener(onClickListener)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = words.size
}
