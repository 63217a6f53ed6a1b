/*
 * Lazily creates one shared instance; clear() drops it so the next getInstance() builds a new one.
 */
package app.singleton

class SharedInstanceHolder {
    companion object {
        private var instance: SharedInstanceHolder? = null
        fun getInstance(): SharedInstanceHolder {
            if (instance == null) {
                instance = SharedInstanceHolder()
            }
            return instance!!
        }
    }


    fun clear(){
        instance = null
    }
}
