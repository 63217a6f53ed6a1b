package app.config2

import json.Expose
import json.SerializedName

class ExtraInfo {
	/**
	 * Stays -1 when the JSON omits daRefreshSec.
	 */
	@SerializedName("daRefreshSec")
	@Expose
	private var daRefreshSec: Int = -1

	fun getDaRefreshSec(): Int {
		return daRefreshSec
	}
}
