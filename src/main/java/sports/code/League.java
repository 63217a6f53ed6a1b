package sports.code;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The league a home module is about: its code and its name.
 */
public class League {
    @SerializedName("codeValue") @Expose private String codeValue = "";
    @SerializedName("codeName") @Expose private String codeName = "";

    public String getCodeValue() { return codeValue; }
    public String getCodeName() { return codeName; }
}
