package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import sports.code.WelriTia;

/**
 * One entry of a tab's sub-tabs or of a sort bar: its label, the value it selects and the layout it
 * opens (layerId). selected marks the entry currently chosen.
 */
public class SortItem {
    @SerializedName("code")
    @Expose
    private String code = "";

    @SerializedName("name")
    @Expose
    private String name = "";

    @SerializedName("label")
    @Expose
    private String label = "";

    @SerializedName("layoutName")
    @Expose
    private String layerId = "";

    @SerializedName("url")
    @Expose
    private String url = "";

    @SerializedName("value")
    @Expose
    private int value = 0;

    @SerializedName("external")
    @Expose
    private boolean external = false;

    @SerializedName("mobileLinkUrl")
    @Expose
    private String mobileLinkUrl = "";

    @SerializedName("action")
    @Expose
    private Action action = new Action();

    /** The leagues a team tab's entry lists as its league tabs. */
    @SerializedName("leagues")
    @Expose
    private ArrayList<WelriTia> leagues = new ArrayList<>();

    private boolean selected = false;

    /** What a tap on the entry does: type is BaseActivity.actionByType's action type. */
    public static class Action {
        @SerializedName("type")
        @Expose
        private int type = 0;

        public int getType() { return type; }
    }

    public SortItem() {
    }

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getLayerId() { return layerId; }
    public void setLayerId(String layerId) { this.layerId = layerId; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }
    public boolean isExternal() { return external; }
    public String getMobileLinkUrl() { return mobileLinkUrl; }
    public Action getAction() { return action; }
    public ArrayList<WelriTia> getLeagues() { return leagues; }
    public boolean isSelected() { return selected; }
    public boolean getSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
