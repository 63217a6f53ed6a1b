/*
 * A Gson-mapped reaction result holding three TypeData values: favorite, reactionType and status.
 * Each is an empty TypeData when its key is absent. favorite can be read by anyone but set only
 * from inside this class or by deserialization.
 */
package app.reaction2

import app.typedata.TypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import model.BaseModel

class ReactionResponse : BaseModel() {
	/** The user's like after the reaction (code 1 liked). */
	@SerializedName("favorite")
	@Expose
	var favorite: TypeData = TypeData()
		private set

	@SerializedName("reactionType")
	@Expose
	private var reactionType: TypeData = TypeData()

	fun getReactionType(): TypeData {
		return reactionType
	}

	@SerializedName("status")
	@Expose
	private var status: TypeData = TypeData()

	fun getStatus(): TypeData {
		return status
	}
}
