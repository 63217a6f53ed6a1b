/*
 * Maps one Gson-bound integer, daRefreshSec, which reads -1 when the JSON leaves it out.
 */
package app.config2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExtraInfo {
	@SerializedName("daRefreshSec")
	@Expose
	private var daRefreshSec: Int = -1

	fun getDaRefreshSec(): Int {
		return daRefreshSec
	}
}
