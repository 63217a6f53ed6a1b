/*
 * Holds one initialization response: a uid, per-provider setup entries, a crash-report flag, an
 * error, a last-update timestamp and a list of invalid render types. It converts between three
 * forms: org.json objects through the fromJson functions, a hand-built JSON string through
 * toJsonString, and Android Parcels through writeToParcel and the private Creator classes. The
 * top-level fromJson hands each nested object to that nested class's own fromJson, and any
 * exception inside runCatching yields null. Each Creator must read values in exactly the order the
 * matching writeToParcel writes them. Every nullable nested object or map is preceded by an int
 * flag, 0 for absent and 1 for present.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.naver.gfpsdk.provider.ProviderType
import app.json.JsonConverters
import org.json.JSONObject
import java.util.ArrayList

data class InitializationResponse(
    val uid: String?,
    val providers: List<InitProvider>,
    val logConfig: CrashReportInfo?,
    val error: InitResponseError?,
    val lastTimestamp: Long,
    val invalidRenderTypes: List<String>
) : Parcelable {

    /**
     * Builds its result from invalidRenderTypes, not from providers. Each string goes through
     * ProviderType.fromRenderType and is kept only if the result is non-null. The output keeps the
     * input order and any duplicates, and an empty list gives an empty result.
     */
    fun toProviderTypes(): List<ProviderType> {
        val initializedProviderTypes: MutableList<ProviderType> = mutableListOf()
        for (invalidRenderType in invalidRenderTypes) {
            ProviderType.fromRenderType(invalidRenderType)?.let {
                initializedProviderTypes.add(it)
            }
        }
        return initializedProviderTypes
    }

    /**
     * Compares all six constructor properties, the same set hashCode combines, so objects that are
     * equal here also hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitializationResponse) return false

        if (uid != other.uid) return false
        if (providers != other.providers) return false
        if (logConfig != other.logConfig) return false
        if (error != other.error) return false
        if (lastTimestamp != other.lastTimestamp) return false
        if (invalidRenderTypes != other.invalidRenderTypes) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold, and a null field contributes 0.
     */
    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + providers.hashCode()
        result = 31 * result + (logConfig?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + lastTimestamp.hashCode()
        result = 31 * result + invalidRenderTypes.hashCode()
        return result
    }

    /**
     * Every optional field writes its own trailing separator, and the last two fields are always
     * written, so the output never ends with a dangling comma. Example: uid "u1", no providers,
     * null logConfig and error, timestamp 5 and an empty list give {"uid":"u1",
     * "sdkInitLastUpdateMillis":5,"invalidRenderTypes":[]}.
     */
    internal fun toJsonString(): String {
        val builder = StringBuilder()
        builder.append("{")
        // The uid key is left out when uid is null or empty, and fromJson yields an empty string
        // for a missing uid.
        uid?.takeIf { it.isNotEmpty() }?.let { builder.append("\"$UID_KEY\":\"$it\", ") }
        providers.takeIf { it.isNotEmpty() }?.let { providers ->
            builder.append("\"$PROVIDERS_KEY\": [")
            providers.forEachIndexed { index, it ->
                if (index > 0) builder.append(", ")
                // type and initPlaceId are always written as quoted strings. additionalInfo is
                // added only when it is non-null and non-empty.
                builder.append("{\"${InitProvider.KEY_TYPE}\":\"${it.type}\",\"${InitProvider.KEY_INIT_PLACE_ID}\":\"${it.initPlaceId}\"")
                it.additionalInfo?.takeIf { it.isNotEmpty() }?.let { additionalInfo ->
                    builder.append(",\"${InitProvider.KEY_ADDITIONAL_INFO}\":")
                    // Each entry becomes a key with a quoted string array. For example, "k" mapped
                    // to [a, b] gives "k": ["a","b"], because the values are joined with ","
                    // inside the outer quotes.
                    builder.append(
                        additionalInfo.map { entry -> "\"${entry.key}\": [\"${entry.value.joinToString("\",\"")}\"]" }
                            .joinToString(",", prefix = "{", postfix = "}")
                    )
                }
                builder.append("}")
            }
            builder.append("], ")
        }
        // crashReportEnable is written as a bare true or false, not as a quoted string.
        logConfig?.let { logConfig ->
            builder.append("\"$LOG_CONFIG_KEY\": {\"${CrashReportInfo.KEY_CRASH_REPORT_ENABLE}\": ${logConfig.crashReportEnable}}, ")
        }
        error?.let {
            // The code is a bare number and the message is quoted. This separator has no trailing
            // space.
            builder.append("\"$ERROR_KEY\": {\"${InitResponseError.KEY_CODE}\": ${it.code}, \"${InitResponseError.KEY_MESSAGE}\": \"${it.message}\"},")
        }
        // The timestamp and the render-type list are written unconditionally. The list text comes
        // from the list's own toString.
        builder.append("\"$LAST_UPDATE_MILLIS_KEY\":$lastTimestamp,")
        builder.append("\"$INVALID_RENDER_TYPES_KEY\":$invalidRenderTypes")
        builder.append("}")

        return builder.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is uid, provider count, each provider, flag plus logConfig, flag plus error,
     * timestamp and then the string list. InitializationResponseCreator depends on this exact
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(uid)
            // The count comes first so the reader knows how many InitProvider records to read.
            writeInt(providers.size)
            providers.forEach {
                it.writeToParcel(this, flags)
            }
            // A presence flag of 0 means null. The Creator then skips reading a CrashReportInfo.
            if (logConfig == null) {
                writeInt(0)
            } else {
                writeInt(1)
                logConfig.writeToParcel(this, flags)
            }
            if (error == null) {
                writeInt(0)
            } else {
                writeInt(1)
                error.writeToParcel(this, flags)
            }
            writeLong(lastTimestamp)
            writeStringList(invalidRenderTypes)
        }
    }

    /**
     * One provider entry. additionalInfo maps a key to a list of strings and may be null.
     */
    data class InitProvider(
        val type: String,
        val initPlaceId: String,
        val additionalInfo: Map<String, List<String>>?,
    ) : Parcelable {

        /**
         * Returns whatever ProviderType.fromRenderType gives for type, which can be null.
         */
        fun providerType(): ProviderType? = ProviderType.fromRenderType(type)

        override fun toString(): String {
            return "Provider(type=$type, initPlaceId=$initPlaceId, additionalInfo=$additionalInfo)"
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes type, initPlaceId, a presence flag, and then, only when the map is present, its
         * size followed by key and list pairs. InitProviderCreator reads back in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(type)
                writeString(initPlaceId)
                // forEach returns Unit, which is non-null, so the run branch executes only when
                // additionalInfo is null.
                additionalInfo?.let {
                    writeInt(1)
                    writeInt(additionalInfo.size)
                    additionalInfo.forEach { (key, value) ->
                        writeString(key)
                        writeStringList(value)
                    }
                } ?: kotlin.run {
                    writeInt(0)
                }
            }
        }

        companion object : JsonConverters {
            const val KEY_TYPE = "type"
            const val KEY_INIT_PLACE_ID = "initPlaceId"
            const val KEY_ADDITIONAL_INFO = "additionalInfo"

            @JvmField
            val CREATOR: Parcelable.Creator<InitProvider> = InitProviderCreator()

            @JvmStatic
            internal fun fromJson(jsonObject: JSONObject?): InitProvider? {
                jsonObject ?: return null
                // optString returns an empty string for a missing key, so type and initPlaceId are
                // never null here. An absent or non-object additionalInfo becomes null.
                return runCatching {
                    InitProvider(
                        type = jsonObject.optString(KEY_TYPE),
                        initPlaceId = jsonObject.optString(KEY_INIT_PLACE_ID),
                        additionalInfo = jsonObject.optJSONObject(KEY_ADDITIONAL_INFO)
                            ?.let {
                                val map: MutableMap<String, List<String>> = mutableMapOf()
                                for (key in it.keys()) {
                                    // getJSONArray throws when a value is not an array.
                                    // runCatching then turns the whole provider into null, not
                                    // just that entry.
                                    map[key] = it.getJSONArray(key).parseStringList()
                                }
                                return@let map
                            }
                    )
                }.getOrNull()
            }
        }
    }

    /**
     * Carries a single boolean, which is parceled as int 1 or 0.
     */
    data class CrashReportInfo(
        val crashReportEnable: Boolean
    ) : Parcelable {

        override fun toString(): String {
            return "LogConfig(crashReportEnable=$crashReportEnable)"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (crashReportEnable) 1 else 0)
        }

        companion object : JsonConverters {
            const val KEY_CRASH_REPORT_ENABLE = "crashReportEnable"

            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<CrashReportInfo> = CrashReportInfoCreator()

            @JvmStatic
            internal fun fromJson(jsonObject: JSONObject?): CrashReportInfo? {
                jsonObject ?: return null
                return runCatching {
                    CrashReportInfo(
                        crashReportEnable = jsonObject.optBoolean(KEY_CRASH_REPORT_ENABLE),
                    )
                }.getOrNull()
            }
        }
    }

    /**
     * An error code and message pair. The message must be non-null because the Creator enforces it
     * with requireNotNull.
     */
    data class InitResponseError(
        val code: Int,
        val message: String
    ) : Parcelable {

        override fun toString(): String {
            return "Error(code=$code, message=$message)"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(code)
            dest.writeString(message)
        }

        companion object : JsonConverters {
            const val KEY_CODE = "code"
            const val KEY_MESSAGE = "message"

            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<InitResponseError> = InitResponseErrorCreator()

            @JvmStatic
            internal fun fromJson(jsonObject: JSONObject?): InitResponseError? {
                jsonObject ?: return null
                return runCatching {
                    InitResponseError(
                        code = jsonObject.optInt(KEY_CODE),
                        message = jsonObject.optString(KEY_MESSAGE),
                    )
                }.getOrNull()
            }
        }
    }

    /**
     * These key names are shared by fromJson and toJsonString, so renaming one changes both the
     * input and the output format.
     */
    companion object : JsonConverters {
        const val UID_KEY = "uid"
        const val PROVIDERS_KEY = "providers"
        const val LOG_CONFIG_KEY = "logConfig"
        const val ERROR_KEY = "error"
        const val LAST_UPDATE_MILLIS_KEY = "sdkInitLastUpdateMillis"
        const val INVALID_RENDER_TYPES_KEY = "invalidRenderTypes"
        const val EMPTY_JSON = "{}"

        @JvmField
        val CREATOR: Parcelable.Creator<InitializationResponse> = InitializationResponseCreator()

        @JvmStatic
        internal fun fromJson(jsonObject: JSONObject?): InitializationResponse? {
            jsonObject ?: return null
            // A missing timestamp defaults to 0. A missing logConfig or error object passes null
            // down and yields a null field.
            return runCatching {
                InitializationResponse(
                    uid = jsonObject.optString(UID_KEY),
                    providers = jsonObject.optJSONArray(PROVIDERS_KEY)
                        .parseObjectList { obj -> InitProvider.fromJson(obj) },
                    logConfig = CrashReportInfo.fromJson(jsonObject.optJSONObject(LOG_CONFIG_KEY)),
                    error = InitResponseError.fromJson(jsonObject.optJSONObject(ERROR_KEY)),
                    lastTimestamp = jsonObject.optLong(LAST_UPDATE_MILLIS_KEY, 0),
                    invalidRenderTypes = jsonObject.optJSONArray(INVALID_RENDER_TYPES_KEY)
                        .parseStringList()
                )
            }.getOrNull()
        }
    }
}

