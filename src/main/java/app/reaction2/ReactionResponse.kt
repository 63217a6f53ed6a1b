package app.reaction2

import app.typedata.TypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import model.BaseModel

/**
 * Each getter returns an empty TypeData when its key is absent from the JSON.
 */
class ReactionResponse : BaseModel() {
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
