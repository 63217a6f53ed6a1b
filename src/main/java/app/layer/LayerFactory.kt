/*
 * Turns a layer name string into a new BaseLayerFragment2 instance. It tags that instance with the
 * name and passes startLayoutName in its arguments under "layout_name". Matching is exact and
 * case-sensitive, so any unlisted string yields null and no bundle is created.
 */
package app.layer

import android.os.Bundle
import app.agreement.reagreement.ReAgreementFragment
import app.alarmsetting.AlarmSettingFragment
import app.syrotec.SyroTecFragment
import app.evleza.EvleZaFragment
import app.externalvideo.ExternalVideoFragment
import app.home.layer.HomeLayer
import app.login3.LoginLayer
import app.maintenance2.MaintenanceFragment
import app.player.settings.PlayerSettingFragment
import app.player.theme.ZaldeRiaFragment
import app.poll.PollFragment
import app.splash.SplashFragment
import app.web.WebFragment
import mypage.MyPageFragment
import schedule.ScheduleFragment
import valrarex.ValrarexFragment
import layer.BaseLayerFragment2
import matchdetail.MatchDetailLayerFragment
import teamdetail.TeamDetailFragment
import search3.SearchFragment
import ui.cheerteamsetting.BrimeNixSettingFragment
import ui.newsdetail.NewsDetailFragment
import ui.videodetail.VideoDetailFragment

class LayerFactory {
	companion object {
		fun createLayer(layerName: String, startLayoutName: String): BaseLayerFragment2? {
			// Each call builds a fresh fragment. For example, ("home", "main") gives a new
			// HomeLayer named "home" whose arguments hold layout_name = "main". A name such as
			// "Home" falls through to else and returns null.
			val layer = when (layerName) {
				"home" -> HomeLayer()
				"videodetail" -> VideoDetailFragment()
				"playersetting" -> PlayerSettingFragment()
				"newsdetail" -> NewsDetailFragment()
				"login" -> LoginLayer()
				"matchdetail" -> MatchDetailLayerFragment()
				"valrarex" -> ValrarexFragment()
				"mypage" -> MyPageFragment()
				"search" -> SearchFragment()
				"alarmsetting" -> AlarmSettingFragment()
				"poll" -> PollFragment()
				"web" -> WebFragment()
				"externalvideo" -> ExternalVideoFragment()
				"schedule" -> ScheduleFragment()
				"cheerteamsetting" -> BrimeNixSettingFragment()
				"teamdetail" -> TeamDetailFragment()
				"reagreement" -> ReAgreementFragment()
				"splash" -> SplashFragment()
				"maintenance" -> MaintenanceFragment()
				"syrotec" -> SyroTecFragment()
				"evleza" -> EvleZaFragment()
				"zalderia" -> ZaldeRiaFragment()
				else -> null
			}

			layer?.let {
				layer.setName(layerName)
				val bundle = Bundle()
				bundle.putString("layout_name", startLayoutName)
				// This replaces any existing arguments. It is safe to do here because the fragment
				// was just constructed and has not been added anywhere yet.
				layer.arguments = bundle
			}

			return layer
		}
	}
}