private class InitializationResponseCreator : Parcelable.Creator<InitializationResponse> {
    /**
     * Reads fields in the order InitializationResponse.writeToParcel wrote them. A mismatch shifts
     * every later read.
     */
    override fun createFromParcel(parcel: Parcel): InitializationResponse {
        val uid = parcel.readString()
        val providersSize = parcel.readInt()
        // The capacity is preallocated to the count. Because the list grows from index 0, add at
        // index i simply appends in order.
        val providers = ArrayList<InitializationResponse.InitProvider>(providersSize).apply {
            repeat(providersSize) { i ->
                add(index = i, element = InitializationResponse.InitProvider.CREATOR.createFromParcel(parcel))
            }
        }
        // Any flag other than 0 means a CrashReportInfo record follows. The same rule holds for
        // the error flag below.
        val logConfig =
            if (parcel.readInt() == 0) null else InitializationResponse.CrashReportInfo.CREATOR.createFromParcel(parcel)
        val error =
            if (parcel.readInt() == 0) null else InitializationResponse.InitResponseError.CREATOR.createFromParcel(parcel)
        return InitializationResponse(
            uid = uid,
            providers = providers,
            logConfig = logConfig,
            error = error,
            lastTimestamp = parcel.readLong(),
            invalidRenderTypes = requireNotNull(parcel.createStringArrayList())
        )
    }

