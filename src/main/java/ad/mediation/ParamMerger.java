package ad.mediation;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class for merging ad request parameters from different sources.
 */
public class ParamMerger implements Serializable{

    public static final String SIZE_KEY = "sz";
    public static final String CREATIVE_ID_KEY = "crid";

    public static final String AMAZON_HEADER_KEY = "amzn_h";

    /**
     * Merges server parameters with custom parameters, with custom params taking priority.
     * <p>
     * The resulting map contains:
     * - All entries from serverParams
     * - All entries from customParams (overriding any duplicate keys from serverParams)
     *
     * @param serverParams Parameters with list values
     * @param customParams Parameters with single values
     * @return Merged parameter map
     */
    public static Map<String, List<String>> mergeParams(
            final Map<String, List<String>> serverParams,
            final Map<String, String> customParams) {
        // The outer map is copied so serverParams is left unchanged, but its list values are
        // shared. Either argument being null throws NullPointerException.
        final HashMap<String, List<String>> params = new HashMap<>(serverParams);
        for (final Map.Entry<String, String> param : customParams.entrySet()) {
            // Custom values replace server lists as single-element immutable lists. For example,
            // server {k:[a,b]} plus custom {k:c} gives {k:[c]}.
            params.put(param.getKey(), Collections.singletonList(param.getValue()));
        }
        return params;
    }
}
