package app.viewmodel4

import androidx.lifecycle.i0_2
import androidx.lifecycle.z_2
import app.login.LoginManager
import app.user.model.UserProfile
import match.MatchSummary
import app.viewmodel2.BaseViewModel

class ProfileCardViewModel(handle: i0_2) : BaseViewModel(handle) {

    override fun releaseResources() {}

    val profile = z_2<UserProfile>()
    val cards = ArrayList<MatchSummary>()

    init {
        cards.clear()
        // The profile is read once at construction, and nothing here refreshes it later.
        profile.o( LoginManager.getInstance().getUserProfileData())
    }
}
