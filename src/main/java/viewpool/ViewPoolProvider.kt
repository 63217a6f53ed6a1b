package viewpool

import androidx.recyclerview.widget.RecyclerView

/** Recycled-view pools shared by the lists that use the same key, so their rows are reused across pages. */
class ViewPoolProvider private constructor() {
    private val pools = HashMap<String, RecyclerView.RecycledViewPool>()

    fun getViewPool(key: String): RecyclerView.RecycledViewPool = pools.getOrPut(key) { RecyclerView.RecycledViewPool() }

    companion object {
        private val shared = ViewPoolProvider()

        @JvmStatic
        fun getInstance(): ViewPoolProvider = shared

        val instance: ViewPoolProvider
            @JvmName("instanceValue") get() = shared
    }
}
