/*
 * Holds the logged-in user's profile, read once from LoginManager when the view model is created,
 * and a list of match summaries that starts empty.
 */
package app.viewmodel4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import app.login.LoginManager
import app.user.model.UserProfile
import match.MatchSummary
import app.viewmodel2.BaseViewModel

class ProfileCardViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    override fun releaseResources() {}

    val profile = MutableLiveData<UserProfile>()
    val cards = ArrayList<MatchSummary>()

    init {
        cards.clear()
        profile.value = LoginManager.getInstance().getUserProfileData()
    }
}
