/*
 * Exposes whether the user agreed to the "privacy_abroad" agreement, read from the profile that
 * LoginManager holds. init starts a collector on the state flow, then loadPolicy pushes the
 * current profile into it. Because a StateFlow keeps its latest value, the collector sees that
 * profile even if it starts after the assignment.
 */
package policy.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.viewmodel2.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.login.LoginManager
import app.user.model.UserProfile

class MyPagePolicyViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    private val _policyFlow = MutableStateFlow<UserProfile?>(null)
    val policyFlow = _policyFlow
    val policyAgreed = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch {
            _policyFlow.collectLatest { profile ->
                // 국외 이전 약관 항목을 찾아 동의 여부를 반영
                val agreement = profile?.agreements?.firstOrNull { it.agreementName == "privacy_abroad" }
                // If the profile is null or lacks this agreement, policyAgreed keeps its previous
                // value and stays unset at first. Any status other than "agree" gives false.
                if (agreement != null) {
                    policyAgreed.setValue(agreement.agreementStatus == "agree")
                }
            }
        }
        loadPolicy()
    }

    override fun releaseResources() {
    }

    fun loadPolicy() {
        // Assigning a profile equal to the current one does not emit again, so policyAgreed is
        // recomputed only when the profile value changes.
        _policyFlow.value = LoginManager.getInstance().getUserProfileData()
    }
}
