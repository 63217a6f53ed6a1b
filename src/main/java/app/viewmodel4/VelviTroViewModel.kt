package app.viewmodel4

import androidx.lifecycle.i0_2
import androidx.lifecycle.z_2
import app.viewmodel2.BaseViewModel

class VelviTroViewModel(handle: i0_2) : BaseViewModel(handle) {
    override fun releaseResources() {   }

    val title = z_2<String>()
    val category = z_2<String>("velviTro")

    val firstChecked = z_2<Boolean>()
    val secondChecked = z_2<Boolean>()

    /**
     * Title starts empty and both checks start off. Category keeps its "velviTro" default.
     */
    init {
        val temp = ""
        title.o( temp)
        firstChecked.o( false)
        secondChecked.o( false)
    }

}