    /**
     * Supplies empty typed arrays for the Parcelable framework. The other Creators do the same for
     * their types.
     */
    override fun newArray(size: Int): Array<InitializationResponse?> {
        return arrayOfNulls(size)
    }
}

private class CrashReportInfoCreator : Parcelable.Creator<InitializationResponse.CrashReportInfo> {
    override fun createFromParcel(parcel: Parcel): InitializationResponse.CrashReportInfo {
        return InitializationResponse.CrashReportInfo(
            crashReportEnable = parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<InitializationResponse.CrashReportInfo?> {
        return arrayOfNulls(size)
    }
}

private class InitResponseErrorCreator : Parcelable.Creator<InitializationResponse.InitResponseError> {
    override fun createFromParcel(parcel: Parcel): InitializationResponse.InitResponseError {
        return InitializationResponse.InitResponseError(
            code = parcel.readInt(),
            message = requireNotNull(parcel.readString())
        )
    }

    override fun newArray(size: Int): Array<InitializationResponse.InitResponseError?> {
        return arrayOfNulls(size)
    }
}

private class InitProviderCreator : Parcelable.Creator<InitializationResponse.InitProvider> {
    override fun createFromParcel(parcel: Parcel): InitializationResponse.InitProvider {
        // type and initPlaceId are required to be non-null, which holds for values written by
        // InitProvider.writeToParcel.
        return InitializationResponse.InitProvider(
            type = requireNotNull(parcel.readString()),
            initPlaceId = requireNotNull(parcel.readString()),
            additionalInfo = if (parcel.readInt() == 0) null else {
                mutableMapOf<String, List<String>>().apply {
                    val mapSize = parcel.readInt()
                    repeat(mapSize) {
                        // Each entry is a key string followed by its string list. A later
                        // duplicate key would overwrite an earlier one in the map.
                        put(requireNotNull(parcel.readString()), requireNotNull(parcel.createStringArrayList()))
                    }
                }
            }
        )
    }

    override fun newArray(size: Int): Array<InitializationResponse.InitProvider?> {
        return arrayOfNulls(size)
    }
}
